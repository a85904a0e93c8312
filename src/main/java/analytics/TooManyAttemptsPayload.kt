package analytics

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * No attempts are left, after [resendCount] resends of the code.
 */
internal class TooManyAttemptsPayload(val resendCount: Int) : UploadState("tooManyAttempts") {
    override val data: Any
        get() = JsonObject(mapOf("name" to JsonPrimitive(name), "resendCount" to JsonPrimitive(resendCount)))
}
