/*
 * A reducer that resets capture UI state to Init and rebuilds the frame spec from the view model's
 * document type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class SetupRecordingAndStreamingLambda(private val viewModel: IdCaptureViewModel) : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // The vertical setting carries over from the incoming state.
        return CaptureUiState.Init(state, CaptureUiState.CaptureFrameSpec.from(viewModel.documentType, state.captureFrameSpec.vertical))
    }
}
