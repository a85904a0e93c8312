/*
 * Accepts any IdCaptureUiEvent without reading it, so it can serve as an onEvent callback for the
 * small-screen preview. Its only work is updating its two private counters.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Event handler for the small-screen preview; it ignores every event.
internal object PreviewCaptureSmallEstateHandler : (IdCaptureUiEvent) -> Unit {

    private var counterA: Int = 1
    private var counterB: Int = 0

    init {
        val next = counterA + 79
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * After init, counterB is 80 (1 + 79, which is even), and each call leaves it even; for
     * example, the first call takes it from 80 to 58. So next is always even and after always odd,
     * and neither check throws.
     */
    override fun invoke(event: IdCaptureUiEvent) {
        counterA = (counterB + 43) % 128
        counterA = (counterB + 111) % 128
        val next = counterA + 123
        counterB = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        val after = counterB + 53
        counterA = after % 128
        if (after % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
