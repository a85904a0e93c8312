package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

// Passes an event on only while the view model accepts analyzer events.
class DocumentAnalyzerEventsCollector<T>(
    private val collector: FlowCollector<T>,
    private val model: IdCaptureViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val analysisEvent = value as DocumentAnalysisEvent
        if (model.shouldProcessAnalyzerEvents()) collector.emit(value)
    }
}
