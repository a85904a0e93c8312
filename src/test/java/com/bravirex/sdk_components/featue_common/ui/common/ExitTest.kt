package com.bravirex.sdk_components.featue_common.ui.common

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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Leaving from a step: the toolbar's close icon opens the exit screen; "continue" returns to the
 * step, and confirming ends the verification with the cancel result (its verification and
 * identity ids) for the host.
 */
@RunWith(RobolectricTestRunner::class)
class ExitTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/start.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun closeOnAStepOpensTheExitScreenWhoseConfirmCancelsTheVerification() {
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
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { nav.currentDestination?.id == R.id.emailSubmissionFragment }

        activity.requireViewById<View>(R.id.ivClose).performClick()
        idleUntil { nav.currentDestination?.id == R.id.exitFragment }
        assertEquals(R.id.exitFragment, nav.currentDestination?.id)
        activity.requireViewById<View>(R.id.btnActionContinueToVerification).performClick()
        idleUntil { nav.currentDestination?.id == R.id.emailSubmissionFragment }
        assertEquals(R.id.emailSubmissionFragment, nav.currentDestination?.id)

        activity.requireViewById<View>(R.id.ivClose).performClick()
        idleUntil { nav.currentDestination?.id == R.id.exitFragment }
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        val prefetched = MetamapRegistry.store!!.prefetchDataHolder.prefetchedData!!
        assertEquals(Activity.RESULT_CANCELED, result.resultCode)
        assertEquals(prefetched.verificationId, result.resultIntent.getStringExtra(MetamapSdk.ARG_VERIFICATION_ID))
        assertEquals(prefetched.identityId, result.resultIntent.getStringExtra(MetamapSdk.ARG_IDENTITY_ID))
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
