/*
 * Uploads a video once, when the view model is created, and publishes the outcome as a
 * VideoKYCState flow that starts as FailedState. The upload runs on the IO dispatcher inside
 * viewModelScope. It sends the prefetch token and uses the session id as the video path, and the
 * response's error decides the next state.
 */
package com.bravirex.sdk_components.feature.videokyc.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature_data.videokyc.repo.VideoKYCRepo
import dispatchers.CoroutineDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kycstate.VideoKYCState
import app.prefetch.PrefetchDataHolder

internal class VideoKYCViewModel(
    private val videoRepo: VideoKYCRepo,
    private val sessionId: String?,
    private val prefetchDataHolder: PrefetchDataHolder,
    dispatcher: CoroutineDispatcherProvider
) : ViewModel() {

    private val mutableState = MutableStateFlow<VideoKYCState>(VideoKYCState.FailedState)
    val state = mutableState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // sessionId!! throws if the session id is null, so the coroutine fails before any
            // state is set.
            val response = videoRepo.upload(
                token = prefetchDataHolder.getPrefetchToken(),
                videoPath = sessionId!!
            )
            // A null error and an INPUT_LOCKED error both lead to ReadyState; any other error is
            // carried inside ErrorState.
            mutableState.value = when (response.error) {
                null -> VideoKYCState.ReadyState
                else -> if (response.error.type == MediaVerificationError.INPUT_LOCKED) {
                    VideoKYCState.ReadyState
                } else {
                    VideoKYCState.ErrorState(response.error)
                }
            }
        }
    }
}
