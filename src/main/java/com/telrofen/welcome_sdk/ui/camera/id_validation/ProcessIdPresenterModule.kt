/*
 * Holds a ProcessIdContract.View and returns it from both the mView getter and
 * provideProcessIdView, each of which also updates two counters in the companion object, kept in
 * the range 0 to 127.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

class ProcessIdPresenterModule(private val presenterView: ProcessIdContract.View) {
    companion object {
        // Counters that drive the opaque control-flow checks in the accessors below.
        private var callCounter = 77 % 128
        private var flowCounter = 0

        init {
            if (77 % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    val mView: ProcessIdContract.View
        get() {
            // Each read recomputes both counters from flowCounter: with flowCounter 0, callCounter
            // becomes 49 and flowCounter becomes 94.
            callCounter = (flowCounter + 49) % 128
            val current = callCounter
            val view = presenterView
            flowCounter = (current + 45) % 128
            return view
        }

    /**
     * The counters are shared by every instance because they live in the companion object.
     */
    fun provideProcessIdView(): ProcessIdContract.View {
        val sum = flowCounter + 21
        var next = sum % 128
        callCounter = next
        val parity = sum % 2
        val view = presenterView
        if (parity == 0) {
            val unused = 82 / 0
        }
        next += 81
        flowCounter = next % 128
        if (next % 2 != 0) {
            val unused = 70 / 0
        }
        return view
    }
}
