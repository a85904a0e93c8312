/*
 * Wraps a flow so every collection passes its values through a filtering collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupRecordingAndStreamingFilter<T>(private val upstream: Flow<T>) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call gets a fresh wrapper, so separate collections share no state.
        upstream.collect(SetupRecordingAndStreamingFilterCollector(collector))
    }
}
