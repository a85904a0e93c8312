/*
 * Original signature document, identified by its id and reachable at its url.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicSignatureOriginalDocumentResponse(
    val url: String,
    val id: String
)
