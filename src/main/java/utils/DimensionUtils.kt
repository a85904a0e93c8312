package utils

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent pixels to pixels for the given context's display.
 */
object DimensionUtils {
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
