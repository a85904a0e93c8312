package com.telrofen.welcome_sdk.ui.id_capture

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private var stateCounter: Int = 0

private var stepCounter: Int = 1

suspend fun IdCaptureActivity.handleScreenChanges() {
    stateCounter = (stepCounter + 105) % 128
    // Runs the block each time the activity reaches STARTED and returns once the lifecycle is destroyed
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ScreenChangeHandler(this@handleScreenChanges).collectScreenNames()
    }

    stepCounter = (stateCounter + 97) % 128
}
