/*
 * Holds product build configuration: the buildConfig key decodes into buildConfigResponse, and the
 * build name, three build URIs and version are required strings with no defaults.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.PrsConfigResponse")
data class PrsConfigResponse(
    @SerialName("buildConfig") val buildConfigResponse: PrsBuildConfigResponse,
    val buildName: String,
    val resultsBuildUri: String,
    val settingsBuildUri: String,
    val stepBuildUri: String,
    val version: String
)
