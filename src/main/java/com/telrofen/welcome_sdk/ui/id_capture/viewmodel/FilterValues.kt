package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Drops the analyzer's errors while the screen is not scanning automatically. */
class FilterValues<T>(
    private val flow: Flow<T>,
    private val model: IdCaptureViewModel,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect { if (!model.isManualCaptureMode && model.shouldProcessAnalyzerEvents()) collector.emit(it) }
    }
}
