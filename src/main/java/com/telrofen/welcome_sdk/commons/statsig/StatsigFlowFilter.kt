package com.telrofen.welcome_sdk.commons.statsig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatsigFlowFilter(
    private val searchPredicate: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this.searchPredicate.collect(StatsigFlowCollector<Any?>(collector))
    }
}
