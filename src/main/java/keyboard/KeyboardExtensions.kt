package keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import motion.ViewUtils

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() = ViewUtils.hideKeyboard(this)
