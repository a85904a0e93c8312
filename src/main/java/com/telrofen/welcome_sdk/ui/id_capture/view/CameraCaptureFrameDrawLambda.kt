/*
 * Paints a solid color over the whole draw area, then uses BlendMode.Clear to erase a rounded
 * rectangle so the content beneath shows through that window.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CameraCaptureFrameDrawLambda(
    private val color: Color,
    private val size: Float,
    private val startColor: Offset,
    private val endColor: Size,
) : (DrawScope) -> Unit {
    override operator fun invoke(p1: DrawScope) {
        // Fill the whole area, then draw the rounded frame on top
        p1.drawRect(color)
        val f = size
        // The cutout starts at startColor, spans endColor and uses size as both corner radii;
        // because Clear erases pixels, the transparent color passed here does not matter.
        p1.drawRoundRect(
            Color.Transparent,
            startColor,
            endColor,
            CornerRadius(f, f),
            blendMode = BlendMode.Clear,
        )
    }
}
