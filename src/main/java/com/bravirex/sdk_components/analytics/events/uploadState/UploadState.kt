package com.bravirex.sdk_components.analytics.events.uploadState

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.serializer

/**
 * A state reported in analytics events: its [name] (the serial name of its data class, or a plain
 * state name) and the [data] it carries, if any.
 */
open class UploadState(val name: String) {
    open val data: Any? get() = null

    /**
     * The state as sent: its data encoded (each data class carries its own "name"), or just the
     * name when it has no data.
     */
    fun json(): JsonElement = when (val value = data) {
        null -> JsonObject(mapOf("name" to JsonPrimitive(name)))
        is JsonElement -> value
        else -> Json.encodeToJsonElement(serializer(value.javaClass), value)
    }
}
