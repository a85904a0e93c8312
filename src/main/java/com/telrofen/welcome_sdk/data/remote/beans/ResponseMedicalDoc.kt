package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * response bean. the fields read from a medical insurance card.
 */
class ResponseMedicalDoc(
    val rawData: String?,
    val member: String?,
    val memberId: String?,
    val provider: String?,
    val copayEr: String?,
    val copayOv: String?,
    val rxBin: String?,
    val rxPcn: String?
) : IResponseDocumentScan {
    companion object {
        @JvmStatic
        fun parse(responseBody: ResponseBody): ResponseMedicalDoc {
            val json = JSONObject(responseBody.string())
            return ResponseMedicalDoc(
                json.optString("rawData", null),
                json.optString("member", null),
                json.optString("memberId", null),
                json.optString("provider", null),
                json.optString("copayEr", null),
                json.optString("copayOv", null),
                json.optString("rxBin", null),
                json.optString("rxPcn", null)
            )
        }
    }
}
