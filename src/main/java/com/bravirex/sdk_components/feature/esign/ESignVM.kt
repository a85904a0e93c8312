package com.bravirex.sdk_components.feature.esign

import androidx.lifecycle.ViewModel
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.feature_data.esign.data.repo.ESignRepo
import esign.LoadingState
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
     * Throws on first access if prefetched data is null or has no ESIGN step, since the null from
     * find fails the cast.
     */
    internal val verificationStep: ESignVerificationStep by lazy {
        prefetchDataHolder.prefetchedData!!.verificationSteps.find { it.type == VerificationStepType.ESIGN } as ESignVerificationStep
    }

    val isTouchSignRequiered: Boolean by lazy {
        verificationStep.signMode == SignMode.TOUCH_SIGN
    }

    val stepState = MutableStateFlow<LoadingState<Unit>>(LoadingState.Unset)
    val resultState = MutableStateFlow<LoadingState<VerificationResult>>(LoadingState.Unset)

    /**
     * Replays the latest event to a new collector and drops the oldest rather than suspending the
     * emitter.
     */
    val events = MutableSharedFlow<Event>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val extras = LinkedHashMap<String, Any>()
    val items = ArrayList<Any>()

    /**
     * Counts screens in this flow: optional touch-sign, instructions and init screens plus one per
     * document. Example: touch sign on, instructions enabled, init disabled, three documents gives
     * 5.
     */
    internal val stepCount: Int by lazy {
        var i = 0
        if (isTouchSignRequiered) {
            i++
        }

        if (verificationStep.instructionsScreen?.enabled == true) {
            i++
        }

        if (verificationStep.initScreen?.enabled == true) {
            i++
        }

        i + verificationStep.documents.size
    }

    override fun onCleared() {
        // Creating the directory before deleting keeps the cleanup call uniform whether or not any
        // PDF was ever written.
        eSignRepo.pdfDirectory.mkdirs()
        eSignRepo.pdfDirectory.deleteRecursively()
        super.onCleared()
    }
}
