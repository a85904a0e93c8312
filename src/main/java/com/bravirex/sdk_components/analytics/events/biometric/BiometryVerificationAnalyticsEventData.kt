/*
 * Serializable biometric verification event payload: a required status, with an optional message
 * and error code.
 */
package com.bravirex.sdk_components.analytics.events.biometric

import kotlinx.serialization.Serializable

@Serializable
internal data class BiometryVerificationAnalyticsEventData(
    val status: String,
    val message: String? = null,
    val errorCode: Int? = null,
)
