/*
 * Darkens the whole view except for a white-outlined rounded cutout that is sized from the view's
 * width and height, then draws an optional drawable inside it. The cutout edges are lazy, so the
 * size seen on first read fixes them. The setter and onLayout give the drawable bounds inset by
 * margin. dispatchDraw rebuilds both paths on every pass.
 */
package com.bravirex.sdk_components.widget.document

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import app.resources.ColorRes
import app.resources.DimenIds

/**
 * A view that dims everything outside a rounded cutout, used to align documents in the camera frame.
 */
class DocumentCameraOverlay(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {

    private val strokeThickness by lazy { resources.getDimension(DimenIds._2sdp) }
    private val cornerRadius by lazy { resources.getDimension(DimenIds._5sdp) }
    private val margin by lazy { resources.getDimension(DimenIds._20sdp).toInt() }
    /**
     * The edges are computed on first read from width and height, in any order. For example,
     * 1000x2000 gives left 200, right 800, height 960, bottom 1540 and top 580.
     */
    private val leftEdge by lazy { width / 5f }
    private val topEdge by lazy { bottomEdge - rectHeight }
    private val rightEdge by lazy { width / 5f * 4 }
    private val bottomEdge by lazy { height * .77f }
    private val rectHeight by lazy { (rightEdge - leftEdge) * 1.6f }
    private val previewRect = RectF()
    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
        strokeWidth = resources.getDimension(DimenIds._2sdp)
        // Uses the primary text colour at alpha 200 of 255, so the camera stays partly visible.
        color = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, ColorRes.metamap_primary_text),
            200
        )
    }
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = strokeThickness
        color = Color.WHITE
    }
    private val outerPath = Path()
    private val cutoutPath = Path()
    var documentPreviewImage: Drawable? = null
        set(value) {
            field = value

            // Before layout the width is zero, and reading the lazy edges then would freeze them
            // at zero, so onLayout sets the bounds instead.
            if (width != 0) {
                setDocumentPreviewImageBounds(value)
                invalidate()
            }
        }
    var showOnlyPreviewImage = false

    override fun dispatchDraw(canvas: Canvas) {
        if (showOnlyPreviewImage) {
            documentPreviewImage?.draw(canvas)
            super.dispatchDraw(canvas)
            return
        }
        // +-----------------+
        // |                 |
        // |   +---------+   |
        // |   |         |   |
        // |   |         |   |
        // |   +---------+   |
        // |                 |
        // +-----------------+

        outerPath.run {
            // Reset is needed because addPath appends. The outer rectangle runs opposite to the
            // clockwise cutout, so under the default winding rule the cutout stays unfilled.
            reset()
            moveTo(0f, 0f)
            lineTo(0f, height.toFloat())
            lineTo(width.toFloat(), height.toFloat())
            lineTo(width.toFloat(), 0f)
            lineTo(0f, 0f)
        }

        cutoutPath.run {
            reset()
            moveTo(leftEdge, topEdge)

            previewRect.set(leftEdge, topEdge, rightEdge, bottomEdge)
            addRoundRect(previewRect, cornerRadius, cornerRadius, Path.Direction.CW)
            close()
        }

        outerPath.addPath(cutoutPath)

        // Draw the outer rectangle filled with semi-transparent
        // color to darken outer area
        canvas.drawPath(outerPath, fillPaint)
        // Draw the stroke around the cutout
        canvas.drawPath(cutoutPath, strokePaint)
        // Draw the document preview image on top
        documentPreviewImage?.draw(canvas)

        super.dispatchDraw(canvas)
    }

    private fun setDocumentPreviewImageBounds(documentPreviewImage: Drawable?) {
        // With the example edges and a 40px margin, the bounds become 240, 620, 760, 1500.
        documentPreviewImage?.setBounds(
            leftEdge.toInt() + margin,
            topEdge.toInt() + margin,
            rightEdge.toInt() - margin,
            bottomEdge.toInt() - margin
        )
    }

    /**
     * Runs on every layout, so a drawable set before sizing still receives bounds.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        setDocumentPreviewImageBounds(documentPreviewImage)
    }
}
