/*
 * Reports a refused microphone permission to the fragment. Each invoke builds a new
 * MicrophonePermissionDeniedException and passes it to the fragment's onError, so the denial goes
 * through the fragment's usual error path.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.MicrophonePermissionDeniedException

internal class AudioPermissionRationaleAction(
    private val fragment: VideoRecordingFragment
) : () -> Unit {

    override fun invoke() {
        stateA = (stateB + 95) % 128
        reportMicrophoneDenied()
    }

    fun reportMicrophoneDenied() {
        val rational = MicrophonePermissionDeniedException()
        fragment.onError(rational)
        stateA = (stateB + 93) % 128
    }

    companion object {
        private var stateA = 1
        private var stateB = 0
    }
}
