/*
 * After a 1.5 second delay, passes the view model's document analyzer events through abort
 * handling, then a mapping step, then conflation and value filtering. The results go to a
 * collector that receives the camera-facing flag reference.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate

import kotlin.jvm.internal.Ref

class ProcessAnalyzerErrors1(
    private val values: IdCaptureViewModel,
    private val cameraFacingRef: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait before starting to collect analyzer errors.
        delay(1500L)
        // Conflate is applied before FilterValues, so a slow collector gets only the latest mapped
        // event and events in between are dropped.
        FilterValues(
            IdCaptureViewModelProcessAnalyzerErrorsMap1(
                AbortEventFlow(
                    values.documentAnalyzerEvents
                )
            ).conflate(),
            values
        ).collect(
            AnalysisEventCollector(
                values,
                cameraFacingRef
            )
        )
    }
}
