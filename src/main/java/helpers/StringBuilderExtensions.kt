package helpers

/**
 * String building shortcuts for Java callers.
 */
object StringBuilderExtensions {
    /** Appends [value] and then [suffix] to [builder] and returns the built string. */
    @JvmStatic
    fun appendAndBuild(value: String?, suffix: String?, builder: StringBuilder): String =
        builder.append(value).append(suffix).toString()

    /** Linear interpolation: ([end] - [start]) scaled by [fraction], plus [offset]. */
    @JvmStatic
    fun interpolate(end: Float, start: Float, fraction: Float, offset: Float): Float =
        (end - start) * fraction + offset
}
