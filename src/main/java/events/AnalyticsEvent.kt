package events

import com.bravirex.sdk_components.analytics.events.uploadState.UploadState
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.bravirex.sdk_components.analytics.AnalyticsEvent as BaseAnalyticsEvent

/**
 * The program's analytics events, one constructor a kind: a button click on a screen, the state of
 * a web verification step (by its type or page), and the state of the email (kind 0) or phone (kind 1) input.
 */
internal class AnalyticsEvent : BaseAnalyticsEvent<JsonElement> {

    private val data: JsonObject

    constructor(eventType: UploadState, screenName: String, buttonName: String) :
        super(JsonElement.serializer(), "userAction") {
        data = JsonObject(
            mapOf(
                "action" to JsonPrimitive(eventType.name),
                "screen" to JsonPrimitive(screenName),
                "tag" to JsonPrimitive(buttonName),
            )
        )
    }

    constructor(source: String, state: UploadState) : super(JsonElement.serializer(), "webVerification") {
        data = JsonObject(mapOf("source" to JsonPrimitive(source), "uploadState" to state.json()))
    }

    constructor(state: UploadState, kind: Int) :
        super(JsonElement.serializer(), if (kind == 0) "emailVerification" else "phoneVerification") {
        data = JsonObject(mapOf("status" to state.json()))
    }

    override fun createData(): JsonElement = data
}
