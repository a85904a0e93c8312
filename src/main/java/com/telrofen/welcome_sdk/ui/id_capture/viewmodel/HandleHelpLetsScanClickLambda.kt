/*
 * Resets a capture UI state to its initial form through the companion's Init extension; it keeps
 * no state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object HandleHelpLetsScanClickLambda : (CaptureUiState) -> CaptureUiState {

    override fun invoke(uiState: CaptureUiState): CaptureUiState {
        return with(CaptureUiState.Companion) { uiState.Init() }
    }
}
