/*
 * Top-level verification result: inputs hold data blocks of Consent records, while the keys
 * "identity" and "error" fill identityId and errorMessage.
 */
package verification.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationResponse(
    val id: String? = null,
    @SerialName("identity")
    val identityId: String? = null,
    val inputs: List<CreateVerificationInputResponse>? = null,
    @SerialName("error")
    val errorMessage: String? = null
)
