/*
 * Turns a help-screen close into a HelpCloseClicked event passed to the supplied onEvent callback,
 * once per invoke.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Invoked when user closes help screen.
 */
internal class CaptureScreenHelpCloseAction(
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent(IdCaptureUiEvent.HelpCloseClicked)
    }
}
