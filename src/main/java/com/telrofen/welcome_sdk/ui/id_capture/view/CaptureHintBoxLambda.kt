/*
 * Wraps a Lottie animation state as a function that reads its current progress.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.airbnb.lottie.compose.LottieAnimationState

internal class CaptureHintBoxLambda(
    private val state: LottieAnimationState,
) : () -> Float {
    override operator fun invoke(): Float =
        state.value
}
