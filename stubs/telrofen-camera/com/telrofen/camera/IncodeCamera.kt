// Stand-in for the vendor's camera library (not served): only the members this project calls.
// No device camera or analysis engine is rebuilt here: the camera delivers no frame, so
// analysisEvents never emits and no bitmap reaches the frame callback.
package com.telrofen.camera

import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IncodeCamera<T>(val analysisEvents: Flow<T>) {

    private val mutableState = MutableStateFlow<IncodeCameraState>(IncodeCameraState.NotInitialized)

    val state: StateFlow<IncodeCameraState> = mutableState

    val frameAnalyzerWrapper: FrameAnalyzerWrapper = FrameAnalyzerWrapper()

    /** Opens the camera; the stand-in has no device camera and is ready at once. */
    fun start() {
        mutableState.value = IncodeCameraState.Initialized
    }
}
