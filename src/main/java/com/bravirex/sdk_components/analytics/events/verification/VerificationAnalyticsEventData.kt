/*
 * Serializable verification event payload, with status and step kept as raw JSON elements so that
 * any JSON shape passes through. It also holds the required document labels, the retry count and
 * the locale.
 */
package com.bravirex.sdk_components.analytics.events.verification

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class VerificationAnalyticsEventData(
    val requiredDocuments: List<String>,
    val status: JsonElement,
    val verificationStep: JsonElement,
    val retryCount: Int,
    val locale: String
)
