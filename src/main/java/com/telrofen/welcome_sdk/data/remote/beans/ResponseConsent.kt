package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. the consent text shown to the user and the id it is recorded under.
 */
class ResponseConsent(
    val consentId: String?,
    val title: String?,
    val text: String?
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseConsent {
            val json = JSONObject(responseBody.string())
            return ResponseConsent(
                json.optString("consentId", null),
                json.optString("title", null),
                json.optString("text", null)
            )
        }

        /** Reads the consent id from args[0]. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            (args[0] as ResponseConsent).consentId
    }
}
