/*
 * Serializable device details for the event envelope, in which every field is nullable and the
 * mapper passes null for imei.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceAnalyticsData(
    val brand: String?,
    val manufacturer: String?,
    val model: String?,
    val imei: String?,
    val carrier: String?
)
