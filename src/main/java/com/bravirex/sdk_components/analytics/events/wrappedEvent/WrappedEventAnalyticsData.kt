/*
 * Serializable envelope built by DefaultAnalyticsDataMapper. It combines device, OS, screen and
 * SDK details with the merchant, identity, session, verification and flow ids. It also holds a UTC
 * timestamp string and the device timezone id.
 */
package com.bravirex.sdk_components.analytics.events.wrappedEvent

import kotlinx.serialization.Serializable

@Serializable
internal data class WrappedEventAnalyticsData(
    val device: DeviceAnalyticsData,
    val os: OSAnalyticsData,
    val screen: ScreenAnalyticsData,
    val sdk: SdkAnalyticsData,
    val app: String?,
    val appVersion: String?,
    val merchantId: String,
    val identityId: String,
    val deviceId: String?,
    val sessionId: String?,
    val verificationId: String,
    val appConfigurationId: String,
    val ssotoken: String?,
    val time: String?,
    val flowId: String?,
    val timezone: String
)
