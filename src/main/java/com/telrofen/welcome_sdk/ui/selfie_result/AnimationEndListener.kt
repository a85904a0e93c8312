/*
 * Turns the end of an Android animation into completion of an RxJava Completable.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.animation.Animator
import com.telrofen.welcome_sdk.commons.ui.AnimatorListenerWrapper
import io.reactivex.CompletableEmitter

class AnimationEndListener(
    private val flow: CompletableEmitter
) : AnimatorListenerWrapper() {
    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation completes the
        // flow too.
        flow.onComplete()
    }
}
