/*
 * Serializable process state event payload: a required status, with optional step and details
 * strings.
 */
package com.bravirex.sdk_components.analytics.events.process

import kotlinx.serialization.Serializable

@Serializable
internal data class ProcessStateAnalyticsEventData(
    val status: String,
    val step: String? = null,
    val details: String? = null
)
