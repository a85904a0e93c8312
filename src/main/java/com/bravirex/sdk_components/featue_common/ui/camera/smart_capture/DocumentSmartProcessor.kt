/*
 * Holds an application and a SmartCaptureManager; building one runs a single static call and reads
 * the clock, while its other members just keep a false flag, a null provider and empty handlers.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.smart_capture

import Rd.A_2
import Rd.H_2
import android.app.Application
import capture.SmartCaptureManager

class DocumentSmartProcessor(
    application: Application,
    private val smartCaptureManager: SmartCaptureManager
) {
    private var captureEnabled = false

    init {
        A_2.c(H_2.b)
        System.currentTimeMillis()

    }

    private val smartCaptureProvider: Any? by lazy {
        null
    }
    private val takePictureBody: () -> kotlin.Unit = {
    }
    private val documentDetectionBody: (Any?) -> kotlin.Unit = {
    }
}
