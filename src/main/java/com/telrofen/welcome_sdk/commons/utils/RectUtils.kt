/*
 * Converts between float and integer Android rectangles and derives rectangles from points:
 * scaling with rounding, the bounding box of a capture result's quad, a fixed square around a
 * point, and an intersection that leaves its inputs untouched. Every function is stateless.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

object RectUtils {

    @JvmStatic
    fun scaleRect(rect: Rect, scale: Float): Rect {
        // Scaling happens in float so each edge is rounded only once; e.g. Rect(1,1,3,3) at scale
        // 1.5 becomes (1.5,1.5,4.5,4.5), which rounds to (2,2,5,5).
        val rectF = RectF(
            rect.left * scale,
            rect.top * scale,
            rect.right * scale,
            rect.bottom * scale
        )
        val scaledRect = Rect()
        rectF.round(scaledRect)
        return scaledRect
    }

    @JvmStatic
    fun boundingRect(result: IdCaptureKitAndroid.Result?): Rect {
        // A null result or a null quad yields an empty Rect.
        val nonNullPoints = result?.quad ?: return Rect()
        var minX = Int.MAX_VALUE
        var minY = Int.MAX_VALUE
        var maxX = Int.MIN_VALUE
        var maxY = Int.MIN_VALUE
        for (point in nonNullPoints) {
            if (point.x < minX) minX = point.x
            if (point.x > maxX) maxX = point.x
            if (point.y < minY) minY = point.y
            if (point.y > maxY) maxY = point.y
        }
        return Rect(minX, minY, maxX, maxY)
    }

    /**
     * The square is 50 px wide, and toInt truncates each edge toward zero.
     */
    @JvmStatic
    fun squareAround(point: PointF): Rect = Rect(
        (point.x - 25).toInt(),
        (point.y - 25).toInt(),
        (point.x + 25).toInt(),
        (point.y + 25).toInt()
    )

    @JvmStatic
    fun intersectRects(lRect: Rect, rRect: Rect): Rect {
        // lRect is copied first because Rect.intersect mutates its receiver; no overlap gives an
        // empty Rect.
        val intersection = Rect(lRect)
        return if (intersection.intersect(rRect)) intersection else Rect()
    }

    /**
     * Truncates each edge instead of rounding, unlike scaleRect.
     */
    @JvmStatic
    fun RectF.toRect() = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())

}
