/*
 * Builds a CameraFaceDetector from the application and the dispatcher provider that the module's
 * getCoroutineDispatcherProvider returns at call time.
 */
package com.bravirex.sdk_components.di

import com.bravirex.sdk_components.featue_common.ui.camera.face_detection.CameraFaceDetector

internal class CameraFaceDetectorProvider(private val module: AppModule) : () -> CameraFaceDetector {
    override fun invoke(): CameraFaceDetector =
        CameraFaceDetector(
            module.application,
            module.getCoroutineDispatcherProvider()
        )
}
