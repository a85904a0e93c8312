package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the candidate with the best score, starting from the first [candidate]. */
internal class BetterCaptureJobCollector(
    private val candidate: DocumentAnalysisEvent.CaptureCandidate,
    private val viewModel: IdCaptureViewModel,
) : FlowCollector<DocumentAnalysisEvent.CaptureCandidate> {

    override suspend fun emit(value: DocumentAnalysisEvent.CaptureCandidate) {
        val best = viewModel.captureResultHolder.autoCaptureCandidate ?: candidate
        if ((value.captureInfo.score ?: 0f) > (best.captureInfo.score ?: 0f)) {
            viewModel.captureResultHolder.updateAutoCapture(value)
        }
    }
}
