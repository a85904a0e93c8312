package com.telrofen.welcome_sdk.commons.extensions

import A2.V_2
import A2.W_2
import A2.a0_2
import A2.b_2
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
        beginDelayedTransition(sceneRoot, b_2(), isAccessibilityVoiceOverActive, onEndCallback)
    }

    @JvmStatic
    fun beginDelayedTransition(sceneRoot: ViewGroup, transition: V_2, isAccessibilityVoiceOverActive: Boolean, onEndCallback: () -> Unit){
        transition.a(object : W_2 {

            override fun onTransitionEnd(transition: V_2) {
                if(isAccessibilityVoiceOverActive){
                    onEndCallback()
                }

            }

            override fun onTransitionResume(transition: V_2) {

            }
            override fun onTransitionPause(transition: V_2) {

            }
            override fun onTransitionCancel(transition: V_2) {

            }
            override fun onTransitionStart(transition: V_2) {

            }
        })

        a0_2.a(sceneRoot, transition)
    }
}
