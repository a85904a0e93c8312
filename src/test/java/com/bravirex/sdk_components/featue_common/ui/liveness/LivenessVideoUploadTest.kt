package com.bravirex.sdk_components.featue_common.ui.liveness

import android.Manifest
import android.view.View
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.feature.liveness.VideoLivenessFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Video liveness: the hint's button opens the camera screen, whose recording opens the preview;
 * its done button hands the video to the upload screen (LivenessVideoUploadVm → VideoLivenessRepo →
 * VideoLivenessUploadApi, as selfie-video); the backend's processed event ends the step and the flow
 * moves on to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class LivenessVideoUploadTest {

    @Test
    fun recordedVideoIsUploadedAndTheFlowMovesOn() {
        val activity = BiometryFlow.startToHint(R.id.videoLivenessHintFragment)
        val nav = BiometryFlow.nav(activity)
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.requireViewById<View>(R.id.button).performClick()
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.livenessFragment }

        BiometryFlow.recorded(BiometryFlow.screen(activity) as VideoLivenessFragment, "video_liveness")
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.livenessPreviewFragment }
        activity.requireViewById<View>(R.id.iconButton).performClick()
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.metamap_livenessvideouploadfragment }

        BiometryFlow.idleUntil { nav.currentDestination?.id != R.id.metamap_livenessvideouploadfragment }
        assertEquals(nav.currentDestination?.displayName, R.id.verifiedFragment, nav.currentDestination?.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BiometryFlow.startBackend("video-liveness")
        @AfterClass @JvmStatic fun stopBackend() = BiometryFlow.stopBackend()
    }
}
