/*
 * Serializable count of document attempts so far, with an optional limit that defaults to null.
 */
package com.bravirex.sdk_components.analytics.events.document

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentVerificationEventDescription(
    val triesCount: Int,
    val triesLimit: Int? = null
)
