package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * The Video-KYC settings of the SDK config; only the consent text is carried.
 */
@Serializable
data class VideoKycConfigResponse(
    val consentText: String?
)
