package com.bravirex.sdk_components.analytics.events.verification

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2
import kotlinx.serialization.json.f_2

/**
 * requiredDocuments holds strings already formatted by VerificationAnalyticsEventFactory.
 */
@Serializable
internal data class VerificationAnalyticsEventData(
    val requiredDocuments: List<String>,
    val status: f_2,
    val verificationStep: b_2,
    val retryCount: Int,
    val locale: String
)
