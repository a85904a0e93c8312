package listeners

import android.view.View

/**
 * Runs [action] when [view] is tapped.
 */
internal class ActionClickListener(
    private val view: View,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (v === view) action()
    }
}
