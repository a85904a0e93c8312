// Stand-in for the vendor's camera library (not served): only the members this project calls.
// Without a camera engine no frame arrives, so the callback is kept but never called.
package com.telrofen.camera.analysis

import android.graphics.Bitmap

class FrameAnalyzerWrapper {

    private var onBitmapCallback: ((Bitmap) -> Unit)? = null

    fun setOnBitmapCallback(callback: ((Bitmap) -> Unit)?) {
        onBitmapCallback = callback
    }
}
