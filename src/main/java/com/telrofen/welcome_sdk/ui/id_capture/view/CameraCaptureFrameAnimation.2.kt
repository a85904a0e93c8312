package com.telrofen.welcome_sdk.ui.id_capture.view

import A0.f_2
import Rd.z_2
import a0.B_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import m0.F_2

internal suspend fun z_2.cameraCaptureFrameAnimation(
    cornerAlphaAnimator: Animatable<Float, AnimationVector1D>,
    delay: Long,
    easing: B_2<Float>,
    frameDrawManager: F_2
) {
    cornerAlphaAnimator.animateTo(f_2.b(delay), easing, block = CameraCaptureFrameUpdate(frameDrawManager))
}
