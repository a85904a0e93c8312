/*
 * Consent record in which only id is non-null; the text, link and timestamp fields accept null, so
 * readers must handle their absence.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class ConsentDetailsResponse(
    val id: String,
    val shortText: String?,
    val fullText: String?,
    val linkToFullText: String?,
    val createdAt: String?,
    val updatedAt: String?
)
