package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.resources.StringResources
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import java.util.Date
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.update
import kotlinx.parcelize.Parcelize

internal class PhoneInputVM(
	private val repo: PhoneValidationRepositoryContract,
	private val prefetchDataHolder: PrefetchDataContract
) {
	
	private var resetJob: ReceiveChannel<Unit>? = null
	private var counterValue = ""
	
	val counter = MutableLiveData<String>()
	
	sealed class State : Parcelable {
		@Parcelize
		object None : State()
		
		@Parcelize
		data class PhoneInput(
			val selectedCountry: Country,
			val phoneDigits: String,
			val selection: Int,
			val isValid: Boolean,
			val isSelectionInTheEnd: Boolean,
		) : State()
		
		@Parcelize
		data class Error(val selectedCountry: Country, val phoneDigits: String, val errorMessage: Int) : State()
		
		@Parcelize
		object AttemptsExhausted : State()
		
		@Parcelize
		object Loading : State()
		
		@Parcelize
		object SkipSuccess : State()
		
		@Parcelize
		data class SmsSent(val selectedCountry: Country, val phoneDigits: String) : State()
		
		@Parcelize
		data class SkipError(val error: VerificationError) : State()
	}
	
	
	private suspend fun observeState() {
		repo.stateFlow
			.collect { state ->
				stateFlow.update { prev ->
					when (state) {
						Repository.State.Error -> ViewState.Error(stringError(prev))
						is Repository.State.ReadyForInput -> {
							ViewState.Content(
								State.PhoneInput(
									state.selectedCountry,
									state.phoneDigits,
									state.selection,
									state.isValid,
									byPassToValidation && state.selection in 1 .. state.phoneDigits.length
								)
							)
						}
					}
				}
			}
	}
	
	private suspend fun runResetCounter(timeout: Long) {
		this.resetJob?.cancel()
		
		val channel = kotlinx.coroutines.channels.b_2.e()
		
		this.resetJob = channel
		
		channel.consumeEach {
			val timeoutLeft = timeout - System.currentTimeMillis()
			
			if (timeoutLeft > 0) {
				counter.postValue(counterFormat.format(Date(timeoutLeft)))
			} else {
				resetJob?.cancel()
				counter.postValue("")
			}
		}
	}
	
	private suspend fun runSendSms(selectedCountry: Country, phoneDigits: String) {
		updateState(State.Loading)
		
		val verificationStatus: model.verification.VerificationResult =
			repo.sendSms(prefetchDataHolder.sessionId(), selectedCountry = selectedCountry, phoneDigits = phoneDigits)
		
		
		val paramError = verificationStatus.error
		if (paramError?.type == MediaVerificationError.PHONE_RISK) {
			state.postValue(State.SkipSuccess)
		} else {
			if (paramError == null || paramError.type == MediaVerificationError.INPUT_LOCKED) {
				//We have sent sms, now wait
				val validDigits = phoneDigits.filter { it.isDigit() }
				counterValue = "${selectedCountry.sortOrder}$validDigits"
				updateState(State.SmsSent(selectedCountry, validDigits))
				startCounter()
			} else {
				updateState(
					State.Error(
						selectedCountry,
						phoneDigits,
						StringResources.metamap_error_invalid_phone_number
					)
				)
			}
		}
	}
	
	
	private suspend fun runSkip() {
		val prevState = this.state
		
		val verificationResult =
			repo.skipStep(prefetchDataHolder.sessionId())
		
		val newState = when (val error = verificationResult.error) {
			null -> { // Success
				State.SkipSuccess
			}
			else -> when (error.type) {
				MediaVerificationError.INPUT_SKIPPED -> State.SkipSuccess
				else -> State.SkipError(error)
			}
		}
		
		prevState.postValue(newState)
	}
	
}
