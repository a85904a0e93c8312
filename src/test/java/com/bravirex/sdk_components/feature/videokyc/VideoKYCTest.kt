package com.bravirex.sdk_components.feature.videokyc

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.videokyc.viewmodel.VideoKYCViewModel
import java.io.File
import java.nio.file.Path
import kycstate.VideoKYCState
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
 * The video KYC upload step after the prefetch: VideoKYCViewModel uploads the recorded agreement
 * through VideoKYCRepo / VideoKycUploadApi and, once the backend has processed the video-agreement
 * input, is ready for the flow's next step. The camera can't record under Robolectric, so the test
 * writes the recording.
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
    fun recordedAgreementIsUploadedAndTheStepIsReady() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }

        val video = File(app.cacheDir, "agreement.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val vm = VideoKYCViewModel(
            MetamapRegistry.repository!!.videoKYCRepo,
            video.path,
            MetamapRegistry.store!!.prefetchDataHolder,
            MetamapRegistry.session!!.getCoroutineDispatcherProvider(),
        )
        idleUntil { vm.state.value != VideoKYCState.FailedState }
        assertEquals(VideoKYCState.ReadyState, vm.state.value)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
