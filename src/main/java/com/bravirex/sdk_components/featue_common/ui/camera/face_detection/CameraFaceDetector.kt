/*
 * Turns CameraX analysis frames into upright bitmaps and tells a callback when face presence
 * changes. Each frame is handled in a coroutine on the Default dispatcher. A frame is skipped
 * while paused, or within 300 ms of the last successful detection. Otherwise it goes NV21 to JPEG
 * to Bitmap, is rotated by the frame's rotation, is copied to RGB_565 and is passed to
 * faceDetector. The callback runs on the main dispatcher only when the result differs from the
 * stored faceFound state.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import cameraresult.CameraResultSuccess
import cameraresult.FaceFailure
import dispatchers.CoroutineDispatcherProvider
import imageutils.imageToNv21
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

class CameraFaceDetector(
    private val application: Application?,
    private val dispatcher: CoroutineDispatcherProvider
) {
    /**
     * When null, every decoded frame counts as no face.
     */
    var faceDetector: FaceDetector? = null
    /**
     * Analysis runs in this scope, not on the executor that calls the analyzer.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * Starts at construction time, so frames in the first 300 ms are skipped.
     */
    private var lastRunTime = System.currentTimeMillis()
    /**
     * Last reported state; it starts false, so frames without a face report nothing until a face
     * has been seen.
     */
    private var faceFound = false
    /**
     * While true, frames are closed unprocessed and no callback fires.
     */
    var paused = false

    /**
     * Receives the new state on each change, and true when a frame fails to convert.
     */
    var faceDetectionBody: ((Boolean) -> Unit)? = {}

    @OptIn(ExperimentalGetImage::class)
    fun createImageAnalysis(): ImageAnalysis.Analyzer = ImageAnalysis.Analyzer { imageProxy ->
        scope.launch {
            if (paused) {
                imageProxy.close()
                return@launch
            }
            // Throttle analysis to at most one frame every 300 ms
            if (System.currentTimeMillis() - lastRunTime < 300) {
                imageProxy.close()
                return@launch
            }

            val image = imageProxy.image ?: return@launch
            val rotationDegree = imageProxy.imageInfo.rotationDegrees

            // Any throwable during conversion, including a failed decode, yields FaceFailure.
            val bitmapResult = try {
                // JPEG at quality 50 is used only so BitmapFactory can decode the NV21 bytes.
                val yuvImage = YuvImage(imageToNv21(image), ImageFormat.NV21, image.width, image.height, null)
                val outputStream = ByteArrayOutputStream()
                yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 50, outputStream)
                val jpegBytes = outputStream.toByteArray()
                val originalCameraImage: Bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)

                val rotationMatrix = Matrix()
                rotationMatrix.setRotate(rotationDegree.toFloat())
                // A rotation of 90, for example, turns a 640x480 frame into 480x640.
                val rotatedBitmap: Bitmap = Bitmap.createBitmap(
                    originalCameraImage,
                    0,
                    0,
                    originalCameraImage.width,
                    originalCameraImage.height,
                    rotationMatrix,
                    true
                ).let {
                    // createBitmap can return the source itself when nothing changes, so recycling
                    // it then would free the bitmap still in use.
                    if (originalCameraImage != it) {
                        originalCameraImage.recycle()
                    }
                    it
                }
                // Immutable RGB_565 copy handed to the detector.
                val copy = rotatedBitmap.copy(Bitmap.Config.RGB_565, false)

                CameraResultSuccess(copy)
            } catch (e: Throwable) {
                FaceFailure
            }

            if (bitmapResult is CameraResultSuccess) {
                val faceFoundNow = faceDetector?.detectFace(bitmapResult.data) ?: false

                // Equal results in a row cause no callback.
                if (faceFound != faceFoundNow) {
                    faceFound = faceFoundNow
                    withContext(dispatcher.main) {
                        faceDetectionBody?.invoke(faceFoundNow)
                    }
                }
                // Only successful conversions reset the throttle timer.
                lastRunTime = System.currentTimeMillis()
            } else {
                // A conversion failure reports true on the current coroutine thread, skipping the
                // faceFound comparison.
                faceDetectionBody?.invoke(true)
            }

            // Closing releases the frame's buffer back to CameraX.
            imageProxy.close()
        }
    }
}
