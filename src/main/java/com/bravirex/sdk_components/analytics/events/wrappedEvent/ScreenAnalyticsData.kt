/*
 * Serializable screen width and height, filled in pixels from the display metrics.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class ScreenAnalyticsData(
    val width: Int,
    val height: Int
)
