/*
 * Serializes a map of strings to nullable strings into a JSON object string; null values become
 * empty strings.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import org.json.JSONObject

internal object MapStringStringTypeConverter {

    @JvmStatic
    fun toJson(data: Map<String, String?>?): String {
        // A null map yields an empty string rather than null.
        if (data == null) return ""
        val json = JSONObject()
        data.forEach { (key: String, value: String?) ->
            if (value != null) {
                json.put(key, value)
            } else {
                json.put(key, "")
            }
        }
        return json.toString()
    }

}
