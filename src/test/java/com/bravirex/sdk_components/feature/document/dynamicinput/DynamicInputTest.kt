package com.bravirex.sdk_components.feature.document.dynamicinput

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
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import java.net.HttpURLConnection
import java.nio.file.Path
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import sun.misc.Unsafe

/**
 * The fields read from a document, opened as the document upload opens them: submitting the form
 * sends dynamic-user-inputs to the backend and, once it is processed, the flow goes on to its
 * next step.
 */
@RunWith(RobolectricTestRunner::class)
class DynamicInputTest {

    @Test
    fun submittedFieldsReachTheBackendAndTheFlowMovesOn() {
        val server = StubServer.start(0, Path.of("src/test/resources/flows/dynamic-input.json"))
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        try {
            allowPatch()
            // A fresh process: the SDK builds its modules again, for this test's backend.
            MetamapRegistry.session = null
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            SdkStartUpProvider().attachInfo(app, ProviderInfo())
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
            val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val nav = navHost.navController
            idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }

            val name = DynamicInputEditTextDto("fullName", "JANE DOE", null, null, "Full name", true, true, 0)
            activity.navigationDelegate.navigateTo(
                DynamicInputFragment.newInstance(arrayOf<BaseDynamicInputDto>(name), "Mexico", "Passport", 0, "passport")
            )
            idleUntil { nav.currentDestination?.id == R.id.dynamicInputFragment }
            navHost.childFragmentManager.fragments.last().requireView().findViewById<View>(R.id.btnActionPrimary)!!.performClick()

            idleUntil { nav.currentDestination?.id != R.id.dynamicInputFragment }
            assertEquals(R.id.emailSubmissionFragment, nav.currentDestination?.id)
            val sent = server.sent(MetamapRegistry.config.getPrefetchToken(), "dynamic-user-inputs")!!
            assertEquals("JANE DOE", sent.path("data").path("fields").path("fullName").path("value").asText())
        } finally {
            System.clearProperty("sdk.backendUrl")
            server.stop()
        }
    }

    /**
     * A device's HttpURLConnection sends PATCH (this input's method); the JVM's refuses it, so the
     * host's list of methods gets it as on a device.
     */
    private fun allowPatch() {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val methods = HttpURLConnection::class.java.getDeclaredField("methods")
        unsafe.putObject(unsafe.staticFieldBase(methods), unsafe.staticFieldOffset(methods),
            arrayOf("GET", "POST", "HEAD", "OPTIONS", "PUT", "DELETE", "TRACE", "PATCH"))
    }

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
