package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. the video session created for a conference call and the token to join it.
 */
class ResponseCreateSession(val sessionId: String?, val token: String?) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseCreateSession {
            val json = JSONObject(responseBody.string())
            return ResponseCreateSession(json.optString("sessionId", null), json.optString("token", null))
        }
    }
}
