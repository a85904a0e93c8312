/*
 * Builds the manual-capture state. It returns a TakePhotoManually state that wraps the given
 * CaptureUiState and keeps its captureFrameSpec. A boolean flag is chosen by the parity of private
 * counters that each call advances modulo 128.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object IdCaptureViewModelHandleManualCaptureClick1 : Function1<CaptureUiState, CaptureUiState> {
    private var seedValues = 1
    private var seedBuild = 0

    init {
        // With seedValues at 1, i is 70, so seedBuild starts at 70 and the even check does not
        // throw.
        val i = seedValues + 69
        seedBuild = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // On the first call seedValues becomes 121 and next is 198, which is even, so the flag is
        // false. The counters then end at 59 and 122.
        seedValues = (seedBuild + 51) % 128
        val result = takePhotoManually(state)
        seedBuild = (seedValues + 63) % 128
        return result
    }

    fun takePhotoManually(state: CaptureUiState): CaptureUiState {
        val next = seedValues + 77
        seedBuild = next % 128
        val updated = if (next % 2 != 0) {
            CaptureUiState.TakePhotoManually(state, state.captureFrameSpec, true)
        } else {
            CaptureUiState.TakePhotoManually(state, state.captureFrameSpec, false)
        }
        val seedValues = seedBuild + 117
        this.seedValues = seedValues % 128
        if (seedValues % 2 == 0) {
            throw NullPointerException()
        }
        return updated
    }
}
