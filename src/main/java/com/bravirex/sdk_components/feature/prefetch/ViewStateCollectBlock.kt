package com.bravirex.sdk_components.feature.prefetch

import collectors.FlowCollectorAdapter
import handlers.ViewStateHandler

/**
 * Suspends for as long as the socket's view-state flow is collected.
 */
internal suspend fun DataPrefetchVm.collectViewState() {
    socketManager.viewState.collect(
        FlowCollectorAdapter(
            ViewStateHandler(17, this),
            5
        )
    )
}
