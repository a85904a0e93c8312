package com.bravirex.sdk_components.featue_common.ui.liveness

import android.Manifest
import android.view.View
import android.widget.TextView
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.feature.voice_liveness.VoiceLivenessFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Voice liveness: the hint's button opens the voice screen with the digits to read; its recording
 * goes to the upload screen (VideoUploadVm → VoiceLivenessRepo → VoiceLivenessUploadApi, as
 * voice-video); the backend's processed event ends the step and the flow moves on to the success
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceLivenessUploadTest {

    @Test
    fun recordingIsUploadedAndTheFlowMovesOn() {
        val activity = BiometryFlow.startToHint(R.id.voiceLivenessHintFragment)
        val nav = BiometryFlow.nav(activity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        activity.requireViewById<View>(R.id.iconButton).performClick()
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.voiceLivenessFragment }
        // The digits to read, from the voice-video input of the created verification.
        assertEquals("7 - 3 - 9", activity.requireViewById<TextView>(R.id.tvDigits).text.toString())

        BiometryFlow.recorded(BiometryFlow.screen(activity) as VoiceLivenessFragment, "voice_liveness")
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.videoUploadFragment }

        BiometryFlow.idleUntil { nav.currentDestination?.id != R.id.videoUploadFragment }
        assertEquals(nav.currentDestination?.displayName, R.id.verifiedFragment, nav.currentDestination?.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BiometryFlow.startBackend("voice-liveness")
        @AfterClass @JvmStatic fun stopBackend() = BiometryFlow.stopBackend()
    }
}
