package com.bravirex.sdk_components.feature.document

import app.metamap.registry.MetamapRegistry
import com.bravirex.sdk_components.feature.document.viewmodel.IxveNiaViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import states.ConsentUploadState

/**
 * Additional consents: the consent that the created verification carries is signed through the
 * consent screen's view model, posted to additional-consents, and the input's processed event ends it.
 */
@RunWith(RobolectricTestRunner::class)
class IxveNiaTest {

    @Test
    fun signedConsentIsProcessedByTheBackend() {
        DocumentFlow.startFlow()
        val viewModel = IxveNiaViewModel(
            MetamapRegistry.repositoryModule!!.docUploadRepository,
            MetamapRegistry.prefetchModule!!.prefetchDataHolder,
            MetamapRegistry.coreModule!!.getCoroutineDispatcherProvider()
        )
        assertEquals("document-photo", viewModel.prefetchDataHolder.prefetchedData!!.consentData!!.single().stepId)

        viewModel.uploadConsent("2026-12-14T02:00:00.000Z")
        DocumentFlow.idleUntil { viewModel.state.value != ConsentUploadState.Loading }
        assertEquals(ConsentUploadState.Success, viewModel.state.value)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = DocumentFlow.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = DocumentFlow.stopBackend()
    }
}
