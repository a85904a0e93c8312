/*
 * Forwards the view model's uiState to a new AESUiStateCollector, suspending while it collects.
 */
package com.telrofen.welcome_sdk.ui.aes

internal object AESUiStateObserver {
    suspend fun observe(activity: AESActivity) {
        activity.viewModel.uiState.collect(AESUiStateCollector(activity))
    }
}
