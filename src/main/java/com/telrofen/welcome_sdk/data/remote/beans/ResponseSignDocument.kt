package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. whether the documents were signed.
 */
class ResponseSignDocument(val success: Boolean) {
    companion object : ResponseMapper<ResponseBody, ResponseSignDocument> {
        override fun map(input: ResponseBody): ResponseSignDocument =
            ResponseSignDocument(JSONObject(input.string()).optBoolean("success"))
    }
}
