/*
 * Decodes one custom document type from JSON with kotlinx.serialization.
 */
package app.joinroom

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Several properties are renamed, so the JSON "type" key fills id and "example" fills hintImages.
 */
@Serializable
data class CustomDocumentResponse(
    @SerialName("isSkippable") val skippable: Boolean,
    @SerialName("example") val hintImages: CustomDocumentImagesResponse,
    val pages: Int,
    @SerialName("isSingleFile") val singleFile: Boolean,
    val name: String,
    val description: String,
    @SerialName("type") val id: String
)
