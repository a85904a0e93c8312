package com.bravirex.sdk_components.feature.phonevalidation.vm

import android.telephony.PhoneNumberUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefetch.PrefetchDataHolder
import app.resources.StringResources
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature_data.phonevalidation.data.repo.PhoneVerificationRepo
import com.bravirex.sdk_components.analytics.Analytics
import kotlinx.coroutines.Dispatchers
import events.AnalyticsEvent
import eventdata.CountryCodeParam
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.TimeZone

internal class PhoneInputVM(
    private val phoneVerificationRepo: PhoneVerificationRepo,
    private val prefetchDataHolder: PrefetchDataHolder,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Holds the current screen state; changes go through updateState so that duplicates are
     * skipped.
     */
    private val state = MutableLiveData<State>()
    private val counter = MutableLiveData<String>()
    private var job: Td.j_2? = null

    private val counterDuration = 60000

    private var counterValue = ""
    private val timeFormat = SimpleDateFormat("mm:ss").apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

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
        state.postValue(State.None)
        viewModelScope.launch {
            initialLoad(this@PhoneInputVM)
        }
    }

    fun buildPhoneInputState(
        selectedCountry: Country,
        phone: String,
        cursor: Int
    ): State.PhoneInput =
        try {
            // Only the digits are kept before formatting, so any separators the user typed are
            // dropped and added again by the formatter.
            val number = phone.filter(Char::isDigit)
            // The formatted number has the country dialing prefix removed, so only the national
            // part stays in the field.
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
            // If formatting throws, the raw input and cursor are kept unchanged and the state is
            // marked invalid.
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

            for (i in 0 until cursor) {
                // Guards against a cursor that lies past the end of the input.
                if (input.length > i) {
                    input[i].let { if (it.isDigit()) numbers += it }
                }
            }

            for (i in output.indices) {
                if (numbers.isEmpty()) {
                    break
                }

                if (numbers.first() == output[i]) {
                    numbers = numbers.drop(1)
                }

                // Moves forward on every character, including separators, so the cursor lands just
                // after the last matched digit.
                pos = i + 1
            }

            return pos
        }
    }

    private fun updateState(newState: State) {
        // Skips posting a state equal to the current one, so observers see no repeated emissions.
        if (newState == state.value) return
        state.postValue(newState)
    }

    fun startCounter() {
        // The deadline is fixed here, so the countdown is based on wall-clock time and not on the
        // number of ticks.
        val deadline = System.currentTimeMillis() + counterDuration

        viewModelScope.launch {
            resetCounter(this, deadline)
        }
    }

    fun restoreSavedState(): Boolean {
        // Returns true only when a whole screen state was saved; the counter is restored
        // separately and does not affect the result.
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

        when {
            stateValue is State.Error -> state.postValue(
                buildPhoneInputState(
                    selectedCountry = stateValue.country,
                    phone = phone,
                    cursor = cursor
                )
            )
            // Builds a new state only when the text actually changed, so moving the cursor alone
            // does not reformat the number.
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
        state.value = State.Loading

        viewModelScope.launch(Dispatchers.IO) {
            skipRequest(this@PhoneInputVM)
        }
    }

    fun submit() {
        val currentState = state.value

        // When submit is called in any state other than PhoneInput, the screen is reset to None.
        if (currentState !is State.PhoneInput) {
            updateState(State.None)
            return
        }

        val isValid = currentState.valid
        val expressUserId = currentState.phone
        val country = currentState.country

        if (isValid) {
            // After three resends the SMS is no longer sent and the exhausted state is shown
            // instead.
            if (phoneVerificationRepo.resendCount >= 3) {
                updateState(State.AttemptsExhausted)
                return
            }

            viewModelScope.launch {
                sendSmsRequest(this@PhoneInputVM, country, expressUserId)
            }
            Analytics.track(AnalyticsEvent(CountryCodeParam(country.code), 1))
        } else {
            updateState(State.Error(country, expressUserId,
                StringResources.metamap_error_invalid_phone_number)
            )
        }
    }

}
