/*
 * Holds one required string for each document side, front and back.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class DynamicInputExtractImages(
    val front: String,
    val back: String
)
