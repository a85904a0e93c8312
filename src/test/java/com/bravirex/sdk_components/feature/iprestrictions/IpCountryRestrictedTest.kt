package com.bravirex.sdk_components.feature.iprestrictions

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * A required connection-data input restricted by country opens the IP restriction screen, which
 * offers only closing; its close button cancels the verification (RESULT_CANCELED to the host).
 */
@RunWith(RobolectricTestRunner::class)
class IpCountryRestrictedTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/ip-restricted.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun criticalRestrictionOnlyLetsTheUserCancel() {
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
        assertEquals(R.id.ipCountryRestrictedFragment, nav.currentDestination?.id)
        assertEquals(activity.getString(R.string.metamap_label_close), activity.requireViewById<TextView>(R.id.actionButton).text.toString())

        activity.requireViewById<TextView>(R.id.actionButton).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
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
