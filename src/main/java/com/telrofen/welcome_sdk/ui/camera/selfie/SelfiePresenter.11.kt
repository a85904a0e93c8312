package com.telrofen.welcome_sdk.ui.camera.selfie

import validation.ValidationResult
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import java.util.ArrayList
import java.util.Date

class SelfiePresenter(private val view: SelfieContract.View,
                      private val faceDetector: IncodeSelfieFaceDetector,
                      private val facingScale: Float) : CameraPresenter(), SelfieContract.Presenter {

    private var lastState: FaceProcessingUtils.FaceProcessingState? = null
    private var validationResult: ValidationResult? = null

    // Detection start time and the results sent with the manual-capture event
    private var startTimeMillis: Long = 0
    private var spoofResults: ArrayList<String>? = null

    override fun skipProcessingFrame(): Boolean {
        if (super.skipProcessingFrame()) {
            return true
        }
        // Frames are skipped until the detector is operational, and each skipped frame reports
        // NOT_READY so the view can show that state instead of silence.
        if (!faceDetector.isOperational) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY)
            return true
        }
        return false
    }

    override fun startFaceDetection(firstFrame: Boolean) {
        if (isAutoCaptureEnabled()) {
            startTimeMillis = Date().time
            // A fresh list per auto-capture start keeps results from an earlier attempt out of a
            // later manual-capture event.
            spoofResults = ArrayList()
            // Clearing lastState makes the first result of a new run count as a change.
            lastState = null
            enableProcessing(true)
            if (firstFrame) {
                onFaceDetectionStarted()
            }
        } else {
            view.setShutterButtonVisible(true)
            // spoofResults stays null if auto-capture never started.
            EventUtils.sendSwitchToManualCaptureEvent(repository, Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, spoofResults)
        }
    }

    fun stopAutoShutterTimer() {
        validationResult?.dispose()
    }

    override fun stopFaceDetection() {
        enableProcessing(false)
    }

    override fun takePicture() {
        view.setShutterButtonVisible(false)
        // The auto-shutter timer is disposed before grabbing the frame, so it cannot fire a second
        // capture.
        stopAutoShutterTimer()
        view.cameraPreview.getSinglePreviewFrame(PictureCallback())
    }

}
