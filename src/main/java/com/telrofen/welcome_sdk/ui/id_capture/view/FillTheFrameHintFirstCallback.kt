package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableState

/**
 * Stores the first received value in the hint's state.
 */
internal class FillTheFrameHintFirstCallback(
    private val state: MutableState<Float>,
) : (Float, Float) -> Unit {
    override fun invoke(
        isVisible: Float,
        tMs: Float,
    ) {
        updateFillTheFrameHintState(state, isVisible)
    }
}
