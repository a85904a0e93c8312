package phoneinput

import kotlinx.serialization.Serializable

/**
 * Body of the phone input: the input under "data".
 */
@Serializable
data class PhoneInputRequestBody(val data: PhoneInputRequest)
