package com.bravirex.sdk_components.feature.document.doc_hint

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.Constants
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.BufferUnderflowException
import stubs.server.StubServer

/**
 * Document capture through the embedded welcome_sdk: the hint screen's take-photo button builds
 * IncodeWelcome (capture only) and starts its onboarding section with one IdScan. The job stops in
 * the Builder, at welcome_sdk's Constants, whose strings are hidden, so the ID capture screen is
 * not reached.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentCaptureTest {

    @Test
    fun takePhotoBuildsIncodeWelcomeAndStopsOnlyAtHiddenStrings() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleUntil { navHost.navController.currentDestination?.id == R.id.startVerificationFragment }

        activity.navigationDelegate.navigateTo(DocumentHintFragment.destination(DocPage(Passport(), 1), 0, false, false))
        idleUntil { navHost.childFragmentManager.primaryNavigationFragment is DocumentHintFragment }
        val hint = navHost.childFragmentManager.primaryNavigationFragment as DocumentHintFragment
        val takePhoto = hint.requireView().findViewById<TextView>(R.id.btnActionPrimary)!!
        assertEquals(app.getString(R.string.metamap_label_take_photo), takePhoto.text.toString())

        // The click builds the IdScan flow, then IncodeWelcome; the only stop is Constants' initialiser,
        // whose strings are hidden (README), reached from the Builder on the take-photo path.
        val hidden = assertThrows(ExceptionInInitializerError::class.java) { takePhoto.performClick() }
        assertTrue(hidden.cause is BufferUnderflowException)
        val frames = hidden.stackTrace.map { it.className + "." + it.methodName }
        assertEquals(IncodeWelcome.Builder::class.java.name + ".<init>", frames.first())
        assertTrue(DocumentHintFragment::class.java.name + ".startIncodeIdScan" in frames)
        assertTrue(hidden.cause!!.stackTrace.any { it.className == Constants::class.java.name && it.methodName == "<clinit>" })
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = StubServer.start(0)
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
