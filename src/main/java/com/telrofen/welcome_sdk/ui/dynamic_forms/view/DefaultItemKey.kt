package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import kotlin.jvm.internal.Lambda

/**
 * Acts as a one-argument function that ignores its input and returns null whenever it returns,
 * guarded by two parity-checked counters.
 */
object DefaultItemKey: Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val check = tokenIndex + 43
        stepIndex = check % 128
        if (check % 2 == 0) {
            keyOf(p1)
            throw NullPointerException()
        }
        return keyOf(p1)
    }

    fun keyOf(p1: Any?): Nothing? {
        stepIndex = (tokenIndex + 7) % 128
        val check = stepIndex + 119
        tokenIndex = check % 128
        // From tokenIndex 22, invoke's check is 65 and this check is 148, so both take the
        // non-throwing paths, and tokenIndex ends at 20.
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return null
    }

    private var stepIndex: Int = 1
    private var tokenIndex: Int = 22
}
