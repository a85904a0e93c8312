/*
 * Re-runs ManualCaptureButton with the stored modifier, callback and enabled flag when Compose
 * recomposes this group, passing the stored flags through updateChangedFlags. The counters in its
 * companion are shared by all instances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

// Recomposition body of ManualCaptureButton.
internal class ManualCaptureButtonContent(
    private val state: Modifier,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
    private val enabled: Boolean,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // counterB is never written, so it stays 1. That makes outer and next both 94, which is
        // even, so flags always gets bit 1 set and the check after the call never throws.
        val outer = counterB + 93
        counterA = outer % 128
        val outerParity = outer % 2
        val next = counterB + 93
        counterA = next % 128
        val updatedFlags = if (next % 2 != 0) flags else flags or 1
        @Suppress("UNCHECKED_CAST")
        ((@Composable { ManualCaptureButton(state, onEvent, enabled) }) as (Composer, Int) -> Unit)(composer, updateChangedFlags(updatedFlags))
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
