/*
 * Converts between a JSON object string and a map of string keys to floats, in both directions,
 * and passes null through as null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

internal object MapStringFloatTypeConverter {

    @JvmStatic
    fun values(data: String?): Map<String, Float>? {
        if (data == null) return null
        val response = mutableMapOf<String, Float>()
        val json = JSONObject(data)
        json.keys().forEach {
            // An empty key is stored as 0f without reading its value; any other value is read as a
            // string and parsed, so a value such as "" throws NumberFormatException.
            response[it] = if (it.isEmpty()) 0f else json.getString(it).toFloat()
        }

        return response
    }

    @JvmStatic
    fun values(list: Map<String, Float>?): String? {
        if (list == null) return null
        val json = JSONObject()
        list.forEach { (key: String, value: Float?) ->
            if (value != null) {
                json.put(key, value)
            } else {
                json.put(key, "")
            }
        }
        val string = json.toString()
        return string
    }

}
