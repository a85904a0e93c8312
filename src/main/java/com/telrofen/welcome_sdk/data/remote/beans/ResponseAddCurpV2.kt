package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. whether the CURP was accepted by the second version of the call.
 */
class ResponseAddCurpV2(val success: Boolean) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseAddCurpV2 =
            ResponseAddCurpV2(JSONObject(responseBody.string()).optBoolean("success"))
    }
}
