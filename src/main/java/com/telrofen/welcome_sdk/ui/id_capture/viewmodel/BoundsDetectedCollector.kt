/*
 * Sends the first detected document frame to the view model's analytics and then cancels the given
 * scope's context. Any detection after that reaches no collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Pass the scope that runs this collection, because emit cancels that scope's context and not only
 * this collector.
 */
internal class BoundsDetectedCollector(
    private val model: IdCaptureViewModel,
    private val scope: CoroutineScope,
) : FlowCollector<DocumentAnalysisEvent.BoundsDetected> {

    override suspend fun emit(value: DocumentAnalysisEvent.BoundsDetected) {
        model.analytics.sendCaptureFrameDetected(value)
        // Only the first detected frame is reported; stop collecting afterwards.
        scope.coroutineContext.cancel(null)
    }
}
