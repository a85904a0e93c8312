package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that keeps only the bounds-detected events of the upstream flow.
 */
class FirstClassificationFilter<T>(private val flow: Flow<T>) : Flow<T> {

    suspend override fun collect(collector: FlowCollector<T>) {
        flow.collect(FirstClassificationCollector<T>(collector))
    }
}
