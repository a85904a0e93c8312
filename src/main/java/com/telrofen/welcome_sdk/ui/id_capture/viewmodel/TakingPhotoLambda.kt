/*
 * Function object that wraps a capture UI state in a TakingPhoto state, along with the Int passed
 * at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class TakingPhotoLambda(private val value: Int) : Function1<CaptureUiState, CaptureUiState> {

  override fun invoke(p1: CaptureUiState): CaptureUiState {
    return CaptureUiState.CameraFacing.TakingPhoto(p1, value)
  }
}
