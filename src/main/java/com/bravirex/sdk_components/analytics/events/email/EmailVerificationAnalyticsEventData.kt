/*
 * Serializable email verification event payload: a required status, with optional value, value
 * error, error name and error code, each defaulting to null.
 */
package com.bravirex.sdk_components.analytics.events.email

import kotlinx.serialization.Serializable

@Serializable
internal data class EmailVerificationAnalyticsEventData(
    val value: String? = null,
    val valueError: String? = null,
    val status: String,
    val errorName: String? = null,
    val errorCode: Int? = null
)
