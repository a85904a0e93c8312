package com.telrofen.welcome_sdk.ui.id_capture.view

import A0.f_2
import a0.B_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import m0.F_2

/**
 * Coroutine body that animates [animatable] towards the value unpacked from [packedTarget]
 * and writes every animation frame into [frameState].
 */
internal fun cameraCaptureFrameAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    packedTarget: Long,
    animationSpec: B_2,
    frameState: F_2
): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(f_2.d(packedTarget), animationSpec) {
        updateCaptureFrameCoordinate(frameState, value)
    }
}
