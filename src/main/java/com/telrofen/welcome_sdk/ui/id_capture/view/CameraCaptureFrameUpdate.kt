/*
 * Returns an Animatable frame callback that copies each animated value into frameDrawManager, so
 * composables that read that state redraw as the animation runs.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal fun CameraCaptureFrameUpdate(frameDrawManager: MutableState<Float>): Animatable<Float, AnimationVector1D>.() -> Unit {
    return {
        // Mirror each animation frame into the frame state
        frameDrawManager.value = this.value
    }
}
