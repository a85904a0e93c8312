/*
 * Clips a TextureView to a circle centered in the frame and plays video on it through a texture
 * listener. startPlayback only installs that listener, with the given URI and zero volume.
 */
package com.bravirex.sdk_components.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.net.Uri
import android.util.AttributeSet
import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import kotlin.math.min
import app.passcode.VideoTextureListener

class RoundVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    val textureView: TextureView = TextureView(context)


    /**
     * Computed on first draw from the size at that moment and never recomputed, so a later resize
     * keeps the old circle. A 300x200 view gets center (150, 100) and radius 100.
     */
    private val centerX by lazy { (width.toFloat() / 2) }
    private val centerY by lazy { (height.toFloat() / 2) }
    private val radius: Float by lazy {
        min(centerX, centerY)
    }

    private val shapePath: Path by lazy {
        Path().apply {
            addCircle(centerX, centerY, radius, Path.Direction.CW)
        }
    }

    init {
        textureView.layoutParams =
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(textureView)
    }

    fun startPlayback(uri: Uri) {
        textureView.surfaceTextureListener =
            VideoTextureListener(this, uri, volume = 0.0f, true)
    }


    override fun dispatchDraw(canvas: Canvas) {
        // Clipping before super.dispatchDraw limits every child, including the video texture, to
        // the circle.
        canvas.clipPath(shapePath)
        super.dispatchDraw(canvas)
    }


}
