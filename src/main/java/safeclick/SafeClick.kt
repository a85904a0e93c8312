package safeclick

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores taps coming within a second of the last accepted one, so a
 * double tap does not run the action twice.
 */
internal fun View.setOnSafeClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 1000L) {
            lastClick = now
            action(view)
        }
    }
}
