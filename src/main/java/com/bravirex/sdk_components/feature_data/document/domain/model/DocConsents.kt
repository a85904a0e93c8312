/*
 * Serializable wrapper around a list of ConsentItem entries; the list may be empty.
 */
package com.bravirex.sdk_components.feature_data.document.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DocConsents(
    val consents: List<ConsentItem>
)
