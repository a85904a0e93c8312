package processing

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The state of the process and what caused it.
 */
@Serializable
internal class ProcessEventData(val processId: JsonElement, val source: String)
