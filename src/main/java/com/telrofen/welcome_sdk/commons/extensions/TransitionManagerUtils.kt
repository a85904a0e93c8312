/*
 * Starts a delayed layout transition on a view group and runs an end callback only when the
 * accessibility flag is true. The first overload supplies a callback that reports a subtree
 * content change to accessibility services. The second supplies an AutoTransition. Both pass their
 * values on to the third overload. The listener is attached to the transition before it is handed
 * to TransitionManager, so it is already registered when the transition starts.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.Keep

@Keep
object TransitionManagerUtils {
    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, isAccessibilityVoiceOverActive: Boolean) {

        beginDelayedTransition(sceneRoot, isAccessibilityVoiceOverActive){
            // Tells accessibility services that the whole subtree changed once the transition ends
            sceneRoot.notifySubtreeAccessibilityStateChanged(sceneRoot, sceneRoot, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE)
        }
    }

    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit){
        beginDelayedTransition(sceneRoot, AutoTransition(), isAccessibilityVoiceOverActive, onEndCallback)
    }

    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: Transition, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit){
        transition.addListener(object : Transition.TransitionListener {

            // This is the only listener method with a body; when the flag is false the transition
            // still animates but the callback is never called.
            override fun onTransitionEnd(transition: Transition) {
                if(isAccessibilityVoiceOverActive){
                    onEndCallback()
                }

            }

            override fun onTransitionResume(transition: Transition) {

            }
            override fun onTransitionPause(transition: Transition) {

            }
            override fun onTransitionCancel(transition: Transition) {

            }
            override fun onTransitionStart(transition: Transition) {

            }
        })

        // Changes made to sceneRoot's children after this call and before the next frame are
        // animated with the given transition.
        TransitionManager.beginDelayedTransition(sceneRoot, transition)
    }
}
