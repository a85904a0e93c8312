/*
 * Serializable verification input, with a required id plus optional status and data.
 */
package verification.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationInputResponse(
    val id: String,
    val status: String? = null,
    val data: CreateVerificationInputDataResponse? = null
)
