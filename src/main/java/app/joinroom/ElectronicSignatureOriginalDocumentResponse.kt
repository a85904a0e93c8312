/*
 * Wraps an optional public URL, which stays null when the JSON omits it.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class ElectronicSignatureOriginalDocumentResponse(
    val publicUrl: String? = null
)
