/*
 * Error with a required code; message defaults to null and may be omitted.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class InputProcessedError(
    val code: String,
    val message: String? = null,
)
