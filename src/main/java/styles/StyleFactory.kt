package styles

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.passcode.PassCodeCellStyle
import app.passcode.Style
import app.resources.ColorRes
import app.resources.DimenIds
import app.resources.FontRes

/**
 * The pass code look when the layout sets no attribute of its own.
 */
internal object StyleFactory {

    /**
     * Six cells sized by the SDK's symbol dimens, with the appearance colours: the border turns to
     * the accent colour on the focused cell and to the error colour while the code is wrong.
     */
    fun defaultStyle(context: Context): Style {
        val resources = context.resources
        return Style(
            codeLength = 6,
            symbolsSpacing = resources.getDimensionPixelSize(DimenIds.mm_symbols_spacing),
            symbolViewStyle = PassCodeCellStyle(
                width = resources.getDimensionPixelSize(DimenIds.mm_symbol_view_width),
                height = resources.getDimensionPixelSize(DimenIds.mm_symbol_view_height),
                backgroundColor = Color.TRANSPARENT,
                borderColor = ContextCompat.getColor(context, ColorRes.metamap_appearance_border_color),
                focusBorderColor = ContextCompat.getColor(context, ColorRes.metamap_appearance_accent_color),
                borderWidth = resources.getDimensionPixelSize(DimenIds.mm_symbol_view_stroke_width),
                textColor = ContextCompat.getColor(context, ColorRes.metamap_primary_text),
                focusTextColor = ContextCompat.getColor(context, ColorRes.metamap_primary_text),
                textSize = resources.getDimensionPixelSize(DimenIds.mm_symbol_view_text_size),
                fontFamily = FontRes.circular_std_book,
                borderCornerRadius = resources.getDimension(DimenIds.mm_symbol_view_corner_radius),
                errorBorderColor = ContextCompat.getColor(context, ColorRes.metamap_appearance_error_color),
            )
        )
    }
}
