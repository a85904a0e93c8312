package util

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object AppUtils {
    /**
     * A state as analytics events carry it: an object with its name.
     */
    fun jsonOf(name: String): JsonElement = JsonObject(mapOf("name" to JsonPrimitive(name)))
}
