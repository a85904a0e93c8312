package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically

internal object CaptureScreenContentTransition : Function1<AnimatedContentTransitionScope<*>, ContentTransform> {
    override operator fun invoke(p1 : AnimatedContentTransitionScope<*>): ContentTransform {
        // Enter: slide in by a tenth plus fade in; exit: slide out by a tenth plus fade out
        return ContentTransform(
            slideInVertically(initialOffsetY = NegateAndDivideByTen).plus(fadeIn()),
            slideOutVertically(targetOffsetY = NegateAndDivideByTenSecond).plus(fadeOut()),
        )
    }
}
