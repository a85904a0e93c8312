/*
 * Describes one document field decoded from JSON, where only id has no default.
 */
package app.joinroom

import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON take these defaults, so required is false unless sent.
 */
@Serializable
data class DocumentFields(
    val id: String,
    val value: String? = null,
    val label: String? = null,
    val required: Boolean = false,
    val dynamicInputRequired: String? = null,
    val type: String? = null,
    val options: List<DocumentFieldOption>? = null,
    val regex: String? = null
)
