package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. whether the CURP was accepted.
 */
class ResponseAddCurp(val success: Boolean) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseAddCurp =
            ResponseAddCurp(JSONObject(responseBody.string()).optBoolean("success"))
    }
}
