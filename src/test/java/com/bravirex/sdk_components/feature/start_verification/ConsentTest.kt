package com.bravirex.sdk_components.feature.start_verification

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
import java.nio.file.Path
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
 * The start screen's button sends the user's consent (user-consent input) to the stand-in backend
 * through ConsentRepo / UserConsentApi; once accepted the flow opens its first step (email).
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/consent.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun consentIsSentAndTheFlowMovesToItsFirstStep() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }

        activity.requireViewById<android.view.View>(R.id.btnActionPrimary).performClick()
        idleUntil { nav.currentDestination?.id != R.id.startVerificationFragment }
        assertEquals(R.id.emailSubmissionFragment, nav.currentDestination?.id)
        val sent = server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "user-consent")
        assertEquals("policy-1", sent!!.path("data").path("key").asText())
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
