package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

// Keeps watching the camera's analysis events after an auto capture, passing them on for the given candidate.
internal class BetterCaptureJob(
    private val viewModel: IdCaptureViewModel,
    private val candidate: DocumentAnalysisEvent.CaptureCandidate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val analysisEvents = viewModel.incodeCamera.analysisEvents
        val filtered = BetterCaptureJobFilter(analysisEvents)
        val flow = HandleAutoCaptureFlow(filtered).conflate()
        flow.collect(BetterCaptureJobCollector(candidate, viewModel))
    }
}
