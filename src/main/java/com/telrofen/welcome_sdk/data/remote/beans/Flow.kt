package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. one onboarding flow: its id and name.
 */
class Flow(val id: String?, val name: String?) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): Flow? = parseFlowOrNull(JSONObject(responseBody.string()))

        /** Returns null when the object carries no flow id. */
        @JvmStatic
        fun parseFlowOrNull(json: JSONObject): Flow? {
            val id = json.optString("_id", null) ?: return null
            return Flow(id, json.optString("name", null))
        }
    }
}
