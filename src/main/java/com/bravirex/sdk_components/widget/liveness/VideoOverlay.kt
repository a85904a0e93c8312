package com.bravirex.sdk_components.widget.liveness

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.resources.ColorRes
import app.resources.DimenIds

/**
 * Laid over the recorded liveness video: dims everything outside the oval where the face was
 * framed while recording.
 */
class VideoOverlay(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val oval = RectF()
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, ColorRes.metamap_primary_text),
            200
        )
    }
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = resources.getDimension(DimenIds._2sdp)
        color = Color.WHITE
    }
    private val path = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A face-shaped oval, 1.3 times taller than wide, in the middle of the view.
        val ovalWidth = w * 0.7f
        val ovalHeight = ovalWidth * 1.3f
        oval.set((w - ovalWidth) / 2, (h - ovalHeight) / 2, (w + ovalWidth) / 2, (h + ovalHeight) / 2)
        path.run {
            reset()
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, w.toFloat(), h.toFloat(), Path.Direction.CW)
            addOval(oval, Path.Direction.CW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, fillPaint)
        canvas.drawOval(oval, strokePaint)
    }
}
