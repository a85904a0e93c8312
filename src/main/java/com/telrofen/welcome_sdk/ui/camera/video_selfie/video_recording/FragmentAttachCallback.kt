package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener

import navigation.DialogNavigator

class FragmentAttachCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        when (kind) {
            0 -> {
                VideoRecordingFragment.onChildFragmentAttached(target as VideoRecordingFragment?, fragmentManager, childFragment)
                return
            }
            else -> {
                val navigator = target as DialogNavigator
                val pendingTags = navigator.pendingTags
                val tag = childFragment.tag
                // Only fragments restored with a pending tag get the observer.
                if (pendingTags.remove(tag)) {
                    childFragment.lifecycle.a(navigator.observer)
                }
                return
            }
        }
    }
}
