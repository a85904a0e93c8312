package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only capture candidates and orientation events to the
 * downstream collector and drops all other events.
 */
class EventFilterCollector<T> constructor(
    private val coroutineStartGroup: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (value) {
            is DocumentAnalysisEvent.CaptureCandidate, is DocumentAnalysisEvent.Orientation -> coroutineStartGroup.emit(value)
        }
    }
}
