/*
 * A serializable payload for a biometry upload event: the upload state as raw JSON plus the
 * biometry type string, under a fixed serial name.
 */
package app.analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.biometric.BiometryVerificationAnalyticsEventData")
class BiometryVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val biometryType: String,
)
