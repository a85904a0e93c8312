package com.bravirex.sdk_components.feature.webcontainer

import android.Manifest
import android.app.Activity
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.PermissionRequest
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
 * (here to its end). Only the page's own origin gets a device resource, and only the camera or
 * microphone that the app holds. Of the flow's products, only one whose inputs the verification
 * has becomes a step.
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
        val activity = openWebStep()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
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
    fun onlyTheStepsOwnPageGetsTheCameraTheAppHolds() {
        val activity = openWebStep()
        val webView = activity.findViewById<WebView>(R.id.wvWebVerification)
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val wanted = arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
        val own = Request(Uri.parse("${page.scheme}://${page.authority}/"), wanted)
        val other = Request(Uri.parse("https://other.example/"), wanted)
        listOf(own, other).forEach { webView.webChromeClient!!.onPermissionRequest(it) }
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), own.granted?.toList())
        assertTrue(other.granted == null && other.denied)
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

    /** From the host's start, past the start screen's consent, to the flow's web step. */
    private fun openWebStep(): VerificationActivity {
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
        return activity
    }

    /** A page's request for [resources], as the WebView hands it over from [origin]. */
    private class Request(private val origin: Uri, private val resources: Array<String>) : PermissionRequest() {
        var granted: Array<String>? = null
        var denied = false
        override fun getOrigin() = origin
        override fun getResources() = resources
        override fun grant(resources: Array<String>) { granted = resources }
        override fun deny() { denied = true }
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
