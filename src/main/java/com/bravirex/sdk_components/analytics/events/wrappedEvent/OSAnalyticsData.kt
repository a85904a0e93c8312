/*
 * Serializable operating system name and version for the event envelope.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class OSAnalyticsData(
    val name: String,
    val version: String
)
