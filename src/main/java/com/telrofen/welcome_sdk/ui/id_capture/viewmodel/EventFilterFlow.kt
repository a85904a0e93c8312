package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow of [DocumentAnalysisEvent]s that lets through only capture
 * candidates and orientation events from the upstream flow.
 */
class EventFilterFlow(
    private val upstream: Flow<DocumentAnalysisEvent>,
) : Flow<DocumentAnalysisEvent> {

    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        upstream.collect(EventFilterCollector(collector))
    }
}
