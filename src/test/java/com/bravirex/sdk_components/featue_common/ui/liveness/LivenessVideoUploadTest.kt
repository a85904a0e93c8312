package com.bravirex.sdk_components.featue_common.ui.liveness

import android.os.Bundle
import app.resources.ViewIds
import com.bravirex.metamap_sdk.R
import navigation.DynamicInputFragment2
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Video liveness: from the step's hint, the video the preview hands on is uploaded by the upload
 * screen (LivenessVideoUploadVm → VideoLivenessRepo → VideoLivenessUploadApi) as selfie-video; the
 * backend's processed event ends the step and the flow moves on to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessVideoUploadTest {

    @Test
    fun uploadedVideoIsProcessedAndTheFlowMovesOn() {
        val activity = BiometryFlow.startToHint(R.id.videoLivenessHintFragment)
        val nav = BiometryFlow.nav(activity)
        activity.navigationDelegate.navigateTo(DynamicInputFragment2(ViewIds.toLivenessVideouploadFragment, Bundle().apply {
            putString("ARG_VIDEO_PATH", BiometryFlow.recording("liveness.mp4"))
            putBoolean("ARG_FRONT_LENS", true)
            putString("ARG_BIOMETRY_TYPE", "SELFIE_VIDEO")
        }))
        assertEquals(R.id.metamap_livenessvideouploadfragment, nav.currentDestination?.id)

        BiometryFlow.idleUntil { nav.currentDestination?.id != R.id.metamap_livenessvideouploadfragment }
        assertEquals(R.id.verifiedFragment, nav.currentDestination?.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BiometryFlow.startBackend("video-liveness")
        @AfterClass @JvmStatic fun stopBackend() = BiometryFlow.stopBackend()
    }
}
