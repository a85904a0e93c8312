package app.passcode

import android.graphics.Color

/**
 * Look of one pass code cell: size, colours, border and text. Sizes are in pixels; fontFamily is
 * a font resource id. errorBorderColor outlines every cell while the code is shown as wrong.
 */
internal data class PassCodeCellStyle(
    val width: Int,
    val height: Int,
    val backgroundColor: Int,
    val borderColor: Int,
    val focusBorderColor: Int,
    val borderWidth: Int,
    val textColor: Int,
    val focusTextColor: Int,
    val textSize: Int,
    val fontFamily: Int,
    val borderCornerRadius: Float,
    val errorBorderColor: Int = Color.RED,
)
