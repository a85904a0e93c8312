/*
 * Serializable wrapper for a hint image that holds one required public URL string.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class CustomDocumentHintImage(
	val publicUrl: String
)
