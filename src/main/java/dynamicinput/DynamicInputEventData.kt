package dynamicinput

import app.document.dynamicinput.DynamicInputUpdateRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The upload state of the dynamic inputs with the values sent.
 */
@Serializable
internal class DynamicInputEventData(
    @SerialName("uploadState") val uploadProps: JsonElement,
    @SerialName("request") val logTag: DynamicInputUpdateRequest,
)
