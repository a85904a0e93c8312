package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

/**
 * One recipient of the signed documents, identified by id.
 */
@Serializable
data class ElectronicSignatureRecipientResponse(
    val id: String
)
