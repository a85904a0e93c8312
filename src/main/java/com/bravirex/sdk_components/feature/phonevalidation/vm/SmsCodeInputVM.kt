/*
 * Drives the SMS code screen: sendSms and verify call the phone verification repo with a prefetch
 * token and push results into uiState, while liveState republishes each uiState change.
 * attemptCount counts finished verify calls and is reset to zero whenever sendSms ends without a
 * failure other than INPUT_LOCKED. Observers should watch liveState, since only it applies the
 * attempt limit.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import kotlinx.coroutines.Dispatchers
import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import eventdata.AttemptsParam
import app.dynamicinput.AnalyticsEventType
import app.prefetch.PrefetchDataHolder
import app.resources.StringResources
import smscodestate.ErrorState
import smscodestate.Hidden
import smscodestate.NoAttemptsLeft
import smscodestate.Progress
import smscodestate.Sent
import smscodestate.Verified
import smscodestate.ViewState
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import kotlinx.coroutines.launch

internal class SmsCodeInputVM(
    private val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder
) : ViewModel() {

    /**
     * Internal source of truth; every state change here goes to it, and liveState mirrors it.
     */
    private val uiState = MutableLiveData<ViewState>()
    val liveState = MediatorLiveData<ViewState>()

    /**
     * Incremented on the IO thread before the verify result is posted, so on the fifth verify
     * (count 5 of maxAttempts 5) that result itself is already masked.
     */
    var attemptCount = 0
    val maxAttempts = 5

    init {
        uiState.postValue(Sent)


        // Once the attempts are used up, the hidden state is shown instead of the current one
        liveState.let {
            it.addSource(uiState) { state ->
                it.postValue(if (attemptCount < maxAttempts) state else NoAttemptsLeft)
            }
        }
    }

    /**
     * Skips posting when the state equals the current value; because postValue is asynchronous,
     * value may still hold an older state while a post is pending.
     */
    fun updateState(newState: ViewState) {
        if (newState != uiState.value) {
            uiState.postValue(newState)
        }
    }

    fun sendSms(selectedCountry: Country, phoneNumber: String) {
        viewModelScope.launch {
            updateState(Progress.Show)
            val token = prefetchDataHolder.getPrefetchToken()
            phoneVerificationRepo.sendSms(token, selectedCountry, phoneNumber).let { res ->
                res.error?.run {
                    if (type != MediaVerificationError.INPUT_LOCKED) {
                        updateState(ErrorState(StringResources.metamap_label_something_went_wrong))
                    } else {
                        updateState(Progress.Hide)
                        // Posted directly rather than through updateState so Sent reaches
                        // observers even when it is already the current value.
                        uiState.postValue(Sent)
                        attemptCount = 0
                    }
                } ?: run {
                    updateState(Progress.Hide)
                    uiState.postValue(Sent)
                    attemptCount = 0
                }
            }
        }
    }

    fun verify(code: String, phoneNumber: String, selectedCountry: Country) {
        // Codes that are not exactly four characters are ignored, with no tracking, no progress
        // and no attempt counted.
        if (code.length != 4) return

        Analytics.track(AnalyticsEvent(AnalyticsEventType("codeObtained"), 1))
        updateState(Progress.Show)
        viewModelScope.launch(Dispatchers.IO) {
            val token = prefetchDataHolder.getPrefetchToken()
            val res = phoneVerificationRepo.verifyPhoneNumber(token, phoneNumber, selectedCountry, code)
            attemptCount++

            val uiState: ViewState = when (val errorType = res.error?.type) {
                null, MediaVerificationError.ALREADY_VERIFIED -> Verified
                MediaVerificationError.WRONG_CODE,
                MediaVerificationError.CODE_EXPIRED,
                MediaVerificationError.CODE_NOT_FOUND,
                MediaVerificationError.TOO_MANY_ATTEMPTS -> {
                    Analytics.track(AnalyticsEvent(AttemptsParam(attemptCount), 1))
                    ErrorState(errorType.subtitle)
                }
                MediaVerificationError.INPUT_LOCKED -> Hidden
                else -> ErrorState(errorType.subtitle)
            }

            updateState(uiState)
        }
    }
}
