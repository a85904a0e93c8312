package com.telrofen.welcome_sdk

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Environment
import android.os.StrictMode
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher.CameraCaptureFrameRate
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport
import com.telrofen.welcome_sdk.ui.camera.MirrorVideoCapturer
import com.telrofen.welcome_sdk.ui.results.ResultsActivity
import java.io.File
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDisplay
import retrofit2.Retrofit

/** welcome_sdk's HTTP clients, video-conference capturer and results report, run on their own. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WelcomeSdkTest.FrameCounter::class], instrumentedPackages = ["com.opentok.android"])
class WelcomeSdkTest {

    /** Counts the frames a capturer hands to the video client's base capturer. */
    @Implements(value = BaseVideoCapturer::class, isInAndroidSdk = false)
    class FrameCounter {
        @Implementation
        fun provideByteArrayFrame(data: ByteArray?, format: Int, width: Int, height: Int, rotation: Int, mirrorX: Boolean) {
            frames++
        }

        companion object {
            var frames = 0
        }
    }

    @Test
    fun bothClientsOfTheApiManagerPinTheirHost() {
        val manager = ApiManager.getInstance("https://localhost:8765/", false)!!
        for (name in listOf("queueService", "clientIdService")) {
            val service = ApiManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(manager)
            val handler = Proxy.getInvocationHandler(service)
            val retrofit = handler.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(handler) as Retrofit
            val client = retrofit.callFactory() as OkHttpClient
            assertTrue(name, client.certificatePinner.findMatchingPins("localhost").isNotEmpty())
        }
    }

    @Test
    fun stoppedCapturerForwardsNoFramesUntilStartedAgain() {
        val size = Camera.open().Size(640, 480)
        val capturer = MirrorVideoCapturer(ShadowDisplay.getDefaultDisplay(), size, CameraCaptureFrameRate.FPS_30, null)
        val frame = ByteArray(640 * 480 * 3 / 2)
        capturer.captureSettings
        capturer.startCapture()
        capturer.onPreviewFrame(frame)
        capturer.stopCapture()
        capturer.onPreviewFrame(frame)
        assertEquals(1, FrameCounter.frames)
        capturer.startCapture()
        capturer.onPause()
        capturer.onPreviewFrame(frame)
        assertEquals(1, FrameCounter.frames)
        capturer.onResume()
        capturer.onPreviewFrame(frame)
        assertEquals(2, FrameCounter.frames)
    }

    @Test
    fun smallestPreviewSizeIsCapturedAtThatSize() {
        val size = Camera.open().Size(352, 288)
        val settings = MirrorVideoCapturer(ShadowDisplay.getDefaultDisplay(), size, CameraCaptureFrameRate.FPS_30, null).captureSettings
        assertEquals(listOf(352, 288), listOf(settings.width, settings.height))
    }

    @Test
    fun downloadedReportOpensInAViewerWithoutExposingAFileUri() {
        val screen = Robolectric.buildActivity(ResultsActivity::class.java).get()
        // a report written into the downloads directory of LocalDataSource.values(); create's file name is a
        // hidden string, so the report bean is built on the file through its own constructor
        val file = File(screen.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "report").apply { writeText("%PDF-1.4 report") }
        val report = ResponseEventReport::class.java.getDeclaredConstructor(File::class.java)
            .apply { isAccessible = true }.newInstance(file)
        ResultsActivity.onEventReportReceived(screen, report)
        val opened = shadowOf(screen).nextStartedActivity
        // Android 7+ runs an app that targets 24+ with death on file-URI exposure, checked as the intent
        // leaves the process (Instrumentation.execStartActivity); Robolectric's startActivity skips that check.
        StrictMode::class.java.getMethod("enableDeathOnFileUriExposure").invoke(null)
        try {
            Intent::class.java.getMethod("prepareToLeaveProcess", Context::class.java).invoke(opened, screen)
        } finally {
            StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
        }
        assertEquals("%PDF-1.4 report", screen.contentResolver.openInputStream(opened.data!!)!!.reader().readText())
    }
}
