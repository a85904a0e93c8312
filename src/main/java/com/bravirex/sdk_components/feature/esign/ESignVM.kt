/*
 * Holds the e-sign flow's state for its screens. The repository and prefetched data feed step
 * values that are computed on first use. Two state flows start at the default state, and a shared
 * flow carries integer events to collectors.
 */
package com.bravirex.sdk_components.feature.esign

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import esign.DefaultState
import esign.ESignState
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.prefetch.PrefetchDataHolder

internal class ESignVM(
    val eSignRepo: ESignRepo,
    val prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    /**
     * Throws on first access if the flow is null or has no e-sign step.
     */
    internal val verificationStep: ESignVerificationStep by lazy(VerificationStepLambda(this))

    /**
     * Kept as a Lazy object rather than a delegate, so callers read value to trigger the
     * computation.
     */
    val isTouchSignRequired = lazy(TouchSignRequiredLambda(this))

    val stepState = MutableStateFlow<ESignState>(DefaultState.INSTANCE)
    val resultState = MutableStateFlow<ESignState>(DefaultState.INSTANCE)

    /**
     * New collectors get the latest event replayed, and because DROP_OLDEST is set an emit never
     * suspends: an unread older value is dropped instead.
     */
    val events = MutableSharedFlow<Int>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val extras = LinkedHashMap<String, String>()
    val items = ArrayList<String>()

    /**
     * Counts the documents to sign, one screen each.
     */
    internal val stepCount: Int by lazy(StepCountLambda(this))

    /**
     * Removes the repository's PDF directory and all its contents when the view model is cleared.
     */
    override fun onCleared() {
        eSignRepo.pdfDirectory.mkdirs()
        eSignRepo.pdfDirectory.deleteRecursively()
        super.onCleared()
    }
}
