package com.bravirex.sdk_components.featue_common.ui.camera

import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

/**
 * Hands the result of a photo capture back to the fragment: the written file on success, the
 * capture error otherwise.
 */
internal class ImageSavedCallback(
    private val fragment: PhotoCameraFragment,
    private val file: File,
) : ImageCapture.OnImageSavedCallback {
    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        fragment.onImageSaved(file)
    }

    override fun onError(exception: ImageCaptureException) {
        fragment.onCaptureError(exception)
    }
}
