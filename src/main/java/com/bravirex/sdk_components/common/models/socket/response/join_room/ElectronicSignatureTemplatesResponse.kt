/*
 * Template reference carrying only its id, a required non-null string.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicSignatureTemplatesResponse(
    val id: String
)
