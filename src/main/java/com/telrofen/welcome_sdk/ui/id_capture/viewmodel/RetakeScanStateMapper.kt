/*
 * Maps any capture UI state to Init, keeping the given state inside it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

object RetakeScanStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.Init(state)
}
