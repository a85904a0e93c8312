package com.telrofen.welcome_sdk.ui.selfie_result

import Ob.Flow
import android.animation.Animator
import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper

/**
 * Bridges an animator's end event to the given flow's completion.
 */
class AnimationEndListener(
    private val flow: Flow
) : AnimatorListenerWrapper() {
    override fun onAnimationEnd(animation: Animator) {
        // Fires on every end, including cancellation, so completion may follow a cancel.
        flow.onComplete()
    }
}
