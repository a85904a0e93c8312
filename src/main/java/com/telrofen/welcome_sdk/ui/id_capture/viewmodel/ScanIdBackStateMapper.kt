/*
 * Maps any capture UI state to ShowTheBackOfYourId, keeping the given state inside it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

object ScanIdBackStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.ShowTheBackOfYourId(state)
}
