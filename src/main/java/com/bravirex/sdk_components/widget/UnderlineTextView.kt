/*
 * A text view that replaces its text with a copy underlined across its full length, both at
 * construction and through a text watcher.
 */
package com.bravirex.sdk_components.widget

import app.passcode.UnderlineTextWatcher
import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class UnderlineTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    private var updating = false
    var underline = true

    init {
        addTextChangedListener(UnderlineTextWatcher(this))
        applyUnderline()
    }

    fun applyUnderline() {
        // The updating flag makes a nested call during setText return at once. With underline
        // false nothing happens, and any existing underline stays.
        if (updating || !underline) return
        updating = true
        SpannableString(text)
            .apply { setSpan(UnderlineSpan(), 0, length, 0) }
            .let { setText(it) }
        updating = false
    }

}
