package reusage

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
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Re-use of an earlier verification: the backend's verification.reusage.profile event (flows/reusage.json
 * covers the email input) is stored for the flow, and the next step skips the reused email step.
 */
@RunWith(RobolectricTestRunner::class)
class ReUsageTest {

    @Test
    fun foundProfileSkipsTheReusedStep() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val manager = MetamapRegistry.appModule!!.reUsageManager
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment && manager.dataStore.reusageData != null }
        assertEquals("profile-earlier-1", manager.dataStore.reusageData?.profileId)

        // The consent box enables the start button.
        activity.requireViewById<View>(R.id.checkBoxTermAndCondition).performClick()
        assertTrue(activity.requireViewById<View>(R.id.btnActionPrimary).isEnabled)
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { nav.currentDestination?.id != R.id.startVerificationFragment }
        assertEquals(R.id.phoneInputFragment, nav.currentDestination?.id)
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
