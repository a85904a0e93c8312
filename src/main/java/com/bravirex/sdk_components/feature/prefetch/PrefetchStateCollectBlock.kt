/*
 * Suspends while collecting the socket manager's prefetch state, passing values through an adapter
 * to a PrefetchDataCollector bound to this view model.
 */
package com.bravirex.sdk_components.feature.prefetch

import collectors.FlowCollectorAdapter

internal suspend fun DataPrefetchViewModel.collectPrefetchState() {
    socketManager.prefetchState.collect(
        FlowCollectorAdapter(
            PrefetchDataCollector(
                viewModel = this
            ),
            5
        )
    )
}
