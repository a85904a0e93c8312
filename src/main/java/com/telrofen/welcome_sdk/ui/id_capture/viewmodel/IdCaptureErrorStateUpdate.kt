/*
 * Turns any throwable into the error UI state. As a function from state to state, it wraps the
 * current state, a presentable error and a frame spec whose multiplier depends on the view model's
 * layout flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCapturePresentableError


internal class IdCaptureErrorStateUpdate(
    private val throwable: Throwable,
    private val model: IdCaptureViewModel
) : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(curState: CaptureUiState): CaptureUiState {
        // A throwable that is already presentable is kept as is. Any other throwable is converted
        // with from.
        val nextState = throwable as? IdCapturePresentableError ?: IdCapturePresentableError.from(throwable)
        return CaptureUiState.ErrorThereWasAProblem(
            curState,
            nextState,
            curState.captureFrameSpec.copy(
                // The condensed layout uses a fixed frame multiplier
                multiplier = if (model.shouldUseCondenseLayout) 0.85f else curState.captureFrameSpec.multiplier
            )
        )
    }
}
