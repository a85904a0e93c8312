/*
 * Applies each emitted AESUiState to AESActivity by setting the screen state, passing the size of
 * the PDF document list to the adapter as its document count, and enabling or disabling both
 * continue buttons.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class AESUiStateCollector(private val activity: AESActivity):FlowCollector<AESUiState>{
    companion object {
        private var counter = 0
        private var offset = 1
    }

    override suspend fun emit(value: AESUiState) {
        counter = (offset + 45) % 128
        activity.updateViewState(value.aesScreenState)
        activity.rvAdapter.updatedNumberOfDocs(value.pdfDocuments.size)
        with(activity.binding) {
            btnContinue.isEnabled = value.isContinueButtonEnabled
            uploadLayout.aesUploadContinueBtn.isEnabled = value.isAesUploadContinueBtnEnabled
        }
    }
}
