package com.bravirex.sdk_components.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * An analytics event: its [name] and the data [createData] builds when it is sent, encoded with
 * [serializer].
 */
internal abstract class AnalyticsEvent<T>(private val serializer: KSerializer<T>, val name: String) {

    abstract fun createData(): T

    fun toJson(json: Json): JsonObject =
        JsonObject(mapOf("name" to JsonPrimitive(name), "data" to json.encodeToJsonElement(serializer, createData())))
}
