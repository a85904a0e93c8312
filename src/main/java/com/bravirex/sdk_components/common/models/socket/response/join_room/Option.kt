package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * One choice offered by the flow: the text shown and the value sent back.
 */
@Serializable
data class Option(
    val label: String,
    val value: String
)
