/*
 * Runs skip and omit requests for a document step on the IO dispatcher and publishes the outcome
 * through one state flow. Both read the verification id from prefetchDataHolder, which must
 * already hold prefetched data or the call throws inside the coroutine. An error of type
 * INPUT_SKIPPED counts as success, and any other error becomes ErrorResult. The final value is set
 * on the main dispatcher.
 */
package com.bravirex.sdk_components.feature.document.doc_hint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature_data.document.data.repo.DocHintRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.prefetch.PrefetchDataHolder
import app.state.DocumentFlowResult
import app.state.ErrorResult
import state.Idle
import state.Loading
import app.state.SkipSuccess
import app.joinroom.InputProcessedData

internal class DocSkipVm(
    private val docHintRepository: DocHintRepository,
    private val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    private val _state = MutableStateFlow<DocumentFlowResult>(Idle)

    /**
     * Sets Loading synchronously before the request starts; omit does not, so observers see no
     * loading state for it.
     */
    fun skip(position: Int, id: String) {
        _state.value = Loading
        viewModelScope.launch(Dispatchers.IO) {
            val verificationId = prefetchDataHolder.prefetchedData!!.verificationId
            val response = docHintRepository.skip(
                verificationId,
                id,
                position
            )

            _state.value = withContext(Dispatchers.Main) {
                val error = response.error
                if (error != null && error.type != MediaVerificationError.INPUT_SKIPPED) {
                    ErrorResult(error)
                } else {
                    // The response data must be null or an InputProcessedData, or this cast
                    // throws.
                    SkipSuccess(response.data as InputProcessedData?)
                }
            }
        }
    }

    fun omit(
        position: Int,
        id: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val verificationId = prefetchDataHolder.prefetchedData!!.verificationId
            // omitStep takes position before id, the reverse of skip's argument order.
            val response = docHintRepository.omitStep(
                verificationId,
                position,
                id
            )

            _state.value = withContext(Dispatchers.Main) {
                val error = response.error
                if (error != null && error.type != MediaVerificationError.INPUT_SKIPPED) {
                    ErrorResult(error)
                } else {
                    SkipSuccess(null)
                }
            }
        }
    }

    /**
     * This is the same flow object that skip and omit write to.
     */
    internal val state = _state
}
