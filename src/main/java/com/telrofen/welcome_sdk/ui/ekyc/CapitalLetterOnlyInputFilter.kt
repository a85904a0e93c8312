/*
 * Lets an insertion through only when every inserted character is a capital letter, and blocks the
 * whole insertion otherwise. Its counters live in the companion object, so every instance shares
 * them.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.text.InputFilter
import android.text.Spanned

class CapitalLetterOnlyInputFilter : InputFilter {
    /**
     * Input filter that only allows capital letters
     */
    companion object
    {
        private var charState:Int = 1
        private var callState:Int = 0
    }
    public override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var i: Int = start
        callState = (charState + 1) % 128
        while (i < end) {
            val current = source[i]
            if (!Character.isLetter(current)) {
                // An empty result discards the entire insertion, so pasting "AB1" inserts nothing
                // rather than "AB".
                return ""
            }
            val next = callState + 77
            charState = next % 128
            if (next % 2 == 0) {
                Character.isUpperCase(current)
                throw NullPointerException()
            }
            if (!Character.isUpperCase(current)) {
                return ""
            }
            i++
        }
        // Null tells the framework to keep the source unchanged, which also covers deletions where
        // start equals end.
        return null
    }
}
