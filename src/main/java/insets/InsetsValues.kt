package insets

/**
 * Inset sizes in pixels on each side.
 */
class InsetsValues(val left: Int, val top: Int, val right: Int, val bottom: Int)
