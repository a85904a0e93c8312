/*
 * Links a document id to its nested original document; both keys must appear when decoding.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicSignatureDocumentListResponse(
    val id: String,
    val originalDocument: ElectronicSignatureOriginalDocumentResponse
)
