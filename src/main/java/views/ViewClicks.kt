package views

import android.view.View

/**
 * Click wiring for the SDK's own views.
 */
object ViewClicks {
    fun setClickListener(view: View, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
    }
}
