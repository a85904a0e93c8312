package com.bravirex.sdk_components.feature.videokyc

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.io.File
import java.nio.file.Path
import java.time.Duration
import navigation.DynamicInputFragment2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The video KYC step: from the start screen through the three rationale pages to the recording
 * screen, which shows the flow's consent script; the recorded agreement is uploaded from the preview
 * through VideoKYCUploadFragment / VideoKYCRepo and, once the backend has processed the
 * video-agreement input, the flow moves on to the success screen. The camera can't record under Robolectric, so the test
 * writes the recording and hands it to the preview as the camera screen does.
 */
@RunWith(RobolectricTestRunner::class)
class VideoKYCTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/videokyc.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun rationalePagesLeadToTheRecordingAndTheAgreementIsUploaded() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        waitFor(nav, R.id.startVerificationFragment)
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        waitFor(nav, R.id.videoKYCRationaleFragment)

        // Pages one and two go on with their next button, page three opens the camera.
        val rationale = navHost.childFragmentManager.primaryNavigationFragment!!
        val pager = rationale.requireView().findViewById<ViewPager2>(R.id.viewPager)
        for (page in 0..2) {
            idleUntil { pager.currentItem == page && rationale.childFragmentManager.findFragmentByTag("f$page")?.view != null }
            assertEquals(page, pager.currentItem)
            rationale.childFragmentManager.findFragmentByTag("f$page")!!.requireView()
                .findViewById<View>(R.id.btnActionPrimary).performClick()
        }
        waitFor(nav, R.id.videoKYCCameraFragment)
        assertEquals("I, Jane Doe, agree to be verified on this video.",
            activity.requireViewById<TextView>(R.id.tvConsentText).text.toString())

        val video = File(app.cacheDir, "agreement.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        activity.navigationDelegate.navigateTo(
            DynamicInputFragment2(R.id.toVideoKYCPreview, bundleOf("ARG_VIDEO_PATH" to video.path, "ARG_FRONT_LENS" to true)))
        waitFor(nav, R.id.videoKYCPreviewFragment)
        activity.requireViewById<View>(R.id.ivUpload).performClick()
        idleUntil { nav.currentDestination?.id !in setOf(R.id.videoKYCPreviewFragment, R.id.videoKYCUploadFragment) }
        assertEquals(nav.currentDestination?.displayName, R.id.verifiedFragment, nav.currentDestination?.id)
    }

    private fun waitFor(nav: NavController, destination: Int) {
        idleUntil { nav.currentDestination?.id == destination }
        assertEquals(nav.currentDestination?.displayName, destination, nav.currentDestination?.id)
    }

    /** Runs the main looper, its clock going on (the pager's page change is animated), until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
