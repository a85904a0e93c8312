package motion

import android.view.View

/**
 * Shows the view.
 */
fun View.toVisible() {
    visibility = View.VISIBLE
}

/**
 * Hides the view but keeps its space in the layout.
 */
fun View.toInvisible() {
    visibility = View.INVISIBLE
}
