/*
 * Suspend function object that reads the view model's download flag and either switches the screen
 * to fetching and requests the signed documents, or hands a success result to the result callback
 * through a delayed invocation.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.CoroutineScope

/**
 * Fetches the signed documents when a download was requested, otherwise reports success.
 */
internal class HandleResponseData3(
    private val viewModel: AESViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.uiState.value.downloadDocument) {
            // Sets the fetching state before the fetch call starts.
            viewModel.updateScreenState(AESScreenState.FetchingSignedDocuments)
            viewModel.getSignedDocuments()
        } else {
            val argumentOne = viewModel
            val onResult = argumentOne.onResult
            val aesResult = AESResult(ResultCode.SUCCESS, true)
            argumentOne.invokeWithDelay(onResult, aesResult)
        }
    }
}
