/*
 * Animator listener that sets the target view to INVISIBLE when the animation ends, but only if
 * hideOnEnd is true; the other callbacks do nothing.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.animation.Animator
import android.view.View

@Suppress("EmptyMethod")
class TranslationXAnimatorListener(
    private val hideOnEnd: Boolean,
    private val targetView: View,
) : android.animation.Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so a cancelled animation hides the view
     * too. INVISIBLE keeps the view's layout space.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (hideOnEnd)
            targetView.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
