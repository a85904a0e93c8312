/*
 * One verification input: its id and a data block read from the JSON key "data".
 */
package verification.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateVerificationInputResponse(
    val id: String? = null,
    @SerialName("data")
    val createVerificationInputDataResponse: CreateVerificationInputDataResponse? = null
)
