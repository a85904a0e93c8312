/*
 * Three required string fields, b1, b2 and b3, decoded as given.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class PrsBuildConfigResponse(
    val b1: String,
    val b2: String,
    val b3: String
)
