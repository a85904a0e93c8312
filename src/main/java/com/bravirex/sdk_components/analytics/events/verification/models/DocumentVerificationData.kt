/*
 * Serializable document verification result: a required status, with an optional code, message and
 * list of error strings.
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import kotlinx.serialization.Serializable

@Serializable
internal data class DocumentVerificationData(
    val status: String,
    val code: String? = null,
    val message: String? = null,
    val errors: List<String>? = null
)
