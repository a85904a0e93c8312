/*
 * Suspends while collecting the socket manager's view state, passing values through an adapter to
 * a ViewStateCollector built with this view model.
 */
package com.bravirex.sdk_components.feature.prefetch

import collectors.FlowCollectorAdapter
import app.state.ViewStateCollector

internal suspend fun DataPrefetchViewModel.collectViewState() {
    socketManager.viewState.collect(
        FlowCollectorAdapter(
            ViewStateCollector(17, this),
            5
        )
    )
}
