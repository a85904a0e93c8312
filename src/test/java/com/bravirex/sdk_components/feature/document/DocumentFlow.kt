package com.bravirex.sdk_components.feature.document

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The host's start against the stand-in serving flows/documents.json, as in StartFlowTest. */
internal object DocumentFlow {
    lateinit var server: StubServer

    /** Serves flows/documents.json, or the stand-in's own flow (which has no document input) when [documents] is false. */
    fun startBackend(documents: Boolean = true) {
        server = StubServer.start(0, if (documents) Path.of("src/test/resources/flows/documents.json") else null)
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
    }

    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    /** Starts the flow from a host Activity and waits until the prefetch has left for the start screen. */
    fun startFlow(): VerificationActivity {
        // As in a new process: the modules (and the open socket) of an earlier flow in this JVM go.
        MetamapRegistry.session?.socketManager?.socket?.disconnect()
        MetamapRegistry.session = null
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id != R.id.dataPrefetchFragment }
        assertEquals(R.id.startVerificationFragment, nav.currentDestination?.id)
        return activity
    }

    /** The screen that [activity] shows. */
    fun screen(activity: VerificationActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper until the flow stands at [destination] with its view (at most 30 s), then checks it. */
    fun waitFor(activity: VerificationActivity, destination: Int) {
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == destination && screen(activity).view != null }
        assertEquals(destination, nav.currentDestination?.id)
    }

    /** The view [id] of the screen that [activity] shows, once the flow stands at [destination]. */
    fun <T : View> viewOf(activity: VerificationActivity, destination: Int, id: Int): T {
        waitFor(activity, destination)
        return screen(activity).requireView().findViewById(id)!!
    }

    /** Lays the list out as on a screen and taps the row whose view [textId] shows [text]. */
    fun tapRow(list: RecyclerView, textId: Int, text: String) {
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(textId)?.text?.toString() == text }
            .performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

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
