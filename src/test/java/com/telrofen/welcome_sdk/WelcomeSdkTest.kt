package com.telrofen.welcome_sdk

import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.os.Environment
import android.os.Looper
import android.os.StrictMode
import com.opentok.android.BaseVideoCapturer
import com.opentok.android.Publisher.CameraCaptureFrameRate
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.MirrorVideoCapturer
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingPresenter
import com.telrofen.welcome_sdk.ui.results.ResultsActivity
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import sun.misc.Unsafe

/** welcome_sdk's HTTP clients, video-conference capturer, camera presenter, video-selfie recording clock and results report, run on their own. */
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
    fun cameraSwitchDuringAFrameLeavesLaterFramesToBeProcessed() {
        val presenter = CameraPresenter(null, null)
        presenter.onCameraSizeParamsChanged(4, 4, 4, 4, null, false)
        presenter.createCameraSourceAndFaceProcessor(0)
        presenter.startFaceDetection(false)
        presenter.onPreviewFrame(ByteArray(4 * 4 * 3 / 2))
        presenter.createCameraSourceAndFaceProcessor(1)
        finishFrames(presenter)
        assertFalse(presenter.skipProcessingFrame())
    }

    @Test
    fun frameThatFailsToConvertLeavesLaterFramesProcessed() {
        val presenter = CameraPresenter(null, null)
        presenter.createCameraSourceAndFaceProcessor(0)
        presenter.startFaceDetection(false)
        // no preview size yet: the frame can't be made into an image
        presenter.onPreviewFrame(ByteArray(4 * 4 * 3 / 2))
        finishFrames(presenter)
        presenter.onCameraSizeParamsChanged(4, 4, 4, 4, null, false)
        presenter.onPreviewFrame(ByteArray(4 * 4 * 3 / 2))
        assertTrue("the frame is taken", presenter.skipProcessingFrame())
        finishFrames(presenter)
        assertFalse(presenter.skipProcessingFrame())
    }

    /** Lets the frames sent so far run through the detection scheduler and the main thread. */
    private fun finishFrames(presenter: CameraPresenter) {
        Completable.complete().observeOn(presenter.detectionScheduler).blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun newAnswerKeepsTheSessionClockRunning() {
        val shown = mutableListOf<String>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VideoRecordingContract.View::class.java)) { _, method, args ->
            if (method.name == "updateRecordingTimer") shown += args[0] as String
            null
        } as VideoRecordingContract.View
        // The timer never asks the face detector, whose constructor needs a hidden string: it is made without it.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val faceDetector = unsafe.allocateInstance(IncodeSelfieFaceDetector::class.java) as IncodeSelfieFaceDetector
        val presenter = VideoRecordingPresenter(IncodeWelcomeRepository(null, null), Observable.empty(), faceDetector, view, RecogManager())
        for (tick in 0L..2L) {
            if (tick == 2L) {
                presenter.restartAudioRecording()
                presenter.tagRecordingSegmentROIStart()
            }
            VideoRecordingPresenter.onTimerTick(presenter, VideoRecordingPresenter.mapTick(presenter, tick))
        }
        assertEquals(listOf("00:01", "00:02", "00:03"), shown)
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
