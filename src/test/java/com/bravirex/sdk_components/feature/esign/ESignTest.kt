package com.bravirex.sdk_components.feature.esign

import android.app.Activity
import android.content.pm.ProviderInfo
import android.graphics.pdf.PdfRenderer
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import java.io.File
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import stubs.server.StubServer

/**
 * E-signature step from the host's start (flows/esign.json: one document, touch signature
 * required): the start screen lists the step, the document is downloaded, the full name typed
 * signs it (a name with digits is refused), the accept call reaches
 * electronic-signature-with-full-name, the drawn signature is uploaded and the flow moves on. On a
 * device whose language writes native digits, the signing time still goes out in ASCII digits.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ESignTest.OnePagePdfRenderer::class, ESignTest.BlankPdfPage::class])
class ESignTest {

    /** Device set-up: Robolectric has no PDF engine, so a document opens as one blank page. */
    @Implements(PdfRenderer::class)
    class OnePagePdfRenderer {
        @RealObject lateinit var renderer: PdfRenderer

        @Implementation
        protected fun __constructor__(input: ParcelFileDescriptor) = Unit

        @Implementation
        protected fun getPageCount(): Int = 1

        @Implementation
        protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java, from(PdfRenderer::class.java, renderer), from(Int::class.javaPrimitiveType, index),
        )
    }

    @Implements(PdfRenderer.Page::class)
    class BlankPdfPage {
        @Implementation
        protected fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

        @Implementation
        protected fun close() = Unit
    }

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/esign.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun documentIsSignedWithFullNameAndTouchSignatureAndTheFlowMovesOn() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }
        assertEquals(1, activity.requireViewById<RecyclerView>(R.id.rvVerificationStep).adapter?.itemCount)

        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        idleUntil { nav.currentDestination?.id == R.id.eSignHostFragment }
        assertEquals(R.id.eSignHostFragment, nav.currentDestination?.id)
        val signDoc = navHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("0") as SignDocFragment
        idleUntil { signDoc.eSignVM.items.isNotEmpty() }
        assertTrue(File(signDoc.eSignVM.items.single()).readText().startsWith("%PDF"))

        val name = signDoc.binding.etName
        val sign = signDoc.binding.btnSign
        name.setText("Jane Doe 2")
        assertFalse(sign.isEnabled)
        assertEquals(View.VISIBLE, signDoc.binding.tvError.visibility)
        name.setText("Jane Doe")
        assertTrue(sign.isEnabled)
        sign.performClick()
        idleUntil { nav.currentDestination?.id == R.id.eTouchSign }
        assertEquals(R.id.eTouchSign, nav.currentDestination?.id)
        val sent = server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "electronic-signature-with-full-name")!!.get("data")
        assertEquals("Jane Doe", sent.get("checkedEsignFullName").asText())
        assertEquals("contract", sent.get("eSignFields").get(0).get("key").asText())

        val touchSignScreen = navHost.childFragmentManager.primaryNavigationFragment as ESignatureTouchSignFragment
        val pad = touchSignScreen.binding.signatureViewNV
        val touchSign = touchSignScreen.binding.btnSign
        val time = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 60f, 40f, 0))
        assertTrue(touchSign.isEnabled)
        touchSign.performClick()
        idleUntil { nav.currentDestination?.id == R.id.verifiedFragment }
        assertEquals(R.id.verifiedFragment, nav.currentDestination?.id)
    }

    @Test
    @Config(qualifiers = "fa")
    fun signingTimeIsSentWithAsciiDigitsOnADeviceWithNativeDigits() {
        leaveEarlierFlow()
        try {
            System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
            val app = RuntimeEnvironment.getApplication()
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
            SdkStartUpProvider().attachInfo(app, ProviderInfo())
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
            val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            idleUntil { navHost.navController.currentDestination?.id == R.id.startVerificationFragment }
            activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
            idleUntil { navHost.navController.currentDestination?.id == R.id.eSignHostFragment }
            val signDoc = navHost.childFragmentManager.primaryNavigationFragment!!.childFragmentManager.findFragmentByTag("0") as SignDocFragment
            idleUntil { signDoc.eSignVM.items.isNotEmpty() }
            signDoc.binding.etName.setText("Jane Doe")
            signDoc.binding.btnSign.performClick()
            idleUntil { navHost.navController.currentDestination?.id == R.id.eTouchSign }
            val sent = server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "electronic-signature-with-full-name")!!.get("data")
            val time = sent.get("eSignFields").get(0).get("value").asText()
            assertTrue(time, time.matches(Regex("[0-9]{4}-[0-9]{2}-[0-9]{2}T[0-9]{2}:[0-9]{2}:[0-9]{2}\\.[0-9]{3}Z")))
        } finally {
            leaveEarlierFlow()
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
