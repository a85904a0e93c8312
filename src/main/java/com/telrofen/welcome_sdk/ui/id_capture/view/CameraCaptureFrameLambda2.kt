/*
 * Adapts a MutableState<Float> into a function taking an Animatable, and each call copies the
 * current animated value into that state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

/**
 * Animation frame callback that copies the current animated value into [frameState].
 */
internal class CameraCaptureFrameLambda2(
    private val frameState: MutableState<Float>
) : (Animatable<Float, AnimationVector1D>) -> Unit {

    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        // The counters live in the companion, so all instances share them. From the start state,
        // stateB becomes 121, then stateA becomes (121 + 59) % 128 = 52.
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
