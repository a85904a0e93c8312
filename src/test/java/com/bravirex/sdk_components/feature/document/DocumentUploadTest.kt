package com.bravirex.sdk_components.feature.document

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.joinroom.InputProcessedData
import app.metamap.registry.MetamapRegistry
import app.state.ErrorResult
import app.state.SkipSuccess
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.featue_common.ui.verification.VerificationActivity
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import states.DocUploadState

/**
 * The document steps of flows/documents.json from the start screen: the first step (passport or
 * national ID) picks its country and document from the lists, its hint names the document, and
 * its photo is posted to the media host; the input's processed event moves on to the required
 * documents screen, whose confirm opens the second step (driving licence), whose country is picked
 * in its own screen, and after its upload the flow moves on to email. A US licence asks for a state,
 * picked from the searchable list, which the hint shows and the upload sends; another country
 * drops it. The first step can be omitted; a skipped document goes to the input's skip call.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentUploadTest {

    @Test
    fun bothDocumentsArePickedUploadedAndTheFlowMovesOn() {
        val activity = firstDocumentHint("Passport")
        val passport = upload(activity)
        assertEquals("passport BR", "${passport.documentType} ${passport.countryCode}")

        val rows = DocumentFlow.viewOf<RecyclerView>(activity, R.id.requiredDocumentsFragment, R.id.rvDocuments)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Passport", "National ID", "Driver's license"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvErrorMessage).text.toString() })
        DocumentFlow.viewOf<View>(activity, R.id.requiredDocumentsFragment, R.id.btnActionPrimary).performClick()

        // The picker's choice of the first step stands until another country is picked here.
        val country = DocumentFlow.viewOf<TextView>(activity, R.id.selectCountryFragment, R.id.tvCountryName)
        assertEquals("Brazil", country.text.toString())
        country.performClick()
        DocumentFlow.tapRow(DocumentFlow.viewOf(activity, R.id.countryPickFragment, R.id.rvCountries), R.id.tvItem, "Mexico")
        assertEquals("Mexico", DocumentFlow.viewOf<TextView>(activity, R.id.selectCountryFragment, R.id.tvCountryName).text.toString())
        DocumentFlow.viewOf<View>(activity, R.id.selectCountryFragment, R.id.btnActionPrimary).performClick()

        assertEquals("Driver's license", DocumentFlow.viewOf<TextView>(activity, R.id.documentHintFragment, R.id.tvTitleDocumentHint).text.toString())
        val licence = upload(activity)
        assertEquals("driving-license MX", "${licence.documentType} ${licence.countryCode}")
        DocumentFlow.waitFor(activity, R.id.emailSubmissionFragment)
    }

    @Test
    fun usLicenceTakesThePickedStateToTheUpload() {
        val activity = firstDocumentHint("National ID")
        DocumentFlow.viewOf<View>(activity, R.id.documentHintFragment, R.id.utvOmit).performClick()
        DocumentFlow.viewOf<View>(activity, R.id.requiredDocumentsFragment, R.id.btnActionPrimary).performClick()
        val pickCountry = { name: String ->
            DocumentFlow.viewOf<View>(activity, R.id.selectCountryFragment, R.id.tvCountryName).performClick()
            DocumentFlow.tapRow(DocumentFlow.viewOf(activity, R.id.countryPickFragment, R.id.rvCountries), R.id.tvItem, name)
        }
        val region = { DocumentFlow.viewOf<TextView>(activity, R.id.selectCountryFragment, R.id.tvCountryRegion).text.toString() }
        val pickOhio = {
            DocumentFlow.viewOf<View>(activity, R.id.selectCountryFragment, R.id.tvCountryRegion).performClick()
            DocumentFlow.viewOf<EditText>(activity, R.id.stateProvincePickFragment, R.id.etSearchCountry).setText("oh")
            val states = DocumentFlow.viewOf<RecyclerView>(activity, R.id.stateProvincePickFragment, R.id.rvCountries)
            DocumentFlow.idleUntil { states.adapter!!.itemCount == 1 }
            assertEquals(1, states.adapter!!.itemCount)
            DocumentFlow.tapRow(states, R.id.tvItem, "Ohio")
            assertEquals("Ohio", region())
        }
        pickCountry("United States")
        assertFalse(DocumentFlow.viewOf<View>(activity, R.id.selectCountryFragment, R.id.btnActionPrimary).isEnabled)
        pickOhio()
        // A region belongs to its country: another country drops it, and it does not come back.
        pickCountry("Mexico")
        pickCountry("United States")
        assertEquals(activity.getString(R.string.metamap_label_select_state_of_document), region())
        assertFalse(DocumentFlow.viewOf<View>(activity, R.id.selectCountryFragment, R.id.btnActionPrimary).isEnabled)
        pickOhio()
        DocumentFlow.viewOf<View>(activity, R.id.selectCountryFragment, R.id.btnActionPrimary).apply { assertTrue(isEnabled) }.performClick()

        assertEquals("United States, Ohio",
            DocumentFlow.viewOf<TextView>(activity, R.id.documentHintFragment, R.id.tvTitleCountryDocumentHint).text.toString())
        assertEquals("driving-license US", upload(activity).let { "${it.documentType} ${it.countryCode}" })
        val sent = DocumentFlow.server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "document-photo")!!
        assertEquals("Ohio", sent.path("region").asText())
    }

    @Test
    fun omittedDocumentStepMovesTheFlowOn() {
        val activity = firstDocumentHint("National ID")
        val omit = DocumentFlow.viewOf<TextView>(activity, R.id.documentHintFragment, R.id.utvOmit)
        assertEquals(activity.getString(R.string.metamap_label_doc_omit_continue), omit.text.toString())
        assertEquals(View.VISIBLE, omit.visibility)
        omit.performClick()
        DocumentFlow.waitFor(activity, R.id.requiredDocumentsFragment)
        val verificationId = MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken()
        assertEquals("national-id", DocumentFlow.server.sent(verificationId, "document-photo")!!.path("documentType").asText())
    }

    @Test
    fun skippedDocumentIsProcessedByTheBackend() {
        DocumentFlow.startFlow()
        val skipVm = DocSkipVm(MetamapRegistry.repository!!.docHintRepository, MetamapRegistry.sdkComponent!!.prefetchDataHolder)
        skipVm.skip(0, "passport")
        DocumentFlow.idleUntil { skipVm.state.value is SkipSuccess || skipVm.state.value is ErrorResult }
        assertTrue(skipVm.state.value.toString(), skipVm.state.value is SkipSuccess)
    }

    /**
     * From the start screen to the first step's hint: Brazil picked in the country list, then
     * [document] in the document list.
     */
    private fun firstDocumentHint(document: String): VerificationActivity {
        val activity = DocumentFlow.startFlow()
        DocumentFlow.viewOf<View>(activity, R.id.startVerificationFragment, R.id.btnActionPrimary).performClick()
        DocumentFlow.viewOf<View>(activity, R.id.selectDocumentFragment, R.id.tvSelectedCountry).performClick()
        DocumentFlow.tapRow(DocumentFlow.viewOf(activity, R.id.countryPickFragment, R.id.rvCountries), R.id.tvItem, "Brazil")
        assertEquals("Brazil", DocumentFlow.viewOf<TextView>(activity, R.id.selectDocumentFragment, R.id.tvSelectedCountry).text.toString())
        DocumentFlow.tapRow(DocumentFlow.viewOf(activity, R.id.selectDocumentFragment, R.id.rvDocuments), R.id.tvTitle, document)
        DocumentFlow.viewOf<View>(activity, R.id.selectDocumentFragment, R.id.btnActionPrimary).performClick()
        assertEquals(document, DocumentFlow.viewOf<TextView>(activity, R.id.documentHintFragment, R.id.tvTitleDocumentHint).text.toString())
        return activity
    }

    /** Sends a photo of the hint's page to the upload screen and returns what the backend processed. */
    private fun upload(activity: VerificationActivity): InputProcessedData {
        val hint = DocumentFlow.screen(activity) as DocumentHintFragment
        val photo = File(activity.cacheDir, "page.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        hint.navigation.navigateTo(
            DocumentUploadFragment.createDocumentUploadStep(DocPageStep(hint.docPage, hint.group, photo.path, photo.path), false, false)
        )
        DocumentFlow.idleUntil { DocumentFlow.screen(activity) is DocumentUploadFragment }
        val upload = DocumentFlow.screen(activity) as DocumentUploadFragment
        DocumentFlow.idleUntil { !upload.docUploadVm.state.value.isLoading }
        return (upload.docUploadVm.state.value as DocUploadState.Success).response as InputProcessedData
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = DocumentFlow.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = DocumentFlow.stopBackend()
    }
}
