package utils

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal object AppUtils {
    /**
     * A plain value as analytics events carry it, e.g. the name of a step.
     */
    fun jsonValue(value: String): JsonElement = JsonPrimitive(value)
}
