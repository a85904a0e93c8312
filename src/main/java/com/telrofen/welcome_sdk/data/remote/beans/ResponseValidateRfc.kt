package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. whether the tax id (RFC) was found valid.
 */
class ResponseValidateRfc(private val valid: Boolean) {
    fun isValid(): Boolean = valid

    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseValidateRfc =
            ResponseValidateRfc(JSONObject(responseBody.string()).optBoolean("valid"))
    }
}
