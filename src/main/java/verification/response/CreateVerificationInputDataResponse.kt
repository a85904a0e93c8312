/*
 * Input data: optional text plus a Consent list read from the JSON key "consents".
 */
package verification.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationInputDataResponse(
    val text: String? = null,
    @SerialName("consents")
    val consent: List<Consent>? = null
)
