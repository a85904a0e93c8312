package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.graphics.Bitmap

/**
 * Finds a face in a still image with the platform detector, which takes RGB_565 bitmaps of even
 * width. A face counts when the detector's confidence reaches [threshold].
 */
class FaceDetector {
    var threshold: Float = DEFAULT_THRESHOLD

    fun detectFace(bitmap: Bitmap): Boolean {
        val faces = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val found = android.media.FaceDetector(bitmap.width, bitmap.height, MAX_FACES).findFaces(bitmap, faces)
        return faces.take(found).any { it != null && it.confidence() >= threshold }
    }

    private companion object {
        const val MAX_FACES = 1
        const val DEFAULT_THRESHOLD = 0.3f
    }
}
