/*
 * Serializable request body sending a type id and a country id, both required strings.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DocConsentRequestBody(
    val typeId: String,
    val countryId: String
)
