package com.bravirex.sdk_components.featue_common.ui.liveness

import android.os.Bundle
import com.bravirex.metamap_sdk.R
import navigation.DynamicInputFragment2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Voice liveness: from the step's hint, the recording the voice screen hands on is uploaded by the
 * upload screen (VideoUploadVm → VoiceLivenessRepo → VoiceLivenessUploadApi) as voice-video; the
 * backend's processed event ends the step and the flow moves on to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class VoiceLivenessUploadTest {

    @Test
    fun uploadedRecordingIsProcessedAndTheFlowMovesOn() {
        val activity = BiometryFlow.startToHint(R.id.voiceLivenessHintFragment)
        val nav = BiometryFlow.nav(activity)
        activity.navigationDelegate.navigateTo(DynamicInputFragment2(R.id.toVideoUpload, Bundle().apply {
            putString("ARG_VIDEO_PATH", BiometryFlow.recording("voice.mp4"))
            putBoolean("ARG_FRONT_LENS", true)
            putString("ARG_BIOMETRY_TYPE", "VOICE_LIVENESS")
        }))
        assertEquals(R.id.videoUploadFragment, nav.currentDestination?.id)

        BiometryFlow.idleUntil { nav.currentDestination?.id != R.id.videoUploadFragment }
        assertEquals(R.id.verifiedFragment, nav.currentDestination?.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BiometryFlow.startBackend("voice-liveness")
        @AfterClass @JvmStatic fun stopBackend() = BiometryFlow.stopBackend()
    }
}
