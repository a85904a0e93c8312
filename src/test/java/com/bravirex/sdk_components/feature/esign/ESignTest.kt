package com.bravirex.sdk_components.feature.esign

import android.app.Activity
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.Settings
import androidx.navigation.fragment.NavHostFragment
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.MetamapSdk
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.SdkStartUpProvider
import com.bravirex.sdk_components.common.models.clean.verification.DocToSign
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import esign.SuccessState
import java.io.File
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The e-signature step after the prefetch: ESignVM downloads the document to sign through
 * MediaDownloadApi, and ESignRepo / ESignApi send the signer's full name with the signed document
 * to the backend, which answers with the input's processed event.
 */
@RunWith(RobolectricTestRunner::class)
class ESignTest {

    private val server = StubServer.start(0, Path.of("src/test/resources/flows/esign.json"))

    @After
    fun stopBackend() {
        System.clearProperty("sdk.backendUrl")
        server.stop()
    }

    @Test
    fun documentIsDownloadedAndTheSignatureWithFullNameReachesTheBackend() {
        System.setProperty("sdk.backendUrl", "http://127.0.0.1:${server.port()}")
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        SdkStartUpProvider().attachInfo(app, ProviderInfo())
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MetamapSdk.startFlow(host, "test-client", flowId = "test-flow")
        val activity = Robolectric.buildActivity(VerificationActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val nav = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        idleUntil { nav.currentDestination?.id == R.id.startVerificationFragment }

        val holder = MetamapRegistry.store!!.prefetchDataHolder
        val vm = ESignVM(MetamapRegistry.repository!!.eSignRepo, holder)
        val doc = DocToSign("contract", "http://127.0.0.1:${server.port()}/file/?location=esign/contract.pdf")
        val download = CoroutineScope(Dispatchers.IO).async { vm.startDownload(doc) }
        idleUntil { download.isCompleted }
        val pdf = (vm.stepState.value as SuccessState).pdfPath
        assertTrue(File(pdf).readText().startsWith("%PDF"))

        // What acceptDoc sends for the signed document, with the name typed as the signature.
        val (docId, signedAt) = vm.eSignRepo.timestampedDocPair(doc)
        val accept = CoroutineScope(Dispatchers.IO).async {
            vm.eSignRepo.accept("Jane Doe", linkedMapOf(docId to signedAt), signedAt)
        }
        idleUntil { accept.isCompleted }
        assertNull(runBlocking { accept.await() }.error)
        val sent = server.sent(holder.getPrefetchToken(), "electronic-signature-with-full-name")!!.get("data")
        assertEquals("Jane Doe", sent.get("checkedEsignFullName").asText())
        assertEquals("contract", sent.get("eSignFields").get(0).get("key").asText())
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
