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
 * The upload's result is ignored, so state stays Initial for as long as this ViewModel lives.
 */
internal class LivenessVideoUploadVm(
    internal val videoRepo: VideoLivenessRepo,
    internal val errorMessageRepo: ErrorMessageRepoImpl,
    internal val path: String?,
    internal val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {
    private val _state = MutableStateFlow<LivenessUploadState>(LivenessUploadState.Initial)
    val state: StateFlow<LivenessUploadState> = _state

    init {
        // It runs once per ViewModel on a background dispatcher, using the prefetch token and the
        // file path.
        viewModelScope.launch(Dispatchers.Default) {
            videoRepo.upload(prefetchDataHolder.getPrefetchToken(), path!!)
        }
    }
}
