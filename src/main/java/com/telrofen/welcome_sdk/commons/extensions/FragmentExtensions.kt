package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Shows the soft keyboard for [view]. */
internal fun Fragment.showKeyboard(view: View) {
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard shown for this fragment's view. */
internal fun Fragment.hideKeyboard() {
    view?.hideKeyboard()
}
