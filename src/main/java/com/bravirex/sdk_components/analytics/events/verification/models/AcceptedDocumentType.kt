/*
 * Serializable accepted document type with its list of countries and an optional country code.
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import kotlinx.serialization.Serializable

@Serializable
internal data class AcceptedDocumentType(
    val documentType: String,
    val countries: List<String>,
    val countryCode: String? = null
)
