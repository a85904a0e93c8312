package app.joinroom

import kotlinx.serialization.Serializable

/**
 * Extra data of an input error; text carries the message the backend gives for it.
 */
@Serializable
data class ErrorDetails(
    val text: String? = null
)
