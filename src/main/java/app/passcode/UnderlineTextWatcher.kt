package app.passcode

import android.text.Editable
import android.text.TextWatcher
import com.bravirex.sdk_components.widget.UnderlineTextView

/**
 * Underlines the view's text again after every change.
 */
class UnderlineTextWatcher(private val view: UnderlineTextView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.applyUnderline()
    }
}
