/*
 * Takes every upload input except the bitmap from the view model's state when invoke runs, so the
 * ID type, document type and manual-capture flag must be set beforehand.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.CoroutineScope

/** Runs injection detection, then stores and uploads the captured document (IdCaptureViewModel.startDocumentUpload). */
internal class DocumentUploadResult(
    private val viewModel: IdCaptureViewModel,
    private val bitmap: Bitmap,
) {
    suspend fun invoke(scope: CoroutineScope): IdScanResult {
        viewModel.performInjectionDetection(scope)
        // Only a manual capture becomes MANUAL; every other case is uploaded as AUTO.
        val captureType =
            if (viewModel.captureResultHolder.isManualCapture()) CaptureType.MANUAL else CaptureType.AUTO
        return viewModel.idCaptureRepository.storeAndUpload(
            viewModel.selectedIdType, viewModel.documentType, captureType, bitmap,
        )
    }
}
