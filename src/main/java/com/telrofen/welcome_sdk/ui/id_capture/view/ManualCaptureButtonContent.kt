package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer

import f0.i_2

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

import m0.o_2

// Recomposition body of ManualCaptureButton.
internal class ManualCaptureButtonContent(
    private val state: i_2,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val enabled: Boolean,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val outer = counterB + 93
        counterA = outer % 128
        val outerParity = outer % 2
        val next = counterB + 93
        counterA = next % 128
        val updatedFlags = if (next % 2 != 0) flags else flags or 1
        ManualCaptureButton(state, onEvent, enabled, composer, o_2.z(updatedFlags))
        counterA = (counterB + 11) % 128
        if (outerParity != 0) {
            throw ArithmeticException("/ by zero")
        }
        counterA = (counterB + 53) % 128
    }

    companion object {
        private var counterA: Int = 0
        private var counterB: Int = 1
    }
}
