/*
 * IP validation result: a bypassValidation flag and a message, both required.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class IpValidationResponse(
    val bypassValidation: Boolean,
    val message: String
)
