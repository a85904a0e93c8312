package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.util.ArrayList
import timber.log.Timber

/** Finds the portrait on an ID document with the ID face detector kit. */
@Keep
class IncodeIdFaceDetector(recogManager: RecogManager) : IFaceDetector {
    private val idFaceDetectorKit: IdFaceDetectorKit? = recogManager.idFaceDetectorKit

    companion object {
        const val INCODE_ID_FACE_DETECTOR_THRESHOLD = 0.95F
    }

    override fun detect(frame: Bitmap): ArrayList<Face> {
        var faces: ArrayList<Face> = ArrayList()
        idFaceDetectorKit?.let { faceDetectorKit ->
            try {
                faces = faceDetectorKit.detect(frame, INCODE_ID_FACE_DETECTOR_THRESHOLD)
            } catch (ex: RecogKitInvalidInputException) {
                Timber.e(ex)
            } catch (ex: RecogKitProcessException) {
                Timber.e(ex)
            }
        }
        return faces
    }

    override fun isOperational(): Boolean = idFaceDetectorKit != null
}
