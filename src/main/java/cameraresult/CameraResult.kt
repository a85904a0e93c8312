package cameraresult

import android.graphics.Bitmap

/**
 * A camera frame turned into a bitmap for face detection, or the failure to do so.
 */
sealed class CameraResult

data class CameraResultSuccess(val data: Bitmap) : CameraResult()

object FaceFailure : CameraResult()
