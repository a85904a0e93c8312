/*
 * Serializable eSign verification event payload: a required status, with an optional message and
 * error code.
 */
package com.bravirex.sdk_components.analytics.events.eSign

import kotlinx.serialization.Serializable

@Serializable
internal data class ESignVerificationAnalyticsEventData(
    val status: String,
    val message: String? = null,
    val errorCode: Int? = null
)
