/*
 * A required integer maxDistance paired with an optional locationLabel string.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class LocationAccuracyParams(
    val maxDistance: Int,
    val locationLabel: String?
)
