package com.telrofen.welcome_sdk.commons

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Tells a capture screen whether the screen recording the flow asks for is set up yet. */
class ScreenRecordingInitializer(recordingRequired: Boolean) {

    enum class ScreenRecordingInitState { INITIALIZING, INITIALIZED, NOT_REQUIRED }

    private val mutableState = MutableStateFlow(
        if (recordingRequired) ScreenRecordingInitState.INITIALIZING else ScreenRecordingInitState.NOT_REQUIRED
    )

    val state: StateFlow<ScreenRecordingInitState> = mutableState.asStateFlow()

    fun onRecordingStarted() {
        mutableState.value = ScreenRecordingInitState.INITIALIZED
    }
}
