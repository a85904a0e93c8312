package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.metadata.MetamapLanguage
import com.bravirex.metamap_sdk.metadata.UIConfig
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer

/**
 * The host's start: MetamapSdk.startFlow opens the verification screen, which signs in with the client
 * id, joins the verification's room on the stand-in backend and leaves the prefetch screen for the
 * start screen, which lists the flow's steps (flows/start.json: four steps of four kinds). The
 * toolbar's language icon opens the language list, whose pick rebuilds the screen in that language;
 * a language that the host fixes in its metadata hides the icon and is the locale the inputs send.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Test
    fun startFlowLoadsTheFlowFromTheBackend() {
        val (controller, nav) = startFlow(null)
        val activity = controller.get()
        assertEquals(4, activity.requireViewById<RecyclerView>(R.id.rvVerificationStep).childCount)
        assertEquals("Verify your identity", activity.requireViewById<TextView>(R.id.tvTitle).text.toString())

        activity.requireViewById<View>(R.id.ivLanguage).performClick()
        idleUntil { nav.currentDestination?.id == R.id.languageSelectFragment }
        val languages = activity.requireViewById<RecyclerView>(R.id.rvLanguages)
        assertTrue(languages.childCount > 1)
        languages.findViewWithTag<View>("fr").performClick()
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { controller.get() !== activity }
        assertEquals("fr", controller.get().resources.configuration.locales[0].language)
        assertEquals(R.id.startVerificationFragment, nav(controller.get()).currentDestination?.id)
    }

    @Test
    fun aLanguageFixedByTheHostIsTheOneTheInputsSend() {
        val metadata = Metadata.Builder().uiConfig(UIConfig.Builder().fixedLanguage(MetamapLanguage.SPANISH).build()).build()
        val (controller, nav) = startFlow(metadata)
        val activity = controller.get()
        assertEquals("es", activity.resources.configuration.locales[0].language)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.ivLanguage).visibility)

        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { nav.currentDestination?.id == R.id.emailSubmissionFragment }
        activity.requireViewById<EditText>(R.id.etEmail).setText("jane.doe@example.com")
        // The send button takes no tap within a second of the device's start (its double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.requireViewById<View>(R.id.tvActionPrimary).performClick()
        val token = MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken()
        idleUntil { server.sent(token, "email-address-with-confirmation-code") != null }
        assertEquals("es_MX", server.sent(token, "email-address-with-confirmation-code")!!.path("data").path("locale").asText())
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = StubServer.start(0, Path.of("src/test/resources/flows/start.json"))
            System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("sdk.backendUrl")
            server.stop()
        }

        /** The host starts the flow with [metadata]; returns once the prefetch has left for the start screen. */
        private fun startFlow(metadata: Metadata?): Pair<ActivityController<VerificationActivity>, NavController> {
            // As in a new process: the modules (and the open socket) of an earlier flow in this JVM go.
            MetamapRegistry.session?.socketManager?.socket?.disconnect()
            MetamapRegistry.session = null
            // A device has an Android id; Robolectric's starts without one.
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            // The platform starts the SDK's provider with the host's process, on the application.
            SdkStartUpProvider().attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo())
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            MetamapSdk.startFlow(host, "test-client", flowId = "test-flow", metadata = metadata)

            val started = shadowOf(host).nextStartedActivityForResult
            assertEquals(VerificationActivity::class.java.name, started.intent.component?.className)
            assertEquals(MetamapSdk.DEFAULT_REQUEST_CODE, started.requestCode)

            val controller = Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup()
            val nav = nav(controller.get())
            idleUntil { nav.currentDestination?.id != R.id.dataPrefetchFragment }
            assertEquals(R.id.startVerificationFragment, nav.currentDestination?.id)
            return controller to nav
        }

        private fun nav(activity: VerificationActivity): NavController =
            (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        /** Runs the main looper until [done] holds, while the network threads answer (at most 30 s). */
        private fun idleUntil(done: () -> Boolean) {
            val end = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
