/*
 * Merchant and service options from the join reply; all five fields are required, including pin
 * and pinRequired.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class Options(
    val serviceShortName: String,
    val pin: String,
    val pinRequired: Boolean,
    val merchantImage: String,
    val merchantName: String
)
