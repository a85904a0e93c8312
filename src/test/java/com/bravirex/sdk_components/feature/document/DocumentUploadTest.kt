package com.bravirex.sdk_components.feature.document

import androidx.navigation.fragment.NavHostFragment
import app.joinroom.InputProcessedData
import app.metamap.registry.MetamapRegistry
import app.state.ErrorResult
import app.state.SkipSuccess
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Passport
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.feature.document.fragment.DocumentUploadFragment
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import states.DocUploadState

/**
 * Document photo from the gallery: the preview screen's step opens the upload screen, whose view
 * model posts the page to the media host; the document-photo input's processed event completes it
 * and the flow moves on. A skipped document goes to the input's skip call instead.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentUploadTest {

    @Test
    fun galleryPassportPageIsUploadedAndProcessed() {
        val activity = DocumentFlow.startFlow()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val photo = File(activity.cacheDir, "passport.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
        val page = DocPage(Passport(Country("BR", "Brazil", 0, true, null)), 1)
        val current = navHost.childFragmentManager.primaryNavigationFragment as BaseVerificationFragment
        current.navigation.navigateTo(
            DocumentUploadFragment.createDocumentUploadStep(DocPageStep(page, 0, photo.path, photo.path), false, false)
        )
        DocumentFlow.idleUntil { navHost.childFragmentManager.primaryNavigationFragment is DocumentUploadFragment }

        val upload = navHost.childFragmentManager.primaryNavigationFragment as DocumentUploadFragment
        DocumentFlow.idleUntil { !upload.docUploadVm.state.value.isLoading }
        val processed = (upload.docUploadVm.state.value as DocUploadState.Success).response as InputProcessedData
        assertEquals("passport", processed.documentType)
        assertEquals("BR", processed.countryCode)
        assertEquals(true, processed.isCompleted)
        DocumentFlow.idleUntil { navHost.navController.currentDestination?.id != R.id.documentUploadFragment }
        assertEquals(R.id.emailSubmissionFragment, navHost.navController.currentDestination?.id)
    }

    @Test
    fun skippedDocumentIsProcessedByTheBackend() {
        DocumentFlow.startFlow()
        val skipVm = DocSkipVm(MetamapRegistry.repository!!.docHintRepository, MetamapRegistry.sdkComponent!!.prefetchDataHolder)
        skipVm.skip(0, "passport")
        DocumentFlow.idleUntil { skipVm.state.value is SkipSuccess || skipVm.state.value is ErrorResult }
        assertTrue(skipVm.state.value.toString(), skipVm.state.value is SkipSuccess)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = DocumentFlow.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = DocumentFlow.stopBackend()
    }
}
