/*
 * Decoded web container settings with the same fields as WebContainerConfig, except that order is
 * a raw string rather than the Order enum.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class WebContainerConfigResponse(
    val inputID: String,
    val iconURI: String,
    val retrievingURI: String?,
    val translationURI: String?,
    val order: String
)
