package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Invoked when user taps on ID card scan.
 */
internal class CaptureScreenHelpScanAction(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpScanClicked)
    }
}
