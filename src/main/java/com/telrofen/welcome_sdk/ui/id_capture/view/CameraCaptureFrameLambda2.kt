package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import m0.F_2

/**
 * Animation frame callback that copies the current animated value into [frameState].
 */
internal class CameraCaptureFrameLambda2(
    private val frameState: F_2
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        stateB = (stateA + 121) % 128
        val value = animatable.value.toFloat()
        updateCaptureFrameValue(frameState, value)
        stateA = (stateB + 59) % 128
    }

    private companion object {
        private var stateA = 0
        private var stateB = 1
    }
}
