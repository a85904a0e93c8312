/*
 * Runs phone-number steps through the network manager's phone-verification processing, each with
 * ProcessResultMapper(12): sending an SMS, skipping the step, and checking a confirmation code. It
 * also keeps the selected country as observable state and counts SMS resends per number.
 */
package com.bravirex.sdk_components.feature_data.phonevalidation.data.repo

import app.mapping.ProcessResultMapper
import com.bravirex.sdk_components.common.api.SkipApi
import com.bravirex.sdk_components.common.managers.network.NetworkManager
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.verification.VerificationType
import com.bravirex.sdk_components.feature_data.phonevalidation.data.remote.PhoneInputApi
import country.selection.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow

internal class PhoneVerificationRepo(
    private val netManager: NetworkManager,
    countriesRepo: CountryRepository,
    private val phoneInputApi: PhoneInputApi,
    private val skipApi: SkipApi
) {
    /**
     * Readable by callers but only changed inside sendSms.
     */
    var resendCount: Int = 0
        private set
    private var lastPhoneNumber: String = ""
    /**
     * Starts as the repository's default country and is replaced through setSelectedCountry.
     */
    val selectedCountryFlow: MutableStateFlow<Country?> =
        MutableStateFlow(countriesRepo.defaultCountry)

    suspend fun sendSms(
        processId: String,
        country: Country,
        phoneNumber: String
    ) = netManager.processVerification(VerificationType.PHONE_VERIFICATION, ProcessResultMapper(12)) {
        // Only digits are sent to the API, so "+1 (555) 010" becomes "1555010".
        val filteredPhoneNumber = phoneNumber.filter { it.isDigit() }
        // The comparison key uses the unfiltered input, so the same digits typed with different
        // spacing count as a new number. The key is the country's sortOrder prefixed to that
        // input.
        val tempLastPhoneNumber = "${country.sortOrder}$phoneNumber"

        // Counts repeated sends to the same number; a different number resets the count.
        when {
            // Traced count: the first send gives 1, a repeat to the same key gives 2, and a new
            // key resets it to 0.
            lastPhoneNumber.isEmpty() -> {
                lastPhoneNumber = tempLastPhoneNumber
                resendCount++
            }
            tempLastPhoneNumber == lastPhoneNumber -> resendCount++
            else -> {
                resendCount = 0
                lastPhoneNumber = tempLastPhoneNumber
            }
        }

        phoneInputApi.sendSms(
            processId,
            filteredPhoneNumber,
            country
        )
    }

    fun setSelectedCountry(givenCountry: Country) {
        selectedCountryFlow.value = givenCountry
    }

    /**
     * Passes null and enables the token-update workaround, unlike sendSms.
     */
    suspend fun skip(processId: String) = netManager.processVerification(
            VerificationType.PHONE_VERIFICATION, ProcessResultMapper(12), null,
            allowTokenUpdateWorkaround = true
    ) {
        skipApi.skip(
                processId, "phone-number-with-confirmation-code"
        )
    }

    suspend fun verifyPhoneNumber(
        processId: String,
        phone: String,
        country: Country,
        code: String
    ) =
        netManager.processVerification(
            VerificationType.PHONE_VERIFICATION, ProcessResultMapper(12),
            allowTokenUpdateWorkaround = true
        ) {
            // The phone number is stripped to digits here, as in sendSms, while the code is sent
            // as given.
            phoneInputApi.processVerification(
                processId,
                phone.filter { it.isDigit() },
                country,
                code
            )
        }
}
