/*
 * Uploads the video at path with the prefetch token as soon as the view model is created, on the
 * Default dispatcher. The upload result is then mapped to a single VerificationState that the
 * fragment collects.
 */
package com.bravirex.sdk_components.featue_common.ui.liveness

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import country.selection.DetailsLoader
import repos.BiometricRuntimeRepo
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.ErrorDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.prefetch.PrefetchDataHolder
import states.VerificationState

internal class VideoUploadVm(
    private val videoRepo: DetailsLoader,
    private val path: String?,
    private val prefetchDataHolder: PrefetchDataHolder,
    val biometricRuntimeRepo: BiometricRuntimeRepo
) : ViewModel() {

    private val _state =
        MutableStateFlow<VerificationState>(VerificationState.Initial)
    val state: StateFlow<VerificationState> = _state

    init {
        viewModelScope.launch(Dispatchers.Default) {
            val result =
                videoRepo.upload(
                    prefetchDataHolder.getPrefetchToken(),
                    path!!
                )
            // Both a null error and an INPUT_LOCKED error map to Success, and any other error
            // becomes Error. For example, a NO_FACE error with voice details first copies their
            // text into biometricRuntimeRepo and then yields Error.
            _state.value = when {
                result.error == null -> {
                    VerificationState.Success
                }
                result.error!!.type == MediaVerificationError.INPUT_LOCKED -> {
                    VerificationState.Success
                }
                else -> {
                    val errorText =
                        (result.error?.details as? ErrorDetails.VoiceLivenessErrorDetails)?.text
                    // When the details are not voice liveness details, errorText is null and the
                    // repo text is left unchanged.
                    errorText?.let {
                        biometricRuntimeRepo.text = it
                    }
                    VerificationState.Error(result.error!!)
                }
            }
        }
    }
}
