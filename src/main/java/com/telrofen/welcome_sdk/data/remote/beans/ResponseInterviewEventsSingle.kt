package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. the id the server gave the single event that was sent.
 */
class ResponseInterviewEventsSingle(val id: String?) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseInterviewEventsSingle =
            ResponseInterviewEventsSingle(JSONObject(responseBody.string()).optString("id", null))
    }
}
