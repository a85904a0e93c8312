/*
 * Serializable request body whose two fields are optional and default to null.
 */
package app.request.body

import kotlinx.serialization.Serializable

@Serializable
data class SkipDocRequestBody(
    val documentType: String? = null,
    val group: Int? = null,
)
