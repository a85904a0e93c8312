package reusage

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.feature.email.EmailFlow
import com.bravirex.sdk_components.feature.webcontainer.AndroidBridge
import com.bravirex.sdk_components.widget.PassCodeView
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Re-use of an earlier verification: the backend's verification.reusage.profile event (flows/reusage.json
 * covers the phone input) is stored for the flow; once the user has done the email step the start screen
 * welcomes them back, its button skips the reused phone step to the web step, and at the end the result
 * hands the earlier profile to the host.
 */
@RunWith(RobolectricTestRunner::class)
class ReUsageTest {

    @Test
    fun foundProfileSkipsTheReusedStep() {
        val (activity, nav) = EmailFlow.submitEmail("jane.doe@example.com")
        val store = MetamapRegistry.appModule!!.reUsageManager.dataStore
        EmailFlow.idleUntil { store.reusageData != null }
        activity.requireViewById<PassCodeView>(R.id.pcvPassCode).setEnteredCode("123456")
        // The earlier verification covers the phone step: the start screen welcomes the user back.
        EmailFlow.waitFor(nav, R.id.startVerificationFragment)
        assertEquals(activity.getString(R.string.metamap_label_welcome_back), activity.requireViewById<TextView>(R.id.tvTitle).text.toString())
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        EmailFlow.waitFor(nav, R.id.webVerificationFragment)
        (shadowOf(activity.requireViewById<WebView>(R.id.wvWebVerification)).getJavascriptInterface("AndroidBridge") as AndroidBridge).postMessage("Close", null)
        EmailFlow.waitFor(nav, R.id.verifiedFragment)

        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("profile-earlier-1", shadowOf(activity).resultIntent.getStringExtra(MetamapSdk.ARG_PROFILE_ID))
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = StubServer.start(0, Path.of("src/test/resources/flows/reusage.json"))
            System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            System.clearProperty("sdk.backendUrl")
            server.stop()
        }
    }
}
