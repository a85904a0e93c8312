/*
 * Keeps the current ScreenName in a MutableStateFlow that starts at UNUSED. Readers get the
 * read-only StateFlow and writers replace the value through setScreenName. stackL is only read and
 * stays 1, so the getter sums are 42 and 120 and the setter sum is 90, all even, and none of the
 * parity throws are reached.
 */
package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

public class ScreenNameHolder {

    private val mutableScreen: MutableStateFlow<ScreenName> = MutableStateFlow(ScreenName.UNUSED)

    /**
     * Collectors receive the current screen first and then each new one; StateFlow skips a value
     * equal to the current one.
     */
    public val screenNameFlow: StateFlow<ScreenName> = mutableScreen
        get() {
            val i1 = stackL
            val i2 = i1 + 41
            stackM = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val current = field
            val i3 = i1 + 119
            stackM = i3 % 128
            if (i3 % 2 != 0) {
                throw ArithmeticException()
            }
            return current
        }

    /**
     * update replaces the value atomically, so concurrent setters cannot interleave partial
     * writes.
     */
    public fun setScreenName(screenName: ScreenName) {
        val i1 = stackL + 89
        stackM = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        stackM = (stackL + 95) % 128
        mutableScreen.update { screenName }
    }

    private companion object {
        private var stackL: Int = 1
        private var stackM: Int = 0
    }
}
