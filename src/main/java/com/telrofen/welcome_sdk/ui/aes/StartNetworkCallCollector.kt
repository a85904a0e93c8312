/*
 * Turns each state emitted by a network call flow into a screen update or a callback. Loading is
 * ignored. A success carrying a ResponseSignDocument goes to onSuccess, and any other payload goes
 * to the view model on the Main dispatcher. An error maps the current screen state to a matching
 * failure state. It then reports an error result unless it has switched to the no-internet state.
 */
package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class StartNetworkCallCollector(
  private val onSuccess: (Any?) -> Unit,
  private val viewModel: AESViewModel,
) : FlowCollector<NetworkCallState<*>> {
    override suspend fun emit(value: NetworkCallState<*>) {
        handleState(value)
    }

    private suspend fun handleState(state: NetworkCallState<*>) {
        // The state is read once, before the when, so the error branch decides from the screen
        // state at the moment the emission arrives.
        val uiState = viewModel.uiState.value
        when (state) {
            is NetworkCallState.Loading -> Unit

            is NetworkCallState.Success<*> -> {
                when (state.data) {
                    is ResponseSignDocument -> {
                        // This is called in the collector's own context, without switching to
                        // Main.
                        onSuccess(state.data)
                    }

                    else -> {
                        withContext(Dispatchers.Main) {
                            viewModel.handleResponseData(state.data)
                        }
                    }
                }
            }

            is NetworkCallState.Error -> {
                if (uiState.aesScreenState is LastAPICallState) {
                    if (state.throwable.isNoConnectivityException()) {
                        uiState.aesScreenState.let {
                            // The interrupted state is passed into NoInternetConnection.
                            viewModel.updateScreenState(AESScreenState.NoInternetConnection(it))
                        }
                        // Returning here skips both the failure mapping and the error result
                        // below.
                        return
                    }
                }
                when (uiState.aesScreenState) {
                    AESScreenState.SigningDocument -> {
                        viewModel.updateScreenState(AESScreenState.SigningFailed)
                    }

                    AESScreenState.FetchingUnsignedDocuments -> {
                        viewModel.updateScreenState(AESScreenState.FetchingUnsignedDocumentsFailed)
                    }

                    AESScreenState.GeneratingUploadLink -> {
                        viewModel.updateScreenState(AESScreenState.GeneratingUploadLinkFailed)
                    }

                    else -> {
                        viewModel.updateScreenState(AESScreenState.EmptyState)
                    }
                }

                // This runs for every other error, including a lost connection while the state is
                // not a LastAPICallState, and sends ERROR with false through onResult.
                viewModel.invokeWithDelay(
                    onResult = viewModel.onResult,
                    data = AESResult(ResultCode.ERROR, false)
                )
            }
        }
    }

}
