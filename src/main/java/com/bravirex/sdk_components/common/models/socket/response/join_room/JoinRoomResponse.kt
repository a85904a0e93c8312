/*
 * Top-level reply to joining a room. sessionId, sdkConfig and options are required, while the
 * flow, language, consent, verification flow, IP validation, camera facing and phone number may be
 * null.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class JoinRoomResponse(
    val sessionId: String,
    val flowId: String?,
    val language: String?,
    val consentText: String?,
    val verificationFlow: VerificationFlowResponse?,
    val sdkConfig: SdkConfigResponse,
    val options: Options,
    val ipValidationData: IpValidationResponse?,
    val cameraFacing: String?,
    val phoneNumber: String?
)
