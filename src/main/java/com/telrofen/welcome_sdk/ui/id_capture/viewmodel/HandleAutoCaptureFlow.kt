package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each event of [flow] on as a [DocumentAnalysisEvent.CaptureCandidate].
 */
class HandleAutoCaptureFlow(private val flow: Flow<DocumentAnalysisEvent?>) :
    Flow<DocumentAnalysisEvent.CaptureCandidate> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>) {
        flow.collect(CaptureCandidateCollector(collector))
    }
}

/**
 * Casts every received event to a capture candidate before handing it to [downstream].
 */
class CaptureCandidateCollector(
    private val downstream: FlowCollector<DocumentAnalysisEvent.CaptureCandidate>
) : FlowCollector<DocumentAnalysisEvent?> {

    override suspend fun emit(value: DocumentAnalysisEvent?) {
        downstream.emit(value as DocumentAnalysisEvent.CaptureCandidate)
    }
}
