/*
 * Exposes the prefetched document verification steps as a state flow, which is set to
 * RequiredDocsLoaded during construction.
 */
package app.verification.viewmodel

import androidx.lifecycle.ViewModel
import app.prefetch.PrefetchDataHolder
import app.requireddocs.DocumentStepsInitialState
import app.requireddocs.RequiredDocsLoaded
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import kotlinx.coroutines.flow.MutableStateFlow

class DocumentStepsViewModel(
    prefetchDataHolder: PrefetchDataHolder,
) : ViewModel() {

    private val _documentSteps = MutableStateFlow<Any>(DocumentStepsInitialState)
    val documentSteps = _documentSteps

    init {
        // Throws if verificationFlow is still null, so the holder must be filled before
        // construction.
        _documentSteps.value = RequiredDocsLoaded(
            prefetchDataHolder.verificationFlow!!.verificationSteps
                .filterIsInstance<DocumentVerificationStep>()
        )
    }
}
