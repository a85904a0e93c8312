package com.bravirex.sdk_components.feature.iprestrictions

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * A flow whose connection-data input carries a detected VPN opens the VPN screen after the prefetch;
 * "try again" posts connection-data (VpnDetectedVM → NetworkManager → ConnectionApi), and once the
 * backend reports the input processed without error the check is over and the screen ends.
 */
@RunWith(RobolectricTestRunner::class)
class VpnDetectedTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/vpn.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun vpnScreenRetriesTheConnectionCheckAgainstTheBackend() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id != R.id.dataPrefetchFragment }
        assertEquals(R.id.vpnDetectedFragment, nav.currentDestination?.id)

        activity.requireViewById<View>(R.id.btnActionTryAgain).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertNotNull(server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "connection-data"))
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
