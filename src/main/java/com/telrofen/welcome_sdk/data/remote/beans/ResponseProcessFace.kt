package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * Face-match answer of the backend. [isVerified] says the face belongs to an existing user,
 * [faceId] is that user's interview id and [recognitionThreshold] says the names matched too.
 */
class ResponseProcessFace(
    val confidence: Double,
    val isVerified: Boolean,
    val faceId: String,
    val recognitionThreshold: Boolean,
) {
    fun confidence(): Double = confidence

    /** The faces match at a confidence of 0.6 or more, the threshold the callers use. */
    fun toFaceMatchResult(values: Any?, matchType: FaceMatch.MatchType?, confidence: Double): FaceMatchResult =
        FaceMatchResult(
            code = ResultCode.SUCCESS,
            faceMatched = confidence >= 0.6f,
            signatures = values,
        )

    companion object {
        @JvmStatic
        fun createFaceMatchResult(face: ResponseProcessFace, values: Any?, matchType: FaceMatch.MatchType?): FaceMatchResult =
            face.toFaceMatchResult(values, matchType, face.confidence)

        @JvmStatic
        fun parse(body: ResponseBody): ResponseProcessFace {
            val json = JSONObject(body.string())
            return ResponseProcessFace(
                json.optDouble("confidence", 0.0),
                json.optBoolean("existingUser"),
                json.optString("existingInterviewId"),
                json.optBoolean("nameMatched"),
            )
        }
    }
}
