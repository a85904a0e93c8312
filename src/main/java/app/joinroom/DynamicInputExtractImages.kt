/*
 * Holds front and back image URLs; frontUrl must be present in JSON, though it may be null.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class DynamicInputExtractImages(
    val frontUrl: String?,
    val backUrl: String? = null
)
