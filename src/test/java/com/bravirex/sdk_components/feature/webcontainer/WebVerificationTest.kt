package com.bravirex.sdk_components.feature.webcontainer

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.metamap.registry.MetamapRegistry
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
 * The web step of a flow: WebVerificationFragment loads the web-container page with the
 * verification's parameters, and the page's AndroidBridge.postMessage("Close") moves the flow on
 * (here to its end). Of the flow's products, only one whose inputs the verification has becomes a
 * step.
 */
@RunWith(RobolectricTestRunner::class)
class WebVerificationTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/web.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun pageCloseMessageMovesTheFlowOn() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }
        // The consent box enables the start button.
        activity.requireViewById<View>(R.id.checkBoxTermAndCondition).performClick()
        assertTrue(activity.requireViewById<View>(R.id.btnActionPrimary).isEnabled)
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { nav.currentDestination?.id == R.id.webVerificationFragment }
        assertEquals(R.id.webVerificationFragment, nav.currentDestination?.id)

        val webView = activity.findViewById<WebView>(R.id.wvWebVerification)
        val page = shadowOf(webView).lastLoadedUrl
        assertTrue(page, page.contains("/web/custom-web?mobile=true") && page.contains("verificationId="))
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge") as AndroidBridge
        bridge.postMessage("Handshake", null)
        bridge.postMessage("Close", null)
        idleUntil { nav.currentDestination?.id != R.id.webVerificationFragment }
        assertEquals(R.id.verifiedFragment, nav.currentDestination?.id)
    }

    @Test
    fun onlyAProductOfTheVerificationsInputsBecomesAStep() {
        val products = StubServer.start(0, Path.of("src/test/resources/flows/web-products.json"))
        leaveEarlierFlow()
        try {
            System.setProperty("sdk.backendUrl", "http://127.0.0.1:${products.port()}")
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            SdkStartUpProvider().attachInfo(app, ProviderInfo())
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
            val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }
            assertEquals(1, activity.requireViewById<RecyclerView>(R.id.rvVerificationStep).adapter?.itemCount)
        } finally {
            leaveEarlierFlow()
            products.stop()
        }
    }

    /** As in a new process: the modules (and the open socket) of a flow run earlier in this JVM go. */
    private fun leaveEarlierFlow() {
        MetamapRegistry.session?.socketManager?.socket?.disconnect()
        MetamapRegistry.session = null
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
