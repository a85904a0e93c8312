package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableState

/** Writes an animated frame coordinate into the frame's state. */
internal fun updateCaptureFrameCoordinate(state: MutableState<Float>, value: Float) {
    state.value = value
}

/** Writes an animated frame value into the frame's state. */
internal fun updateCaptureFrameValue(state: MutableState<Float>, value: Float) {
    state.value = value
}

/** Writes the fill-the-frame hint's animated visibility into its state. */
internal fun updateFillTheFrameHintState(state: MutableState<Float>, value: Float) {
    state.value = value
}
