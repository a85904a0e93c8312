/*
 * Serializable SDK name, version, platform and client, and the mapper fills client with the app
 * package name.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class SdkAnalyticsData(
    val name: String,
    val version: String,
    val platform: String,
    val client: String
)
