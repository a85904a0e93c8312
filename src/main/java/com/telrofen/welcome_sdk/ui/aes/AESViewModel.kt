package com.telrofen.welcome_sdk.ui.aes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.results.AESResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.RequestBody

/**
 * Drives the e-signature screen: fetches the documents to sign (after an optional upload), signs
 * them once the user accepts, optionally fetches the signed copies, and hands the result on.
 */
class AESViewModel(
    private val uploadDocument: Boolean,
    downloadDocument: Boolean,
    val onResult: (AESResult) -> Unit
) : ViewModel() {

    private val okHttpClient = OkHttpClient()

    private val _uiState = MutableStateFlow(AESUiState(downloadDocument = downloadDocument))
    val uiState: StateFlow<AESUiState> = _uiState.asStateFlow()

    private val _finish = MutableStateFlow(false)
    val finish: StateFlow<Boolean> = _finish.asStateFlow()

    private var uploadUrl: String? = null

    fun start() {
        if (uploadDocument) {
            updateScreenState(AESScreenState.GeneratingUploadLink)
            startNetworkCall({ AESViewModelGetUploadUrl().getUploadUrl() })
        } else {
            startDownloadingDocuments()
        }
    }

    fun updateScreenState(state: AESScreenState) {
        _uiState.update { it.copy(aesScreenState = state) }
    }

    /** The continue button works once every box is checked. */
    fun updateContinueButton(allChecked: Boolean) {
        _uiState.update { it.copy(isContinueButtonEnabled = allChecked) }
    }

    fun getSignedDocuments() {
        startNetworkCall({ SignedDocumentsFetcher().execute() })
    }

    fun signDocuments() {
        val documents = _uiState.value.pdfDocuments
        if (documents.isEmpty()) return
        updateScreenState(AESScreenState.SigningDocument)
        startNetworkCall(signDocument(documents.first().document.documentRef)) {
            updateScreenState(AESScreenState.SigningSuccess)
            viewModelScope.launch(Dispatchers.Main) { HandleResponseData3(this@AESViewModel)(this) }
        }
    }

    /** Uploads the chosen PDF to the upload link the server gave. */
    fun uploadPDF(body: RequestBody) {
        val url = uploadUrl ?: return
        updateScreenState(AESScreenState.UploadingDocument)
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(
            Dispatchers.IO,
            block = AESViewModelUploadPdfAction(url, body, this, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Repeats the call a lost connection interrupted. */
    fun retry() {
        when ((_uiState.value.aesScreenState as? AESScreenState.NoInternetConnection)?.getLastAPICall()) {
            AESScreenState.FetchingUnsignedDocuments -> startDownloadingDocuments()
            AESScreenState.FetchingSignedDocuments -> {
                updateScreenState(AESScreenState.FetchingSignedDocuments)
                getSignedDocuments()
            }
            AESScreenState.GeneratingUploadLink -> start()
            AESScreenState.SigningDocument -> signDocuments()
            else -> Unit
        }
    }

    fun handleResponseData(data: Any?) {
        when (data) {
            is ResponseDocumentUploadUrl -> {
                uploadUrl = data.url
                updateScreenState(AESScreenState.GeneratingUploadLinkSuccess)
                updateScreenState(AESScreenState.UploadDocument)
            }
            is ResponseDocuments -> {
                if (_uiState.value.aesScreenState == AESScreenState.FetchingSignedDocuments) {
                    _uiState.update {
                        it.copy(
                            aesScreenState = AESScreenState.SignedDocumentsFetched,
                            pdfDocuments = data.pages.map { document -> DocumentState(document, true) }
                        )
                    }
                    viewModelScope.launch { invokeWithDelay(onResult, AESResult(com.telrofen.welcome_sdk.results.ResultCode.SUCCESS, true)) }
                } else {
                    _uiState.update {
                        it.copy(
                            aesScreenState = AESScreenState.UnsignedDocumentsFetched,
                            pdfDocuments = data.pages.map { document -> DocumentState(document) }
                        )
                    }
                }
            }
        }
    }

    /** Shows the outcome for a moment, then hands the result on and closes the screen. */
    suspend fun invokeWithDelay(onResult: (AESResult) -> Unit, data: AESResult) {
        delay(RESULT_DELAY_MILLIS)
        onResult(data)
        _finish.value = true
    }

    private fun startDownloadingDocuments() {
        updateScreenState(AESScreenState.FetchingUnsignedDocuments)
        @Suppress("UNCHECKED_CAST")
        startNetworkCall(UnsignedDocumentsLambda(null) as suspend () -> Flow<*>)
    }

    private fun startNetworkCall(call: suspend () -> Flow<*>, onSuccess: (Any?) -> Unit = {}) {
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (call() as Flow<NetworkCallState<*>>).collect(StartNetworkCallCollector(onSuccess, this@AESViewModel))
        }
    }

    companion object {
        private const val RESULT_DELAY_MILLIS = 1500L

        @JvmStatic
        @JvmName("okHttpClientOf")
        fun `access$getOkHttpClient$p`(viewModel: AESViewModel): OkHttpClient = viewModel.okHttpClient

        @JvmStatic
        @JvmName("updateScreenStateOf")
        fun `access$updateScreenState`(viewModel: AESViewModel, state: AESScreenState) = viewModel.updateScreenState(state)

        @JvmStatic
        @JvmName("startDownloadingDocumentsOf")
        fun `access$startDownloadingDocuments`(viewModel: AESViewModel) = viewModel.startDownloadingDocuments()
    }
}
