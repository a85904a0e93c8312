/*
 * Uploads one selfie file and publishes the outcome as a `State` flow for `SelfieUploadFragment`
 * to render. The work starts once, in `init`: it fetches the prefetch token and then uploads the
 * file with that token. The result becomes either `Success` or `Failure`.
 */
package com.bravirex.sdk_components.feature.selfie

import com.bravirex.sdk_components.analytics.Analytics.track as trackEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature_data.selfie.data.repo.SelfieRepo
import app.dynamicinput.AnalyticsEventType as EventData
import app.analytics.AnalyticsEventFactory as AnalyticsEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.prefetch.PrefetchDataHolder
import state.Failure
import state.Loading
import state.State
import state.Success

internal class SelfieUploadVm(
    path: String,
    private val selfieRepo: SelfieRepo,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    /**
     * The flow starts as `Loading` and changes exactly once, to `Success` or `Failure`.
     */
    val uiState: MutableStateFlow<State> = MutableStateFlow(Loading)

    init {
        uiState.value = Loading
        // The coroutine runs in `viewModelScope`. If the view model is cleared before the upload
        // returns, the work is cancelled and no final state is set.
        viewModelScope.launch(Dispatchers.Main) {
            val prefetchToken = prefetchDataHolder.getPrefetchToken()
            val selfieUploadResult = selfieRepo.upload(prefetchToken, path)

            // A locked input is treated as a successful upload
            if (selfieUploadResult.error == null ||
                selfieUploadResult.error.type == MediaVerificationError.INPUT_LOCKED
            ) {
                // The analytics event is sent only on the success path, and that includes the
                // `INPUT_LOCKED` case.
                trackEvent(AnalyticsEvent("selfie", EventData(15)))
                uiState.value = Success
            } else {
                // The `Failure` keeps the repository's error, and the fragment branches on its
                // `type`.
                uiState.value = Failure(selfieUploadResult.error)
            }
        }
    }
}
