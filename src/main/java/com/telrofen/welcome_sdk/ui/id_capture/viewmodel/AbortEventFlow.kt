/*
 * Narrows a source flow to abort events by wrapping each collector in AbortEventCollector on every
 * collect call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AbortEventFlow<T> constructor(
    private val flow: Flow<T>,
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(AbortEventCollector(collector))
    }
}
