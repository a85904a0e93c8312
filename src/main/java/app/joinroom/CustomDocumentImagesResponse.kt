/*
 * Pairs a required front hint image with an optional back image, which defaults to null.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class CustomDocumentImagesResponse(
	val front: CustomDocumentHintImage,
	val back: CustomDocumentHintImage? = null,
)
