/*
 * Turns hardware key presses into edits of a PassCodeView's entered code. Digit keys append,
 * delete removes the last character, and enter reports a submission through the view's change
 * listener. Only key-down events are handled, and the return value tells Android whether the key
 * was consumed.
 */
package app.passcode

import android.view.KeyEvent
import android.view.View
import com.bravirex.sdk_components.widget.PassCodeView
import extensions.passCodeLength

internal class PassCodeKeyListener(private val passCodeView: PassCodeView) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        var isUsed = false
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
                val key = event.keyCharacterMap.getNumber(keyCode)
                // Once the code reaches passCodeLength, further digits are ignored but still
                // consumed, so they never reach other handlers.
                if (passCodeView.getEnteredCode().length != passCodeView.passCodeLength) {
                    passCodeView.setEnteredCode(passCodeView.getEnteredCode() + key)
                }
                isUsed = true
            } else if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (passCodeView.getEnteredCode().isNotEmpty()) {
                    passCodeView.setEnteredCode(
                        passCodeView.getEnteredCode().substring(0, passCodeView.getEnteredCode().length - 1))
                }
                isUsed = true
            } else if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
                // Enter submits even a partial code, with the flag true only at exact length (3 of
                // 4 digits gives false). The key is consumed even when no listener is set.
                passCodeView.getEnteredCode().let { passCodeView.getOnChangeListener()?.onCodeSubmitted(it, it.length == passCodeView.passCodeLength) }
                isUsed = true
            }
        }
        return isUsed
    }
}
