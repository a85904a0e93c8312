/*
 * Navigation states, each with the label it sends; REOPENED is labelled started.
 */
package com.bravirex.sdk_components.analytics.events.navigation

internal enum class NavigationState(val label: String) {
    OPENED("opened"),
    REOPENED("started")
}
