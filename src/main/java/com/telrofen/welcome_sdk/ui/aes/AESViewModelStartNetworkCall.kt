/*
 * Wraps a suspending flow factory and a per-value callback; invoking the object collects the flow
 * and feeds each value to the callback in order.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AESViewModelStartNetworkCall<T>(
    private val buildConfig: suspend () -> Flow<T>,
    private val apiManager: (T) -> Unit,
    private val model: AESViewModel,
) {
    // Runs the network call and hands every emitted value to apiManager.
    internal suspend operator fun invoke(scope: CoroutineScope) {
        // Builds a fresh flow on each invoke and suspends until it completes; exceptions from the
        // flow or the callback propagate to the caller.
        buildConfig().collect(
            object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    apiManager(value)
                }
            }
        )
    }
}
