/*
 * Filters a flow by audio permission state, forwarding GRANTED and DENIED values to the downstream
 * collector and dropping any other value.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the two accepted audio permission states.
class SetupRecordingAndStreamingFilterCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null passes this cast, then matches neither state and is dropped.
        val state = value as AudioPermissionState?
        if (state == AudioPermissionState.GRANTED || state == AudioPermissionState.DENIED) {
            downstream.emit(value)
        }
    }
}
