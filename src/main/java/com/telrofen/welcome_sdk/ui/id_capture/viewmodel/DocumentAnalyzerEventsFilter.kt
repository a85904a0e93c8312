/*
 * Wraps an upstream analysis event flow, dropping events the view model currently declines.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalyzerEventsFilter(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val model: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collect starts a new upstream collection, and the model is asked about every event
        // as it is emitted.
        flow.collect(DocumentAnalyzerEventsCollector(collector, model))
    }
}
