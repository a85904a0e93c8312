package com.telrofen.welcome_sdk.commons.face_detection

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face
import java.util.ArrayList

interface IFaceDetector {
    fun detect(frame: Bitmap): ArrayList<Face>

    fun isOperational(): Boolean
}
