package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

/** The image taken for the current side: the best auto capture candidate or the manual photo. */
class CaptureResultHolder {
    private var manualCapture: Bitmap? = null
    private var autoCapture: DocumentAnalysisEvent.CaptureCandidate? = null

    val bitmap: Bitmap?
        get() = manualCapture ?: autoCapture?.bitmap

    val autoCaptureCandidate: DocumentAnalysisEvent.CaptureCandidate?
        get() = autoCapture

    fun isManualCapture(): Boolean = manualCapture != null

    fun updateManualCapture(bitmap: Bitmap) {
        manualCapture = bitmap
        autoCapture = null
    }

    fun updateAutoCapture(candidate: DocumentAnalysisEvent.CaptureCandidate) {
        manualCapture = null
        autoCapture = candidate
    }

    fun clear() {
        manualCapture = null
        autoCapture = null
    }
}
