/*
 * Passes through only values that are DocumentAnalysisEvent.AnalysisAbortEvent instances at
 * runtime and silently drops any other T, whatever its declared type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/** Forwards only analysis-abort events to the downstream collector. */
class AbortEventCollector<T> constructor(
    private val collector: FlowCollector<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is DocumentAnalysisEvent.AnalysisAbortEvent) {
            collector.emit(value)
        }
    }
}
