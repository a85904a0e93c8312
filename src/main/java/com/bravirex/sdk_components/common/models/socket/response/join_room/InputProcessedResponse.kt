/*
 * Wraps an optional status string around optional InputProcessedData, and both may be null.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class InputProcessedResponse(
    val status: String?,
    val data: InputProcessedData?
)
