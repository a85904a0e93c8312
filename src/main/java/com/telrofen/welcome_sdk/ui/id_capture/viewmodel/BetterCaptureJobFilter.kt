package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Lets through only the capture candidates of the upstream flow. */
class BetterCaptureJobFilter(
    private val flow: Flow<DocumentAnalysisEvent>,
) : Flow<DocumentAnalysisEvent?> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent?>) {
        flow.collect { if (it is DocumentAnalysisEvent.CaptureCandidate) collector.emit(it) }
    }
}
