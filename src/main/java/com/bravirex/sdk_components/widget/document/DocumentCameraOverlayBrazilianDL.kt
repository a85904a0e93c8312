package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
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
 * The camera frame for an opened Brazilian driving licence: like [DocumentCameraOverlay] it dims
 * everything outside a rounded cutout, here one that holds both halves of the opened licence, with
 * a dashed line where it folds.
 */
class DocumentCameraOverlayBrazilianDL(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val cornerRadius by lazy { resources.getDimension(DimenIds._5sdp) }
    private val cutout = RectF()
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
    private val foldPaint = Paint(strokePaint).apply {
        pathEffect = DashPathEffect(floatArrayOf(20f, 12f), 0f)
    }
    private val outerPath = Path()
    private val cutoutPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The opened licence is two card halves one above the other: 1.4 times taller than wide.
        val left = w / 8f
        val right = w - left
        val height = (right - left) * 1.4f
        val top = (h - height) / 2
        cutout.set(left, top, right, top + height)
    }

    override fun dispatchDraw(canvas: Canvas) {
        outerPath.run {
            reset()
            fillType = Path.FillType.EVEN_ODD
            addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
            addRoundRect(cutout, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        cutoutPath.run {
            reset()
            addRoundRect(cutout, cornerRadius, cornerRadius, Path.Direction.CW)
        }
        canvas.drawPath(outerPath, fillPaint)
        canvas.drawPath(cutoutPath, strokePaint)
        canvas.drawLine(cutout.left, cutout.centerY(), cutout.right, cutout.centerY(), foldPaint)
        super.dispatchDraw(canvas)
    }
}
