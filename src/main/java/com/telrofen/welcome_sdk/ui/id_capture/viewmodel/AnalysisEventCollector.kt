/*
 * Turns each abort event into an analytics value, a frame log entry and an updated capture UI
 * state on IdCaptureViewModel, then pauses. A shared Ref.BooleanRef carries one flag across events
 * for the fill-the-frame error.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class AnalysisEventCollector constructor(
    private val viewModel: IdCaptureViewModel,
    private val ref: Ref.BooleanRef,
) : FlowCollector<DocumentAnalysisEvent.AnalysisAbortEvent> {

    override suspend fun emit(event: DocumentAnalysisEvent.AnalysisAbortEvent) {
        viewModel.analytics.storeEventValue(event.description)
        viewModel.frameLogger.addFrameLogAndSendConditionally(
            viewModel.documentType,
            event.captureInfo,
            event
        )
        // Events with no matching branch are still recorded above and still wait out the pause
        // below.
        when (event) {
            is DocumentAnalysisEvent.Blur -> viewModel.updateUiState { it.blurUpdate }
            is DocumentAnalysisEvent.Glare -> viewModel.updateUiState { it.glareUpdate }
            is DocumentAnalysisEvent.NotAligned -> {
                viewModel.updateUiState { state ->
                    CaptureUiState.Companion.ErrorMisalignedId(state)
                }
            }
            is DocumentAnalysisEvent.NoDocumentDetected -> {
                viewModel.updateUiState { state ->
                    CaptureUiState.Companion.ErrorFillTheFrame(
                        state,
                        ref.element
                    )
                }
                // The flag is read before it is cleared. The first no-document event after it was
                // set passes true, and later ones pass false.
                ref.element = false
            }
            is DocumentAnalysisEvent.TooDark -> viewModel.updateUiState { state ->
                CaptureUiState.Companion.ErrorTooDark(
                    state
                )
            }

            else -> {}
        }
        // A flow collector handles one emit at a time, so this holds back the upstream source for
        // 1500 ms after every abort event, which limits how often the UI state changes.
        delay(1500L)
    }
}
