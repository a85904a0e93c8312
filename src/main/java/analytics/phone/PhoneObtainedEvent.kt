/*
 * Upload-state event for an obtained phone number, whose data is a JSON object with the event name
 * and country code.
 */
package analytics.phone

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class PhoneObtainedEvent(val countryCode: String) : UploadState(name = "phoneObtained") {
    override val data: Any
        get() = JsonObject(mapOf("name" to JsonPrimitive(name), "countryCode" to JsonPrimitive(countryCode)))
}
