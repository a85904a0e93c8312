/*
 * Lists of documents and tags split into included, excluded and required; only excludedTags may be
 * null, so callers must check it before use.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicSignatureDocumentListResponse(
    val includedDocuments: List<String>,
    val includedTags: List<String>,
    val excludedDocuments: List<String>,
    val excludedTags: List<String>?,
    val requiredDocuments: List<String>,
    val requiredTags: List<String>
)
