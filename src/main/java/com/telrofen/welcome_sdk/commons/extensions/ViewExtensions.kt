package com.telrofen.welcome_sdk.commons.extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Disables the view for [delayMillis] so a second tap cannot start the action again. */
internal fun View.preventDoubleClick(delayMillis: Long = 1000L) {
    isEnabled = false
    postDelayed({ isEnabled = true }, delayMillis)
}

internal fun View.hideKeyboard() {
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(windowToken, 0)
}

/** Shows [iconRes] before the text (0 removes it). */
internal fun TextView.setLeadingIcon(@DrawableRes iconRes: Int) =
    setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)

/** True when the two views' on-screen bounds intersect. */
internal fun View.isOverlapping(other: View): Boolean {
    val bounds = Rect().also { getGlobalVisibleRect(it) }
    val otherBounds = Rect().also { other.getGlobalVisibleRect(it) }
    return Rect.intersects(bounds, otherBounds)
}
