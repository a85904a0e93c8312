package requests

import kotlinx.serialization.Serializable

/**
 * One accepted document of a document step, by its id.
 */
@Serializable
internal data class DocumentRequestItem(val type: String)
