package phoneinput

import kotlinx.serialization.Serializable

/**
 * The phone input: the number, the country's code and dialing code, the language of the text
 * message, and the code once the user has typed it (null asks the backend to send one).
 */
@Serializable
data class PhoneInputRequest(
    val phoneNumber: String,
    val countryCode: String,
    val country: Int,
    val language: String,
    val confirmationCode: String?,
)
