/*
 * Uploads the given file in the view model's coroutine scope, with the prefetch token, then sets
 * the state to a verification error or success.
 */
package com.bravirex.sdk_components.feature.esign

import androidx.lifecycle.viewModelScope
import esign.ESignViewModel
import esign.SuccessState2
import esign.VerificationErrorState
import kotlinx.coroutines.launch

internal fun ESignViewModel.upload(fileName: String) {
    viewModelScope.launch {
        val pfToken = prefetchDataHolder.getPrefetchToken()
        val res = esignImageUpload.upload(pfToken, fileName)
        // A non-null error on the result wins; otherwise the shared success instance is published.
        state.value = res.error?.let { e -> VerificationErrorState(e) } ?: SuccessState2.INSTANCE
    }
}
