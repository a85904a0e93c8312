package sizing

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/**
 * Turns a requested dimension into pixels; an undefined one becomes the extreme value that the
 * scale lets any source size fit.
 */
object SizeResolver {
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
