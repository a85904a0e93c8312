/*
 * Turns a capture UI state into the state with the help screen closed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class HandleCloseClickLambda(
    private val viewModel: IdCaptureViewModel,
) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(uiState: CaptureUiState): CaptureUiState {
        // Null leaves no bottom button; manual capture mode brings back the manual capture button.
        val button = if (viewModel.isManualCaptureMode) CaptureUiState.BottomButton.MANUAL_CAPTURE else null
        return with(CaptureUiState.Companion) { uiState.CloseHelpScreen(button) }
    }
}
