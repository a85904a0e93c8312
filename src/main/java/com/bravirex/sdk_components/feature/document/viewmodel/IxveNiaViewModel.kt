/*
 * Uploads the first consent record from prefetched data together with a caller-supplied upload
 * time, and publishes Initial, Loading, then Success or Error. The upload runs on the injected
 * default dispatcher. The runtime repository is resolved lazily from the registry and is not used
 * by the upload.
 */
package com.bravirex.sdk_components.feature.document.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.metamap.registry.MetamapRegistry
import app.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import dispatchers.CoroutineDispatcherProvider
import country.selection.IxveNiaRuntimeRepo
import states.ConsentUploadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class IxveNiaViewModel(
    val docUploadRepository: DocUploadRepository,
    val prefetchDataHolder: PrefetchDataHolder,
    private val dispatcher: CoroutineDispatcherProvider,
) : ViewModel() {

    /**
     * Using lazy delays the registry lookup until the first read of value, so the view model can
     * be built before MetamapRegistry.repository is set. The !! throws at that first read if it is
     * still null.
     */
    val ixveNiaRuntimeRepo: Lazy<IxveNiaRuntimeRepo> = lazy {
        MetamapRegistry.repository!!.ixveNiaRuntimeRepo
    }

    val state: MutableStateFlow<ConsentUploadState> = MutableStateFlow(ConsentUploadState.Initial)
    fun uploadConsent(uploadedTime: String) {

        // This read happens before the state changes and on the caller's thread. Null prefetched
        // data, null consentData, or an empty list (where first() throws) fails here and leaves
        // state untouched. Only the first consent record is uploaded.
        val consent = prefetchDataHolder.prefetchedData!!.consentData!!.first()
        state.value = ConsentUploadState.Loading
        viewModelScope.launch(dispatcher.defaultDispatcher) {
            docUploadRepository.uploadConsent(
                prefetchDataHolder.prefetchedData!!.verificationId,
                consent, uploadedTime
            ).let {
                // Unlike the document uploads, no error type counts as success here; every error
                // becomes Error.
                if (it.error == null)
                    state.value = ConsentUploadState.Success
                else
                    state.value = ConsentUploadState.Error(it.error)
            }
        }
    }

}
