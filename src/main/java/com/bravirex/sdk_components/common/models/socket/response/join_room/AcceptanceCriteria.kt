/*
 * Serializable wrapper holding one type string; decoding fails if type is null.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class AcceptanceCriteria(
    val type: String
)
