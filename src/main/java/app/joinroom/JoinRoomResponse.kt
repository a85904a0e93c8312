/*
 * Holds the decoded join-room response. The flow and the webContainerConfig list are required,
 * inputs, sdkConfig, products and consentDetails fall back to null when absent, and several JSON
 * keys map to renamed properties.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.common.models.socket.response.join_room.JoinRoomResponse")
internal data class JoinRoomResponse(
    val inputs: List<InputProcessedResponse>? = null,
    @SerialName("flow") val verificationFlowResponse: VerificationFlowResponse,
    @SerialName("webContainerConfig") val webContainerConfigs: List<WebContainerConfigResponse>,
    @SerialName("sdkConfig") val sdkConfigResponse: SdkConfigResponse? = null,
    val products: List<PrsProductResponse>? = null,
    @SerialName("consentDetails") val consentDetailsResponse: ConsentDetailsResponse? = null
)
