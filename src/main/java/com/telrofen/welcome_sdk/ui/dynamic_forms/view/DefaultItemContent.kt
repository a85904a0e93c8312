package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

/**
 * Adapts an index-based callback: the argument is cast to Number and turned into an Int index, and
 * list's element at that index is passed to function, whose result is returned. Companion counters
 * advance modulo 128 on each call, and their parity selects a throwing branch.
 */
class DefaultItemContent(
    private val function: Function1<Any?, Any?>,
    private val list: List<Any?>
): Lambda<Any?>(1), Function1<Any?, Any?>
 {

    override fun invoke(p1: Any?): Any? {
        stepIndex = (tokenIndex + 33) % 128
        val o1 = invoke((p1 as Number).toInt())
        val check = stepIndex + 121
        tokenIndex = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return o1
    }

    fun invoke(p1: Int): Any? {
        val o: Any?
        val check = tokenIndex + 37
        stepIndex = check % 128
        // From tokenIndex 0, check is 37, which is odd, so the else path returns the result. The
        // outer check is then 212, which is even, and tokenIndex becomes 84.
        if (check % 2 == 0) {
            o = function
                .invoke(
                    (list)[p1],
                )
            throw ArithmeticException("/ by zero")
        } else {
            o = function
                .invoke(
                    (list)[p1],
                )
        }
        stepIndex = (tokenIndex + 91) % 128
        return o
    }

    private companion object {
        private var tokenIndex: Int = 0
        private var stepIndex: Int = 1
    }
}
