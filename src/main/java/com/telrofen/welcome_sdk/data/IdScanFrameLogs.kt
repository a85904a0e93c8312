package com.telrofen.welcome_sdk.data

import org.json.JSONArray
import org.json.JSONObject

/** The frame log of one ID capture session, sent with the frame-logs event. */
data class IdScanFrameLogs(
    val startTime: Long,
    val endTime: Long,
    val frontShownAsBackCheck: Boolean,
    val backShownAsFrontCheck: Boolean,
    val captureScore: Float,
    val bufferFull: Boolean,
    val glareSkipped: Boolean,
    val thresholds: Thresholds,
    val frames: List<FramesData>,
) {
    /** The analyzer's thresholds while the frames were taken. */
    data class Thresholds(
        val lightMinThreshold: Float,
        val blurThreshold: Float,
        val classificationThreshold: Float,
        val glareThreshold: Float,
    )

    /** One analysed frame and the analyzer's verdict. */
    data class FramesData(
        val timeOfFrame: Long,
        val frameType: String,
        val brightnessValue: Float?,
        val classificationValue: Float?,
        val quadValue: Float?,
        val blurValue: Float?,
        val glareValue: Float?,
        val cameraDocumentSide: String?,
        val border_blurValue: Float?,
        val detectionWidth: Int?,
        val minDetectionWidth: Int?,
        val maxDetectionWidth: Int?,
        val analysisEvent: String?,
    )

    fun toJson(): JSONObject = JSONObject()
        .put("startTime", startTime)
        .put("endTime", endTime)
        .put("frontShownAsBackCheck", frontShownAsBackCheck)
        .put("backShownAsFrontCheck", backShownAsFrontCheck)
        .put("captureScore", captureScore.toDouble())
        .put("bufferFull", bufferFull)
        .put("glareSkipped", glareSkipped)
        .put("thresholds", thresholds.toString())
        .put("frames", JSONArray().apply { frames.forEach { put(it.toString()) } })
}
