package eventdata

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * A code that was not accepted, with the number of the attempt.
 */
internal class AttemptsParam(val attemptCount: Int) : UploadState("codeFailed") {
    override val data: Any
        get() = JsonObject(mapOf("name" to JsonPrimitive(name), "attemptCount" to JsonPrimitive(attemptCount)))
}
