/*
 * Electronic signature setup: template id, original documents, recipients and the document list
 * rules. All of them are required and decoded together by kotlinx.serialization.
 */
package com.bravirex.sdk_components.common.models.socket.response.join_room

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicSignatureResponse(
    val originalDocuments: List<ElectronicSignatureOriginalDocumentResponse>,
    val templateId: String,
    val recipients: List<ElectronicSignatureRecipientResponse>,
    val documents: ElectronicSignatureDocumentListResponse
)
