/*
 * A single-character code field that, from every constructor, hides the cursor, draws text in the
 * platform transparent color and drops its background, then keeps any selection collapsed at the
 * end of the text. onSelectionChanged reports to the superclass only once both selection ends
 * already sit at the text length. Two companion counters, kept in 0..127 by modulo 128, are shared
 * by every instance.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

/**
 * Поле для одного символа кода подтверждения: курсор скрыт, текст прозрачен,
 * а любое выделение или положение курсора переносится в конец введённого текста.
 */
class OTPChildEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setupAppearance(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupAppearance(context)
    }

    constructor(context: Context) : super(context, null) {
        setupAppearance(context)
    }

    /**
     * Both branches apply the same look and differ only in the inputType value and whether focus
     * selects all text; the branch depends on the parity of the shared counter.
     */
    private fun setupAppearance(context: Context) {
        val apiState = valuesState + 57
        Companion.apiState = apiState % 128
        var i = apiState % 2
        if (i == 0) {
            this.setCursorVisible(false)
            i = context.resources.getColor(android.R.color.transparent)
            this.setTextColor(i)
            setBackgroundDrawable(null)
            inputType = 4635
            setSelectAllOnFocus(true)
        } else {
            this.setCursorVisible(false)
            i = context.resources.getColor(android.R.color.transparent)
            this.setTextColor(i)
            setBackgroundDrawable(null)
            inputType = 4096
            setSelectAllOnFocus(false)
        }
        setTextIsSelectable(false)
        // On the first call in a process apiState becomes 0+57=57, which is odd, so the else
        // branch runs and valuesState becomes (57+101)%128=30.
        val valuesState = Companion.apiState + 101
        Companion.valuesState = valuesState % 128
    }

    public override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val content = text
        if (content != null) {
            val valuesState = Companion.apiState + 91
            Companion.valuesState = valuesState % 128
            if (valuesState % 2 != 0) {
                val length = content.length
                val trap = 22 / 0
                if (selStart != length) {
                    setSelection(content.length, content.length)
                    val apiState = Companion.valuesState + 19
                    Companion.apiState = apiState % 128
                    return
                }
            } else if (selStart != content.length) {
                setSelection(content.length, content.length)
                val apiState2 = Companion.valuesState + 19
                Companion.apiState = apiState2 % 128
                return
            }

            // Catches a selection whose start is already at the end but whose end is not.
            if (selEnd != content.length) {
                setSelection(content.length, content.length)
                val apiState3 = Companion.valuesState + 19
                Companion.apiState = apiState3 % 128
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    companion object {
        private var apiState = 1
        private var valuesState = 0
    }
}
