package com.telrofen.welcome_sdk.data

import android.graphics.PointF
import android.graphics.Rect
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import org.json.JSONArray
import org.json.JSONObject
import java.util.LinkedList

/** The frame log of one selfie scan session, sent as the frame-logs event. */
data class SelfieScanFrameLogs(
    val sessionId: Long,
    val timestamp: Long,
    val mode: String,
    val faceRecognitionMode: String,
    val livenessDetectionMode: String,
    val faceAuthMode: String,
    val frameWidth: Int,
    val frameHeight: Int,
    val frameFlag: Boolean?,
    val thresholds: Thresholds,
    val frames: LinkedList<FramesData>?,
) {
    /** The scan settings in effect while the frames were taken. */
    data class Thresholds(
        val faceConstraint: FacePositionConstraint?,
        val headRotation: Float,
        val frameRatio: Float,
        val maxLogSizeKb: Float,
        val lensCheck: Boolean,
        val maskCheck: Boolean,
        val closedEyesCheck: Boolean,
        val cropThreshold: Float,
    )

    /** One analysed frame: when, with which camera, its verdict and the faces found. */
    data class FramesData(
        val timestamp: Long,
        val cameraFacingMode: Any?,
        val appBuildConfig: Any?,
        val accepted: Boolean?,
        val state: String,
        val faces: List<Face>,
    ) {
        data class Face(
            val yaw: Float,
            val roll: Float,
            val pitch: Float,
            val rect: Rect?,
            val landmarks: Landmarks,
            val attributes: FaceAttributes?,
            val frameAccepted: Boolean,
        ) {
            data class Landmarks(
                val rightEye: PointF?,
                val leftEye: PointF?,
                val noseTip: PointF?,
                val rightMouthCorner: PointF?,
                val leftMouthCorner: PointF?,
            )
        }
    }

    fun toJson(): JSONObject = JSONObject()
        .put("sessionId", sessionId)
        .put("timestamp", timestamp)
        .put("mode", mode)
        .put("faceRecognitionMode", faceRecognitionMode)
        .put("livenessDetectionMode", livenessDetectionMode)
        .put("faceAuthMode", faceAuthMode)
        .put("frameWidth", frameWidth)
        .put("frameHeight", frameHeight)
        .putOpt("frameFlag", frameFlag)
        .put("thresholds", thresholds.toString())
        .put("frames", JSONArray().apply { frames?.forEach { put(it.toString()) } })
}
