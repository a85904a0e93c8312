package com.bravirex.sdk_components.analytics

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * An analytics event: its name ([source]) and the data [createData] builds when it is sent, encoded
 * with [eventSerializer].
 */
internal abstract class AnalyticsEvent<T>(private val eventSerializer: KSerializer<T>, private val source: String) {

    abstract fun createData(): T

    fun toJson(json: Json): JsonObject =
        JsonObject(mapOf("name" to JsonPrimitive(source), "data" to json.encodeToJsonElement(eventSerializer, createData())))
}
