/*
 * Serializable phone verification event payload: a required status, with optional value, value
 * error, country code, error name and error code, each defaulting to null.
 */
package com.bravirex.sdk_components.analytics.events.phone

import kotlinx.serialization.Serializable

@Serializable
internal data class PhoneVerificationAnalyticsEventData(
    val value: String? = null,
    val valueError: String? = null,
    val status: String,
    val countryCode: String? = null,
    val errorName: String? = null,
    val errorCode: Int? = null
)
