/*
 * Holds the required step and settings responses, which @SerialName maps from the JSON keys step
 * and settings to renamed properties.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.PrsBuildConfigResponse")
data class PrsBuildConfigResponse(
    @SerialName("step") val stepResponse: PrsStepResponse,
    @SerialName("settings") val settingsResponse: PrsSettingsResponse,
)
