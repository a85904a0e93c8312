/*
 * Tracks the state of a liveness video upload. The flow starts at Initial, and construction
 * launches loadVerificationState right away, so observers only need to collect state.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.repo.ErrorMessageRepoImpl
import com.bravirex.sdk_components.feature_data.video_liveness.data.repo.VideoLivenessRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.prefetch.PrefetchDataHolder
import states.LivenessUploadState

/**
 * Uploads the video once and publishes the result through [state] (see loadVerificationState).
 */
internal class LivenessVideoUploadVm(
    internal val videoRepo: VideoLivenessRepo,
    internal val errorMessageRepo: ErrorMessageRepoImpl,
    internal val path: String?,
    internal val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {
    internal val mutableState = MutableStateFlow<LivenessUploadState>(LivenessUploadState.Initial)
    val state: StateFlow<LivenessUploadState> = mutableState

    init {
        // This work runs off the main thread on viewModelScope, so it is cancelled when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.Default) {
            loadVerificationState()
        }
    }
}
