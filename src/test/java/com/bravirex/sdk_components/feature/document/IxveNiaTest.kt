package com.bravirex.sdk_components.feature.document

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import java.io.File
import java.nio.file.Path
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Additional consents, from the start: after the flow's Brazilian national-ID step is uploaded,
 * the consent screen shows the Brazilian credit-check text; unticked it sends nothing, ticked it
 * posts additional-consents with the document and country, and the flow moves on.
 */
@RunWith(RobolectricTestRunner::class)
class IxveNiaTest {

    @Test
    fun brazilianConsentAfterTheDocumentIsSignedAndTheFlowMovesOn() {
        val activity = DocumentFlow.startFlow()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val nav = navHost.navController
        // The start screen's button opens the flow's first step, the national ID.
        activity.requireViewById<View>(R.id.btnActionPrimary).performClick()
        DocumentFlow.idleUntil { nav.currentDestination?.id != R.id.startVerificationFragment }
        assertEquals(R.id.selectCountryFragment, nav.currentDestination?.id)
        // The start's consent is answered (its processed event) while the user looks at the screen; a step
        // waiting for its own event takes the first one it hears.
        val looked = System.currentTimeMillis() + 1_000
        DocumentFlow.idleUntil { System.currentTimeMillis() > looked }
        // The picked page, as the gallery pick's preview hands it to the upload (capture stops at IncodeWelcome, README).
        val photo = File(activity.cacheDir, "rg.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        val page = DocPage(NationalId(Country("BR", "Brazil", 0, true, null)), 1)
        activity.navigationDelegate.navigateTo(
            DocumentUploadFragment.createDocumentUploadStep(DocPageStep(page, 0, photo.path, photo.path), false, false)
        )
        DocumentFlow.idleUntil { nav.currentDestination?.id == R.id.ixveNiaFragment }
        assertEquals(R.id.ixveNiaFragment, nav.currentDestination?.id)

        val screen = navHost.childFragmentManager.primaryNavigationFragment!!.requireView()
        val business = "Local Test Merchant"
        assertEquals(
            activity.getString(R.string.metamap_credit_check_text_label, business, business, business),
            screen.findViewById<TextView>(R.id.tvConsentMessage).text.toString()
        )
        val accept = screen.findViewById<View>(R.id.btnActionPrimary)
        assertFalse("unticked consent is refused", accept.isEnabled)
        val token = MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken()
        assertNull(DocumentFlow.server.sent(token, "additional-consents"))

        screen.findViewById<CheckBox>(R.id.cbUserConsent).isChecked = true
        accept.performClick()
        DocumentFlow.idleUntil { nav.currentDestination?.id != R.id.ixveNiaFragment }
        assertEquals(R.id.emailSubmissionFragment, nav.currentDestination?.id)
        val consent = DocumentFlow.server.sent(token, "additional-consents")!!.path("data").path("consents").single()
        assertEquals("BR", consent.path("selectedCountry").asText())
        assertEquals("national-id", consent.path("documents").single().asText())
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() {
            DocumentFlow.server = StubServer.start(0, Path.of("src/test/resources/flows/additional-consents.json"))
            System.setProperty("sdk.backendUrl", "http://127.0.0.1:${DocumentFlow.server.port()}")
        }

        @AfterClass @JvmStatic fun stopBackend() = DocumentFlow.stopBackend()
    }
}
