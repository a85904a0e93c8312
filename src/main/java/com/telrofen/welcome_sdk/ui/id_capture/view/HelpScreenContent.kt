package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composer

import m0.o_2

/**
 * Re-runs the help screen with the captured callbacks when it is recomposed.
 */
internal class HelpScreenContent(
    private val onClose: () -> Unit,
    private val onScan: () -> Unit,
    private val onManualScan: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        HelpScreen(
            onClose,
            onScan,
            onManualScan,
            composer,
            o_2.z(changed or 1),
        )
    }
}
