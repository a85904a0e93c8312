package com.bravirex.metamap_sdk

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The host's start: MetamapSdk.startFlow opens the verification screen, which signs in with the client
 * id, joins the verification's room on the stand-in backend and leaves the prefetch screen for the
 * flow's first screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {

    @Test
    fun startFlowLoadsTheFlowFromTheBackend() {
        // A device has an Android id; Robolectric's starts without one.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // The platform starts the SDK's provider with the host's process, on the application.
        SdkStartUpProvider().attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")

        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(VerificationActivity::class.java.name, started.intent.component?.className)
        assertEquals(MetamapSdk.DEFAULT_REQUEST_CODE, started.requestCode)

        val activity = Robolectric.buildActivity(VerificationActivity::class.java, started.intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.dataPrefetchFragment, navHost.navController.currentDestination?.id)
        idleUntil { navHost.navController.currentDestination?.id != R.id.dataPrefetchFragment }
        assertEquals(R.id.startVerificationFragment, navHost.navController.currentDestination?.id)
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = StubServer.start(0)
            System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty("sdk.backendUrl")
            server.stop()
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
}
