package com.telrofen.welcome_sdk.commons.extensions

import org.json.JSONArray
import org.json.JSONObject

internal fun JSONObject.getJsonArray(name: String): JSONArray = getJSONArray(name)

internal fun JSONObject.optJsonArray(name: String): JSONArray = optJSONArray(name) ?: JSONArray()

internal fun JSONObject.optArray(name: String): JSONArray = optJsonArray(name)

internal fun <T> JSONArray.mapJsonObjects(transform: (JSONObject) -> T): List<T> =
    (0 until length()).map { transform(getJSONObject(it)) }

internal inline fun <T> T?.onValue(block: (T) -> Unit) {
    if (this != null) block(this)
}
