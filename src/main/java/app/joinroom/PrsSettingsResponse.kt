/*
 * Serializable list of input strings; inputs has no default, so decoding requires it.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.PrsSettingsResponse")
data class PrsSettingsResponse(
    val inputs: List<String>
)
