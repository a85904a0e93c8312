package cpfstate

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.bravirex.sdk_components.feature.document.fragment.CpfEditText

/**
 * Watches one digit group of the CPF field: a full group of three moves on to [next], an emptied
 * group goes back to [prev], and every change re-validates the whole field.
 */
internal class CpfTextWatcher(
    private val kind: Int,
    private val next: EditText?,
    private val prev: EditText?,
    private val cpfEditText: CpfEditText
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val length = s?.length ?: 0
        if (length >= 3) next?.requestFocus()
        if (length == 0) prev?.requestFocus()
        cpfEditText.validate()
    }
}
