/*
 * Runs the view-state and prefetch-state collectors concurrently and suspends the caller until
 * both coroutines complete.
 */
package com.bravirex.sdk_components.feature.prefetch

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun DataPrefetchViewModel.verificationFlowScope() = coroutineScope {
    launch {
        collectViewState()
    }
    launch {
        collectPrefetchState()
    }
}
