/*
 * Drives a phone-number entry screen: raw keystrokes are reformatted for the selected country and
 * exposed as a State on the state LiveData, with the cursor remapped into the formatted text.
 * Country picks arrive from the repository's flow, collected from init, and rebuild the input
 * around the phone typed so far. submit checks the validity flag and a resend limit, then sends an
 * SMS through the repository. A successful send moves to SmsSent and starts a one-minute countdown
 * published as mm:ss text on counter. skip asks the repository to skip the step and maps its error
 * to SkipSuccess or SkipError, and states are Parcelable so a SavedStateHandle can hold them.
 */
package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.os.Parcel
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefetch.PrefetchDataHolder
import app.resources.StringResources
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import com.bravirex.sdk_components.analytics.Analytics
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.channels.ticker
import events.AnalyticsEvent
import analytics.phone.PhoneObtainedEvent
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.TimeZone

internal class PhoneInputVM(
    private val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

	/**
	 * Ticker channel of the running countdown, kept so a new countdown can cancel the old one
	 * first and only one ticks at a time.
	 */
	private var resetJob: ReceiveChannel<Unit>? = null

    val state = MutableLiveData<State>()
    val counter = MutableLiveData<String>()
    private var job: Job? = null

    /**
     * Countdown length in milliseconds, one minute.
     */
    private val counterDuration = 60000

    private var counterValue = ""
    /**
     * Formats the remaining milliseconds as minutes and seconds; UTC keeps the device's zone
     * offset out of the result, so 45000 prints as 00:45.
     */
    private val timeFormat = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    /**
     * The new PhoneInput always starts with the cursor at 0. The typed phone is kept from
     * PhoneInput or SmsSent, while any other state, including the null value before init's post
     * lands, starts from an empty phone.
     */
    fun onCountryChanged(givenCountry: Country) {
        state.value.let { stateValue ->
            when (stateValue) {
                is State.PhoneInput -> updateState(
                    buildPhoneInputState(
                        selectedCountry = givenCountry,
                        phone = stateValue.phone,
                        cursor = 0
                    )
                )

                is State.SmsSent -> updateState(
                    buildPhoneInputState(
                        selectedCountry = givenCountry,
                        phone = stateValue.phone,
                        cursor = 0
                    )
                )

                else -> updateState(
                    buildPhoneInputState(
                        selectedCountry = givenCountry,
                        phone = "",
                        cursor = 0
                    )
                )
            }
        }
    }

    init {
        // postValue can be called from any thread, but it delivers later, so state.value stays
        // null until it lands.
        state.postValue(State.None)
        viewModelScope.launch {
            observeState()
        }
    }

    /**
     * Formats the digits of phone for the country, then drops a leading plus-and-sortOrder prefix.
     * valid holds only if the result has nothing but digits, spaces, parentheses and hyphens, so a
     * prefix left in place fails on its plus sign; an empty result counts as valid. Any exception
     * while formatting yields the raw text and cursor with valid false.
     */
    fun buildPhoneInputState(
        selectedCountry: Country,
        phone: String,
        cursor: Int
    ): State.PhoneInput =
        try {
            val number = phone.filter(Char::isDigit)
            val convertedPhone =
                PhoneNumberUtils.formatNumber(number, selectedCountry.code)
                    .removePrefix("+${selectedCountry.sortOrder}")

            State.PhoneInput(
                country = selectedCountry,
                phone = convertedPhone,
                cursor = mapCursorPosition(cursor, phone, convertedPhone),
                valid = convertedPhone.all { it.isDigit() || it in " ()-" },
                endOfTyping = cursor == phone.length
            )
        } catch (e: Exception) {
            State.PhoneInput(
                country = selectedCountry,
                phone = phone,
                cursor = cursor,
                valid = false,
                endOfTyping = cursor == phone.length
            )
        }

    companion object {
        // Maps the cursor position in the raw input to the matching position in the formatted output
        fun mapCursorPosition(cursor: Int, input: String, output: String): Int {
            var numbers = ""
            var pos = 0

            // Collects the digits before the cursor in input; the length check clamps a cursor
            // that lies past the end.
            for (i in 0 until cursor) {
                if (input.length > i) {
                    input[i].let { if (it.isDigit()) numbers += it }
                }
            }

            // Consumes those digits in order along output; pos ends just after the last one
            // matched, or at output's length if some never match. Example: input 5551234 with
            // cursor 4 gives 5551, which matches output 555-1234 at indexes 0, 1, 2 and 4,
            // returning 5, right after 555-1. Cursor 0 returns 0.
            for (i in output.indices) {
                if (numbers.isEmpty()) {
                    break
                }

                if (numbers.first() == output[i]) {
                    numbers = numbers.drop(1)
                }

                pos = i + 1
            }

            return pos
        }
    }

    /**
     * Data-class equality means a rebuilt identical state emits nothing. The check sees only the
     * value already set, not one still pending from an earlier postValue.
     */
    private fun updateState(newState: State) {
        if (newState == state.value) return
        state.postValue(newState)
    }

    fun startCounter() {
        // The deadline is fixed here, so the time left comes from the clock and not from counting
        // ticks.
        val deadline = System.currentTimeMillis() + counterDuration

        viewModelScope.launch {
            runResetCounter(deadline)
        }
    }

    fun restoreSavedState(): Boolean {
        // Returns true only if a State was stored under the state key; the counter text is
        // restored whenever present, even without a state.
        val restored = savedStateHandle.get<State>("saved_state_key")?.let { savedState ->
            state.postValue(savedState)
            true
        } ?: false

        savedStateHandle.get<String>("saved_counter_key")?.let { savedCounter ->
            counter.postValue(savedCounter)
        }

        return restored
    }

    fun onPhoneInputChanged(cursor: Int, phone: String) {
        val stateValue = state.value

        // Error turns back into PhoneInput on any edit, keeping its country. PhoneInput rebuilds
        // only when the text differs, so moves of the cursor alone are ignored. Other states only
        // log.
        when {
            stateValue is State.Error -> state.postValue(
                buildPhoneInputState(
                    selectedCountry = stateValue.country,
                    phone = phone,
                    cursor = cursor
                )
            )
            stateValue is State.PhoneInput -> {
                val phoneInput = stateValue

                phoneInput.phone.let { existingPhone ->
                    if (existingPhone != phone) {
                        state.postValue(
                            buildPhoneInputState(
                                selectedCountry = phoneInput.country,
                                phone = phone,
                                cursor = cursor
                            )
                        )
                    }
                }
            }
            else -> Log.d("DefaultLogger", "PhoneVm State: $stateValue")
        }
    }

    fun skip() {
        // Set directly, before the repository call moves to the IO dispatcher.
        state.value = State.Loading

        viewModelScope.launch(Dispatchers.IO) {
            runSkip()
        }
    }

    /**
     * Anything but PhoneInput resets to None. A valid number is refused once resendCount reaches
     * 3. Otherwise the send is launched and the analytics event is tracked at once, before the
     * send finishes. An invalid number becomes Error, keeping country and text so editing can
     * resume.
     */
    fun submit() {
        val currentState = state.value

        if (currentState !is State.PhoneInput) {
            updateState(State.None)
            return
        }

        val isValid = currentState.valid
        val expressUserId = currentState.phone
        val country = currentState.country

        if (isValid) {
            if (phoneVerificationRepo.resendCount >= 3) {
                updateState(State.AttemptsExhausted)
                return
            }

            viewModelScope.launch {
                runSendSms(country, expressUserId)
            }
            Analytics.track(AnalyticsEvent(PhoneObtainedEvent(country.code), 1))
        } else {
            updateState(State.Error(country, expressUserId,
                StringResources.metamap_error_invalid_phone_number)
            )
        }
    }

	sealed class State : Parcelable {
		// Parcelled by hand; each state's creator reads the fields in the order written here.
		override fun describeContents(): Int = 0
		
		/**
		 * Stateless states write a single int 1 and nothing else.
		 */
		object None : State() {
			override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
			@JvmField val CREATOR = NoneCreator()
		}
		
		data class PhoneInput(
			val country: Country,
			val phone: String,
			val cursor: Int,
			val valid: Boolean,
			val endOfTyping: Boolean,
		) : State() {
			/**
			 * Booleans go as ints, 1 for true and 0 for false, after the country's own data.
			 */
			override fun writeToParcel(dest: Parcel, flags: Int) {
				country.writeToParcel(dest, flags)
				dest.writeString(phone)
				dest.writeInt(cursor)
				dest.writeInt(if (valid) 1 else 0)
				dest.writeInt(if (endOfTyping) 1 else 0)
			}
			companion object {
				@JvmField val CREATOR = PhoneInputCreator()
			}
		}
		
		data class Error(val country: Country, val phone: String, val errorRes: Int) : State() {
			override fun writeToParcel(dest: Parcel, flags: Int) {
				country.writeToParcel(dest, flags)
				dest.writeString(phone)
				dest.writeInt(errorRes)
			}
			companion object {
				@JvmField val CREATOR = ErrorCreator()
			}
		}
		
		object AttemptsExhausted : State() {
			override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
			@JvmField val CREATOR = AttemptsExhaustedCreator()
		}
		
		object Loading : State() {
			override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
			@JvmField val CREATOR = LoadingCreator()
		}
		
		object SkipSuccess : State() {
			override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)
			@JvmField val CREATOR = SkipSuccessCreator()
		}
		
		data class SmsSent(val country: Country, val phone: String) : State() {
			override fun writeToParcel(dest: Parcel, flags: Int) {
				country.writeToParcel(dest, flags)
				dest.writeString(phone)
			}
			companion object {
				@JvmField val CREATOR = SmsSentCreator()
			}
		}
		
		data class SkipError(val error: VerificationError) : State() {
			/**
			 * writeParcelable writes the error's class name before its contents.
			 */
			override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(error, flags)
			companion object {
				@JvmField val CREATOR = SkipErrorCreator()
			}
		}
	}
	
	
	private suspend fun observeState() {
		// The repository holds the selected dialing country; each pick rebuilds the input state
		// around the digits typed so far.
		phoneVerificationRepo.selectedCountryFlow
			.collect { country ->
				if (country != null) onCountryChanged(country)
			}
	}
	
	/**
	 * Cancels any earlier ticker first. The first tick comes one second after start, so the first
	 * text is about 00:59. Once the deadline passes, the channel is cancelled, which ends
	 * consumeEach, and counter is cleared to an empty string.
	 */
	private suspend fun runResetCounter(timeout: Long) {
		this.resetJob?.cancel()
		
		val channel = ticker(1000L)
		
		this.resetJob = channel
		
		channel.consumeEach {
			val timeoutLeft = timeout - System.currentTimeMillis()
			
			if (timeoutLeft > 0) {
				counter.postValue(timeFormat.format(Date(timeoutLeft)))
			} else {
				resetJob?.cancel()
				counter.postValue("")
			}
		}
	}
	
	/**
	 * phoneDigits is the formatted text from the input state and may hold spaces or punctuation,
	 * so only its digits go into SmsSent. PHONE_RISK ends the step as SkipSuccess; no error or
	 * INPUT_LOCKED count as a sent SMS and start the countdown; any other error shows the
	 * invalid-number message.
	 */
	private suspend fun runSendSms(selectedCountry: Country, phoneDigits: String) {
		updateState(State.Loading)
		
		val verificationStatus: model.verification.StepVerificationResult =
			phoneVerificationRepo.sendSms(prefetchDataHolder.getPrefetchToken(), country = selectedCountry, phoneNumber = phoneDigits)
		
		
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
		// This is the state LiveData itself, not a snapshot; postValue is needed because this runs
		// on the IO dispatcher.
		val prevState = this.state
		
		val verificationResult =
			phoneVerificationRepo.skip(prefetchDataHolder.getPrefetchToken())
		
		// No error and INPUT_SKIPPED both count as success; any other error is carried inside
		// SkipError.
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
