/*
 * Narrows a flow of document analysis events to a flow of AnalysisAbortEvent. Collection is cold:
 * each call to collect collects the upstream flow again, through an
 * IdCaptureViewModelProcessAnalyzerErrorsMap2 that casts every value before passing it on. After
 * the upstream flow completes, collect updates a counter in the companion object that all
 * instances share.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelProcessAnalyzerErrorsMap1(
    private val flow: Flow<DocumentAnalysisEvent>,
) : Flow<DocumentAnalysisEvent.AnalysisAbortEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent>) {

        // Each upstream value goes through Map2.emit, which casts it. A value that is not an
        // AnalysisAbortEvent throws ClassCastException there and ends the collection.
        flow.collect(IdCaptureViewModelProcessAnalyzerErrorsMap2(collector = collector))
        // Opaque counters; they do not affect the collected values
        val next = seed + 45
        // With seed still 0, next is 45, state becomes 45, and the odd value skips the throw.
        state = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    companion object {
        private var seed: Int = 0

        private var state: Int = 1
    }
}
