package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes orientation changes and auto-capture candidates from the
 * document analyzer on to the [IdCaptureViewModel].
 */
internal class AnalyzerCaptureCollector(
    private val model: IdCaptureViewModel,
) : FlowCollector<DocumentAnalysisEvent> {

    override suspend fun emit(value: DocumentAnalysisEvent) {
        when (value) {
            is DocumentAnalysisEvent.Orientation -> model.switchOrientationIfNeeded(value.isVertical())
            is DocumentAnalysisEvent.CaptureCandidate -> model.handleAutoCaptureObtained(value)
            else -> return
        }
    }
}
