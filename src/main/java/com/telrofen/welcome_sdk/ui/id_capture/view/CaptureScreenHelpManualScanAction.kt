package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Invoked when user taps on manual scan.
 */
internal class CaptureScreenHelpManualScanAction(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpManualScanClicked)
    }
}
