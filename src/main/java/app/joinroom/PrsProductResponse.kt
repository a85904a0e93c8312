/*
 * Names a product and nests its PrsConfigResponse, which is read from the JSON key
 * webContainerConfig.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.PrsProductResponse")
data class PrsProductResponse(
    val name: String,
    @SerialName("webContainerConfig") val prsConfigResponse: PrsConfigResponse
)
