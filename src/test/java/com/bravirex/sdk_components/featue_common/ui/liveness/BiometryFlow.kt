package com.bravirex.sdk_components.featue_common.ui.liveness

import android.app.Activity
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.camera.video.AudioStats
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.OutputResults
import androidx.camera.video.RecordingStats
import androidx.camera.video.VideoRecordEvent
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Path
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The host's start (as in StartFlowTest) against the stand-in serving a one-step biometric flow, up to
 * the step's hint screen; the camera can't record here, so a test hands the camera screen a small
 * recording where CameraX's recorder would.
 */
internal object BiometryFlow {
    lateinit var server: StubServer

    fun startBackend(flow: String) {
        server = StubServer.start(0, Path.of("src/test/resources/flows/$flow.json"))
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
    }

    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    /** Starts the flow, presses Start on the start screen and waits for the step's hint screen [hintId]. */
    fun startToHint(hintId: Int): VerificationActivity {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val nav = nav(activity)
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }
        idleUntil { activity.findViewById<View>(R.id.btnActionPrimary)?.isEnabled == true }
        activity.findViewById<View>(R.id.btnActionPrimary)!!.performClick()
        idleUntil { nav.currentDestination?.id != R.id.startVerificationFragment }
        assertEquals(hintId, nav.currentDestination?.id)
        return activity
    }

    fun nav(activity: VerificationActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /** The screen the flow stands at. */
    fun screen(activity: VerificationActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

    /**
     * What CameraX's recorder hands the camera screen's listener when a recording ends (no camera
     * records here): a small file where the screen's `startRecording([name])` has it written.
     */
    fun recorded(camera: VideoCameraFragment, name: String) {
        val file = File(AppFileManager.getDataDir(RuntimeEnvironment.getApplication()), "$name.mp4").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        fun of(type: Class<*>, vararg args: Pair<Class<*>, Any?>) = type.declaredMethods.single { m -> m.name == "of" && m.parameterTypes.contentEquals(args.map { it.first }.toTypedArray()) }
            .apply { isAccessible = true }.invoke(null, *args.map { it.second }.toTypedArray())
        val audio = of(AudioStats::class.java, Int::class.java to AudioStats.AUDIO_STATE_ACTIVE, Throwable::class.java to null, Double::class.java to 0.0, Long::class.java to 0L)
        val stats = of(RecordingStats::class.java, Long::class.java to 1_000_000_000L, Long::class.java to file.length(), AudioStats::class.java to audio)
        val results = of(OutputResults::class.java, Uri::class.java to Uri.fromFile(file))
        val finalize = VideoRecordEvent.Finalize::class.java.declaredConstructors.single().apply { isAccessible = true }
        camera.recordEventListener.accept(finalize.newInstance(FileOutputOptions.Builder(file).build(), stats, results, VideoRecordEvent.Finalize.ERROR_NONE, null) as VideoRecordEvent)
    }

    /** A small picture, as the selfie camera leaves it in the app's cache. */
    fun picture(name: String): String = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", this)
    }.absolutePath

    /** Runs the main looper until [done] holds, while the network threads answer (at most 30 s). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
