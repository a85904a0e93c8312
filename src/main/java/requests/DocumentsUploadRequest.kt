package requests

import kotlinx.serialization.Serializable

/**
 * A document step as analytics events describe it: its group and the documents it accepts.
 */
@Serializable
internal data class DocumentsUploadRequest(
    val type: Int,
    val documents: List<DocumentRequestItem>
)
