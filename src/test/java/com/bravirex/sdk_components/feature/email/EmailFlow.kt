package com.bravirex.sdk_components.feature.email

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import stubs.server.StubServer

/**
 * The host's start against the stand-in serving flows/email.json (one address may be sent, the right
 * code is 123456), through the consent screen to the email step.
 */
internal object EmailFlow {
    lateinit var server: StubServer

    fun startBackend() {
        server = StubServer.start(0, Path.of("src/test/resources/flows/email.json"))
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
    }

    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    /** Starts the flow, types [email] on the submission screen and sends it; the code screen is open on return. */
    fun submitEmail(email: String): Pair<VerificationActivity, NavController> {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        waitFor(nav, R.id.startVerificationFragment)
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        waitFor(nav, R.id.emailSubmissionFragment)
        // The start's consent is answered (its processed event) while the user looks at the screen; a step
        // waiting for its own event takes the first one it hears.
        val looked = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > looked }

        activity.requireViewById<EditText>(R.id.etEmail).setText(email)
        // The send button takes no tap within a second of the device's start (its double-tap guard).
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        activity.requireViewById<View>(R.id.tvActionPrimary).performClick()
        waitFor(nav, R.id.emailVerificationFragment)
        return activity to nav
    }

    /** Runs the main looper until the flow stands at [destination], then checks it. */
    fun waitFor(nav: NavController, destination: Int) {
        idleUntil { nav.currentDestination?.id == destination }
        assertEquals(nav.currentDestination?.displayName, destination, nav.currentDestination?.id)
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
