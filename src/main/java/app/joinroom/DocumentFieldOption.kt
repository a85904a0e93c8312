package app.joinroom

import kotlinx.serialization.Serializable

/**
 * One choice of a dropdown document field: the text shown and the value sent back.
 */
@Serializable
data class DocumentFieldOption(
    val label: String,
    val value: String,
)
