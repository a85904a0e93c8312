/*
 * Analytics payload with a free-form JSON upload state, a count of documents to sign and a
 * nullable message.
 */
package zenletra

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable(with = ESignVerificationAnalyticsEventDataSerializer::class)
class ESignVerificationAnalyticsEventData(
    val uploadState: JsonElement,
    val documentsToSignCount: Int,
    val message: String?,
)
