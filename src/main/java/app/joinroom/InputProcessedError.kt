/*
 * Serializable error record whose four fields all default to null when absent.
 */
package app.joinroom

import kotlinx.serialization.Serializable

@Serializable
data class InputProcessedError(
    val code: String? = null,
    val severity: String? = null,
    val optional: Boolean? = null,
    val details: ErrorDetails? = null
)
