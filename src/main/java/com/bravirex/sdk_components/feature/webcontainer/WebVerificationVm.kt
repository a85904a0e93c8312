/*
 * Holds the web verification screen's state, which starts in LoadingState, and starts a watchdog
 * that switches stateFlow to TimeoutState unless loadingFinished is true when the delay ends.
 */
package com.bravirex.sdk_components.feature.webcontainer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.prefetch.PrefetchDataHolder
import webview.LoadingState
import webview.TimeoutState
import webview.WebState
import webview.WebViewState

internal class WebVerificationVm(
    val webVerificationStep: WebVerificationStep,
    val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {
    val stateFlow = MutableStateFlow<WebViewState>(LoadingState)
    var loadingFinished: Boolean = false
    val webState = MutableStateFlow(WebState.Idle)

    init {
        // Switch to the timeout state if loading has not finished within 30 seconds
        viewModelScope.launch {
            delay(30000L)
            // The flag is read only once. If it becomes true later, nothing changes. If
            // viewModelScope is cancelled first, no timeout is set.
            if (!loadingFinished)
                stateFlow.value = TimeoutState
        }
    }
}
