/*
 * Animates a Float Animatable towards one component of a packed Size, passing each frame's value
 * on to a MutableState. The lambda-returning form targets the width, while the suspending scope
 * extension targets the height, so one Size carries both targets.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that animates [animatable] towards the value unpacked from [packedTarget]
 * and writes every animation frame into [frameState].
 */
internal fun cameraCaptureFrameAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    packedTarget: Size,
    animationSpec: AnimationSpec<Float>,
    frameState: MutableState<Float>
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(packedTarget.width, animationSpec) {
        // Runs inside animateTo's per-frame block, where value is the Animatable's current value
        // at that frame.
        updateCaptureFrameCoordinate(frameState, value)
    }
}

internal suspend fun CoroutineScope.cameraCaptureFrameAnimation(
    cornerAlphaAnimator: Animatable<Float, AnimationVector1D>,
    delay: Size,
    easing: AnimationSpec<Float>,
    frameDrawManager: MutableState<Float>
) {
    // Suspends until the animation ends or is cancelled, and each frame goes through
    // CameraCaptureFrameUpdate.
    cornerAlphaAnimator.animateTo(delay.height, easing, block = CameraCaptureFrameUpdate(frameDrawManager))
}
