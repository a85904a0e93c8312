package actions

import android.view.View

/**
 * A runnable whose work is picked by index; 23 hides the label that finished sliding out.
 */
internal class IndexedRunnable(private val index: Int, private val target: Any) : Runnable {
    override fun run() {
        when (index) {
            23 -> (target as View).visibility = View.GONE
        }
    }
}
