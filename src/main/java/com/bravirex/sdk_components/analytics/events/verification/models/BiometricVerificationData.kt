/*
 * Serializable biometric verification result: a required status, with an optional message and
 * numeric error code.
 */
package com.bravirex.sdk_components.analytics.events.verification.models

import kotlinx.serialization.Serializable

@Serializable
internal data class BiometricVerificationData(
    val status: String,
    val message: String? = null,
    val errorCode: Int? = null
)
