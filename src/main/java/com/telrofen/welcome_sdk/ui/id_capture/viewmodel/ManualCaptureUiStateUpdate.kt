package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/** Switches the state to manual photo capture, keeping the current
 *  document type (IdCaptureViewModel.updateUiStateToManualCapture). */
internal object ManualCaptureUiStateUpdate : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState =
        CaptureUiState.TakePhotoManually(
            state,
            CaptureUiState.CaptureFrameSpec.from(state.captureFrameSpec.documentType, false),
        )
}
