package com.bravirex.sdk_components.feature.email.email_submission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.email.submission.EmailSubmissionDone
import app.email.submission.EmailSubmissionError
import app.email.submission.EmailSubmissionResult
import app.email.submission.EmailSubmissionSent
import app.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.feature_data.email.data.repo.DefaultEmailVerificationRepository
import dispatchers.CoroutineDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.bravirex.sdk_components.feature.email.email_submission.skip as skipRequest
import com.bravirex.sdk_components.feature.email.email_submission.submitEmail as submitEmailRequest

/**
 * Holds the email entry screen's state and runs its submit and skip calls.
 */
internal class EmailSubmissionVm(
    val repository: DefaultEmailVerificationRepository,
    val prefetchDataHolder: PrefetchDataHolder,
    val scopeHolder: CoroutineDispatcherProvider
) : ViewModel() {

    val state: MutableStateFlow<Any> = MutableStateFlow(IdleState)

    fun updateState(newState: Any) {
        state.value = newState
    }

    fun submitEmail(email: String) {
        viewModelScope.launch(scopeHolder.ioDispatcher) { submitEmailRequest(email) }
    }

    fun skip() {
        viewModelScope.launch(scopeHolder.ioDispatcher) { skipRequest() }
    }

    /**
     * Turns a call's outcome into the screen state.
     */
    fun postResult(result: EmailSubmissionResult) {
        state.value = when (result) {
            is EmailSubmissionSent -> EmailSubmittedState(result.data as String)
            is EmailSubmissionError -> EmailSubmissionFailedState(result.error.type)
            EmailSubmissionDone -> EmailSubmissionDone
            else -> IdleState
        }
    }
}
