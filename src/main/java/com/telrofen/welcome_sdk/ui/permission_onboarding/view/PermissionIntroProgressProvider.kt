/*
 * Reads the Lottie animation state's progress again on each call and exposes it as a () -> Float.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import com.airbnb.lottie.compose.LottieAnimationState

internal class PermissionIntroProgressProvider(
    private val state: LottieAnimationState,
): () -> Float {

    override fun invoke(): Float = state.progress
}
