/*
 * Serializable phone verification analytics payload: a JSON upload state plus an optional country
 * code and code retry count, both null when absent.
 */
package analytics.phone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
@SerialName("com.bravirex.sdk_components.analytics.events.phone.PhoneVerificationAnalyticsEventData")
class PhoneVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val countryCode: String? = null,
    val codeRetriesCount: Int? = null
)
