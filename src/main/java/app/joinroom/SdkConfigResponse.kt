/*
 * Serializable config holding one optional privacy policy URI, which is null when absent from the
 * input.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.SdkConfigResponse")
data class SdkConfigResponse(
    val privacyPolicyUri: String? = null
)
