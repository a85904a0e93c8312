/*
 * Serializable navigation event payload that carries a single state string.
 */
package com.bravirex.sdk_components.analytics.events.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class NavigationAnalyticsEventData(
    val state: String
)
