/*
 * Serializable result of creating a verification, listing its ids, flow, status and inputs.
 */
package verification.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CreateVerificationResponse(
    val id: String?,
    val identityId: String?,
    val appVersion: String? = null,
    val flow: String? = null,
    val status: String? = null,
    val inputs: List<CreateVerificationInputResponse>? = null,
)
