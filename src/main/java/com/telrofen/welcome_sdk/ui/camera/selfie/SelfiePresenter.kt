package com.telrofen.welcome_sdk.ui.camera.selfie

import validation.ValidationResult
import validation.Validator

import android.content.Intent
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger

open class SelfiePresenter(
    private val view: SelfieContract.View,
    private val recogManager: RecogManager,
    private val faceDetector: IncodeSelfieFaceDetector,
    private val themeValidator: Validator,
    private val exitValidator: Validator,
    private val isCloseButtonEnabled: Boolean,
    private val cameraFacing: Float,
    private val apiThreshold: Float,
    private val commonConfigThreshold: Float
) : CameraPresenter(), SelfieContract.Presenter {

    private var intent: Intent? = null
    private var isIdGlareChecked = false
    private var recognitionValidation: ValidationResult? = null
    private var lastMessage: String? = null
    private var idGlareFlag = false
    private var distanceBetweenEyes = 0f
    private var maskThreshold = 0
    private var recognitionSubject: io.reactivex.subjects.a_2<*>? = null
    private var showCloseButtonTimestamp = 0L
    @Volatile private var detectionData: FaceProcessingUtils.DetectionData? = null
    private var spoofThreshold = 0
    private var frameLogEntries: ArrayList<String>? = null
    private var isSpoofingStarted = false
    private var themeConfigurationValue: Int? = null
    private var isExitConfirmationShown = false
    private var facePositionConstraint: FacePositionConstraint? = null
    private var isCaptureInProgress = false
    private var validationResult: ValidationResult? = null
    private var spoofState: FaceProcessingUtils.FaceProcessingState? = null
    private var recognitionThreshold = 0
    private var mode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    @Deprecated("Deprecated")
    private var faceRecognitionMode: SelfieScan.FaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault()
    private var livenessMode: SelfieScan.LivenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault()
    private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER
    private var isLocalizationEnabled = true
    private var isCommonConfigEnabled: Boolean? = null
    private var framesData: LinkedList<SelfieScanFrameLogs.FramesData>? = null
    private var showCloseButtonFlag: Boolean? = null
    private var localizationState: FaceProcessingUtils.FaceProcessingState? = null
    private var frameCounter: AtomicInteger? = null

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var outerCounter = 0
        private var outerStep = 0
        private var innerCounter = 0
        private var innerStep = 0
        // Encoded string table and its key
        private var encodedChars: CharArray? = null
        private var encodedKey = 0L

        init {
            initKeyBytes()
            outerCounter = 0
            outerStep = 1
            innerCounter = 0
            innerStep = 1
            val chars = CharArray(1133)
            ByteBuffer.wrap(""
                    .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1133)
            encodedChars = chars
            encodedKey = -3882381195487545761L
        }
    }
}
