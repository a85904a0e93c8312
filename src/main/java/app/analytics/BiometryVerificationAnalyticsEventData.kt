package app.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.b_2

@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.biometric.BiometryVerificationAnalyticsEventData")
class BiometryVerificationAnalyticsEventData(
    val uploadState: b_2,
    val biometryType: String,
)
