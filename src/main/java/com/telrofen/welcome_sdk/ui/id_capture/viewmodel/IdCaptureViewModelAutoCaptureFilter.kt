/*
 * Turns a flow of document analysis events into an untyped flow by collecting the source through
 * IdCaptureViewModelAutoCaptureFilterCollector, which decides for each event whether it reaches
 * the downstream collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdCaptureViewModelAutoCaptureFilter(
    private val source: Flow<@JvmSuppressWildcards DocumentAnalysisEvent>
) : Flow<@JvmSuppressWildcards Any?> {
    override suspend fun collect(
        collector: FlowCollector<@JvmSuppressWildcards Any?>) {
        // Suspends until the source flow completes, and each event goes to the wrapping collector
        // rather than straight downstream.
        source.collect(
            IdCaptureViewModelAutoCaptureFilterCollector(collector)
        )
        val i1 = counterA + 123
        counterB = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var counterA = 0
        private var counterB = 1
    }


}
