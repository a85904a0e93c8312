/*
 * SDK settings from the join reply, all nullable: heartbeat timeout in seconds, app id, camera
 * facing, and the PRS and Video-KYC configs.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class SdkConfigResponse(
    val prsHeartBeatTimeoutSeconds: Int?,
    val prsAppId: String?,
    val cameraFacing: String?,
    val prsConfig: PrsConfigResponse?,
    val videoKycConfig: VideoKycConfigResponse?
)
