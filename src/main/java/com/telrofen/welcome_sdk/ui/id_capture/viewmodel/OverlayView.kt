/*
 * Draws a white outline: updatePoints flattens Points into x,y pairs and redraws, and onDraw dots
 * every point and links the first four corners in a closed loop.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View

class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
        strokeWidth = 10f
    }

    /**
     * Null until updatePoints runs, and nothing is drawn then; the lines read indices 0 to 7, so
     * four points are needed.
     */
    var points: FloatArray? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        points?.let {
            canvas.run {
                drawPoints(it, paint)
                drawLine(it[0], it[1], it[2], it[3], paint)
                drawLine(it[2], it[3], it[4], it[5], paint)
                drawLine(it[4], it[5], it[6], it[7], paint)
                drawLine(it[6], it[7], it[0], it[1], paint)
            }
        }
    }

    fun updatePoints(pts: Array<Point>) {
        val f = FloatArray(pts.size * 2)
        // Even indices take x and odd ones take y of point i/2, so (1,2),(3,4) gives [1,2,3,4].
        for (i in 0 until pts.size * 2) {
            val x = if (i % 2 == 0) pts[i / 2].x else pts[i / 2].y
            f[i] = x.toFloat()
        }
        points = f
        invalidate()
    }
}
