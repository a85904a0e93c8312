/*
 * Uploads one document page through the repository on a background coroutine and publishes
 * Loading, then Success or Error, through a state flow. Each call tracks an analytics event first.
 * It then picks the custom-document upload or the regular upload by the runtime type of the page's
 * document. Both paths read the verification id from prefetched data, which must already be
 * present, and both treat an INPUT_LOCKED error as a success. Custom uploads report success with
 * no data, while regular uploads pass the repository's data on.
 */
package com.bravirex.sdk_components.feature.document.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dynamicinput.AnalyticsEventType
import app.analytics.document.AnalyticsEvent
import documentanalytics.DocumentAnalyticsFactory as EventFactory
import app.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature_data.document.data.repo.DocUploadRepository
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import country.selection.CountryRepository
import country.selection.IxveNiaRuntimeRepo
import states.DocUploadState
import com.bravirex.sdk_components.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Uploads one document page and exposes the result as state. Only ixveNiaRuntimeRepo and
 * countryRepo are held here and are never read in this class.
 */
internal class DocUploadVm(
    val docUploadRepository: DocUploadRepository,
    val prefetchDataHolder: PrefetchDataHolder,
    val ixveNiaRuntimeRepo: IxveNiaRuntimeRepo,
    val countryRepo:CountryRepository
) : ViewModel() {

    /**
     * Starts as Loading, so a collector sees Loading even before uploadPage is called. It is later
     * written from Dispatchers.Default, which a MutableStateFlow accepts from any thread.
     */
    val state: MutableStateFlow<DocUploadState> = MutableStateFlow(DocUploadState.Loading)
    fun uploadPage(docPageStep: DocPageStep<*>) {
        // Tracking happens on every call and before the branch, so the attempt is recorded even if
        // the upload later fails or the prefetched data is missing.
        Analytics.track(
            AnalyticsEvent(
                AnalyticsEventType(15),
                docPageStep.group,
                EventFactory.createDocumentInfo(docPageStep.docPage)
            )
        )
        if (docPageStep.docPage.document is CustomDoc) {
            state.value = DocUploadState.Loading
            viewModelScope.launch(Dispatchers.Default) {
                // The !! throws a NullPointerException inside the launched coroutine when
                // prefetchedData is null. By then state has already been set to Loading.
                val verificationId = prefetchDataHolder.prefetchedData!!.verificationId
                docUploadRepository.uploadCustomDoc(
                    verificationId = verificationId,
                    docPageStep
                ).let {
                    if (it.error == null) {
                        // The custom-document path always reports Success with null, and no
                        // response data reaches collectors.
                        state.value = DocUploadState.Success(null)
                    } else if (it.error.type == MediaVerificationError.INPUT_LOCKED) {
                        // A locked input counts as an accepted upload
                        state.value = DocUploadState.Success(null)
                    } else {
                        // Any error type other than INPUT_LOCKED reaches collectors unchanged.
                        state.value = DocUploadState.Error(it.error)
                    }
                }
            }
        } else {
            state.value = DocUploadState.Loading
            viewModelScope.launch(Dispatchers.Default) {
                val verificationId = prefetchDataHolder.prefetchedData!!.verificationId
                docUploadRepository.uploadDoc(
                    verificationId = verificationId,
                    docPageStep
                ).let {
                    if (it.error == null) {
                        // The regular path forwards it.data in both success branches. In the
                        // INPUT_LOCKED case, this is whatever data the repository returned
                        // alongside the error.
                        state.value = DocUploadState.Success(it.data)
                    } else if (it.error.type == MediaVerificationError.INPUT_LOCKED) {
                        // A locked input counts as an accepted upload
                        state.value = DocUploadState.Success(it.data)
                    } else {
                        state.value = DocUploadState.Error(it.error)
                    }
                }
            }
        }
    }

}
