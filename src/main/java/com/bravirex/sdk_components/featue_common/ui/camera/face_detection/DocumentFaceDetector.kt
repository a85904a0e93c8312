/*
 * Tries face detection on a bitmap at 0, 90, 180 and 270 degrees on the Default dispatcher. It
 * returns true at the first angle where the lazily created FaceDetector reports a face, and false
 * otherwise. Each attempt makes a rotated RGB_565 copy with even width and height.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.graphics.Bitmap
import android.graphics.Matrix

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentFaceDetector {
    /**
     * Created on the first detectFace call.
     */
    private val imageProcessor by lazy { FaceDetector() }
    private val matrix = Matrix()
    /**
     * Reset at the start of each call, since matrix and rotation are shared instance state.
     */
    private var currentRotation = 0f

    suspend fun detectFace(sourceBitmap: Bitmap): Boolean = withContext(Dispatchers.Default) {
        currentRotation = 0f
        repeat(4) {
            matrix.setRotate(currentRotation)
            val rotatedBitmap = Bitmap.createBitmap(
                sourceBitmap,
                0,
                0,
                sourceBitmap.width,
                sourceBitmap.height,
                matrix,
                true
            ).copy(Bitmap.Config.RGB_565, false)
            // Pad odd dimensions by one pixel so width and height are even
            var modifiedBitmap = rotatedBitmap.let {
                // Stretches rather than pads: a 641x480 bitmap is scaled to 642x480.
                if (it.width % 2 == 1) Bitmap.createScaledBitmap(it, it.width + 1, it.height, false) else it
            }.let {
                if (it.height % 2 == 1) Bitmap.createScaledBitmap(it, it.width, it.height + 1, false) else it
            }

            if (imageProcessor.detectFace(modifiedBitmap)) {
                return@withContext true
            }
            // Steps through 0, 90, 180 and 270 over the four passes.
            currentRotation += 90f
        }
        false
    }
}
