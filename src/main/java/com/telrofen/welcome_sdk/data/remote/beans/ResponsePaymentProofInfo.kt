package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. where and how much to pay, and the state of the payment proof.
 */
class ResponsePaymentProofInfo(
    val id: String?,
    private val instructions: String?,
    val amount: String?,
    val currency: String?,
    private val sendTo: String?,
    val maskThreshold: String?,
    val spoofThreshold: String?,
    val recognitionThreshold: String?,
    val commonConfig: String?,
    val status: String?,
    val idGlareThreshold: String?,
    val isShowCloseButton: Boolean,
    val isShowExitConfirmation: Boolean
) {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponsePaymentProofInfo {
            val json = JSONObject(responseBody.string())
            return ResponsePaymentProofInfo(
                json.optString("id", null),
                json.optString("instructions", null),
                json.optString("amount", null),
                json.optString("currency", null),
                json.optString("sendTo", null),
                json.optString("maskThreshold", null),
                json.optString("spoofThreshold", null),
                json.optString("recognitionThreshold", null),
                json.optString("commonConfig", null),
                json.optString("status", null),
                json.optString("idGlareThreshold", null),
                json.optBoolean("showCloseButton"),
                json.optBoolean("showExitConfirmation")
            )
        }

        /** Reads instructions or sendTo from args[0], picked by the first key. */
        @JvmStatic
        fun dispatch(args: Array<Any>, first: Int, second: Int, third: Int): Any? {
            val info = args[0] as ResponsePaymentProofInfo
            return if (first == 1894405895) info.sendTo else info.instructions
        }
    }
}
