/*
 * Serializable analytics payload that nests the SDK, OS, device and screen objects alongside
 * string ids, locales, a uuid and a carrier name.
 */
package app.analytics2

import kotlinx.serialization.Serializable

@Serializable
public class WrappedEventAnalyticsData(
    val sdk: SdkAnalyticsData, 
    val os: OSAnalyticsData, 
    val merchantId: String, 
    val verificationId: String, 
    val identityId: String, 
    val deviceLocale: String, 
    val applicationLocale: String, 
    val uuid: String, 
    val carrierName: String, 
    val device: DeviceAnalyticsData, 
    val screen: ScreenAnalyticsData
) {
    public companion object {}
}
