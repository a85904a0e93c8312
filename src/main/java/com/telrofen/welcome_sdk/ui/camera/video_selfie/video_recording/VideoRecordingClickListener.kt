package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.view.View

/**
 * The two buttons of the microphone permission group: kind 0 allows the microphone and asks for
 * the permissions again, any other kind quits with the microphone refused.
 */
internal class VideoRecordingClickListener(
    private val fragment: VideoRecordingFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> VideoRecordingFragment.hidePermissionsContainerAndAsk(fragment)
            else -> AudioPermissionRationaleAction(fragment).invoke()
        }
    }
}
