package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener


class FragmentAttachCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : FragmentOnAttachListener {

    override fun onAttachFragment(fragmentManager: FragmentManager, childFragment: Fragment) {
        when (kind) {
            0 -> {
                VideoRecordingFragment.onChildFragmentAttached(target as VideoRecordingFragment, fragmentManager, childFragment)
                return
            }
            else -> {
                // Other kinds were the navigation library's dialog-navigator listener, merged in by
                // the shrinker; the served library registers that listener itself.
                throw IllegalArgumentException("kind $kind")
            }
        }
    }
}
