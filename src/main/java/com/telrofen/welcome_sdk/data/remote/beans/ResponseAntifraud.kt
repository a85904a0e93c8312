package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. whether the antifraud check flagged the session.
 */
class ResponseAntifraud(val isResult: Boolean) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseAntifraud =
            ResponseAntifraud(JSONObject(responseBody.string()).optBoolean("result"))
    }
}
