package com.bravirex.sdk_components.feature.selfie

import android.net.Uri
import android.view.View
import androidx.camera.core.ImageCapture
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.featue_common.ui.camera.ImageSavedCallback
import com.bravirex.sdk_components.featue_common.ui.liveness.BiometryFlow
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Selfie photo: from the hint the camera screen opens; the picture CameraX saves is resized and shown
 * on the preview, whose upload button sends it (SelfieUploadVm → SelfieRepo) as selfie-photo; the
 * backend's processed event ends the step and the flow moves on to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class SelfiePhotoTest {

    @Test
    fun takenPictureIsUploadedAndTheFlowMovesOn() {
        val activity = BiometryFlow.startToHint(R.id.selfieHintFragment)
        val nav = BiometryFlow.nav(activity)
        activity.findViewById<View>(R.id.btnActionPrimary)!!.performClick()
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.selfieCameraFragment }
        val camera = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as SelfieCameraFragment

        // The camera can't take a picture here: the saved file is handed in as CameraX hands it.
        val picture = File(BiometryFlow.picture("selfie.jpg"))
        ImageSavedCallback(camera, picture).onImageSaved(ImageCapture.OutputFileResults(Uri.fromFile(picture)))
        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.selfiePreviewFragment }
        activity.findViewById<View>(R.id.ivUploadCTA)!!.performClick()

        BiometryFlow.idleUntil { nav.currentDestination?.id == R.id.verifiedFragment }
        assertEquals(R.id.verifiedFragment, nav.currentDestination?.id)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = BiometryFlow.startBackend("selfie")
        @AfterClass @JvmStatic fun stopBackend() = BiometryFlow.stopBackend()
    }
}
