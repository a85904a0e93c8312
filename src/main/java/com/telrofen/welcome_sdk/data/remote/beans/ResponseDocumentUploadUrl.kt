package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. the address a document to be signed is uploaded to.
 */
class ResponseDocumentUploadUrl(val url: String?) {
    companion object : ResponseMapper<ResponseBody, ResponseDocumentUploadUrl> {
        override fun map(input: ResponseBody): ResponseDocumentUploadUrl =
            ResponseDocumentUploadUrl(JSONObject(input.string()).optString("url", null))
    }
}
