package com.telrofen.welcome_sdk.ui.id_capture.view

import m0.F_2

/**
 * Stores the first received value in the hint's state.
 */
internal class FillTheFrameHintFirstCallback(
    private val state: F_2,
) : (Float, Float) -> Unit {
    override fun invoke(
        isVisible: Float,
        tMs: Float,
    ) {
        updateFillTheFrameHintState(state, isVisible)
    }
}
