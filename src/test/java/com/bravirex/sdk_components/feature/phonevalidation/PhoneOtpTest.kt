package com.bravirex.sdk_components.feature.phonevalidation

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.metamap.registry.MetamapRegistry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.widget.PassCodeView
import java.net.HttpURLConnection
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
import sun.misc.Unsafe

/**
 * Phone step: a dialing code picked on the code list and the typed number are sent to
 * phone-number-with-confirmation-code (the SMS request), the code screen opens, and the SMS code
 * typed there is sent too; a wrong code is refused and the screen waits for another, and once the
 * backend has processed the right one the flow leaves for the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneOtpTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/phone.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun numberAndCodeReachTheBackendAWrongCodeIsRefusedAndTheFlowMovesOn() {
        allowPatch()
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        nav.waitFor(R.id.startVerificationFragment)
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        nav.waitFor(R.id.phoneInputFragment)

        activity.requireViewById<View>(R.id.tvCountryCode).performClick()
        nav.waitFor(R.id.selectPhoneCodeFragment)
        val codes = activity.requireViewById<RecyclerView>(R.id.rvPhoneCode)
        codes.measure(0, 0); codes.layout(0, 0, 1080, 1920)
        codes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        nav.waitFor(R.id.phoneInputFragment)
        assertEquals("+1", activity.requireViewById<TextView>(R.id.tvCountryCode).text.toString())

        activity.requireViewById<EditText>(R.id.etPhone).setText("2025550123")
        shadowOf(Looper.getMainLooper()).idle()
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        nav.waitFor(R.id.smsInputFragment)

        // A wrong code is refused: the screen shows its error and stays for another try.
        activity.requireViewById<PassCodeView>(R.id.pcvPassCode).setEnteredCode("0000")
        val hint = activity.requireViewById<TextView>(R.id.tvErrorHint)
        val wrongCode = activity.getString(R.string.metamap_please_try_again)
        val end = System.currentTimeMillis() + 30_000
        while (hint.text.toString() != wrongCode && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(wrongCode, hint.text.toString())
        assertEquals(R.id.smsInputFragment, nav.currentDestination?.id)

        activity.requireViewById<PassCodeView>(R.id.pcvPassCode).setEnteredCode("1234")
        nav.waitFor(R.id.verifiedFragment)
        val sent = server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "phone-number-with-confirmation-code")!!
        assertEquals("2025550123 1234", sent.path("data").path("phoneNumber").asText() + " " + sent.path("data").path("confirmationCode").asText())
    }

    /**
     * A device's HttpURLConnection sends PATCH (the phone input's method); the JVM's refuses it, so
     * the host's list of methods gets it as on a device.
     */
    private fun allowPatch() {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val methods = HttpURLConnection::class.java.getDeclaredField("methods")
        unsafe.putObject(unsafe.staticFieldBase(methods), unsafe.staticFieldOffset(methods),
            arrayOf("GET", "POST", "HEAD", "OPTIONS", "PUT", "DELETE", "TRACE", "PATCH"))
    }

    /** Runs the main looper until the flow stands at [destination] (at most 30 s), then checks it. */
    private fun NavController.waitFor(destination: Int) {
        val end = System.currentTimeMillis() + 30_000
        while (currentDestination?.id != destination && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(currentDestination?.displayName, destination, currentDestination?.id)
    }
}
