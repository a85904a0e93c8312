package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import m0.F_2

internal fun CameraCaptureFrameUpdate(frameDrawManager: F_2): Animatable<Float, AnimationVector1D>.() -> Unit {
    return {
        // Mirror each animation frame into the frame state
        frameDrawManager.value = this.value
    }
}
