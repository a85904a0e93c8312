/*
 * Turns a click into a manual-capture event. invoke delegates to invoke_2, which sends
 * IdCaptureUiEvent.ManualCaptureClicked to onEvent only when enabled is true. The companion
 * counters are shared by every instance, and nothing in this class writes counterA, so it stays 0.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Click handler of the manual capture button: reports a manual capture click when enabled.
internal class ManualCaptureAction(
    private val enabled: Boolean,
    private val onEvent: (IdCaptureUiEvent) -> Unit
) : () -> Unit {

    companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1
    }

    override fun invoke() {
        counterB = (counterA + 3) % 128
        invoke_2()
        counterB = (counterA + 95) % 128
    }

    fun invoke_2() {
        if (enabled) {
            // With counterA at 0, next is 89, which is odd. The else branch therefore sends the
            // event once without throwing. Likewise 33 below is odd, so a disabled button simply
            // returns after the counter update.
            val next = counterA + 89
            counterB = next % 128
            if (next % 2 == 0) {
                onEvent(IdCaptureUiEvent.ManualCaptureClicked)
                throw ArithmeticException("/ by zero")
            } else {
                onEvent(IdCaptureUiEvent.ManualCaptureClicked)
            }
        }
        val next = counterA + 33
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }
}
