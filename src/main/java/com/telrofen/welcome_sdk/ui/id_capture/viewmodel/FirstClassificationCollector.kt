package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only bounds-detected document analysis events to the downstream collector.
 */
class FirstClassificationCollector<T>(private val collector: FlowCollector<T>) :
    FlowCollector<T> {

    suspend override fun emit(value: T) {
        if (value is DocumentAnalysisEvent.BoundsDetected) {
            collector.emit(value)
        }
    }
}
