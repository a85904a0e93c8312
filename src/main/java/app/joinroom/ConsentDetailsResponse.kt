/*
 * Serializable consent content with seven nullable fields, each defaulting to null, so any field
 * absent from the input decodes as null rather than failing.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.ConsentDetailsResponse")
data class ConsentDetailsResponse(
    val consentText: String? = null,
    val link: String? = null,
    val consentPrivacyPolicyFileUrl: String? = null,
    val consentPrivacyPolicyId: String? = null,
    val consentTextId: String? = null,
    val showCheckBox: Boolean? = null,
    val buttonText: String? = null
)
