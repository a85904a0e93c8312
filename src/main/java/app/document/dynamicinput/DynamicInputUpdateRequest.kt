/*
 * Serializable request that reports whether dynamic input was skipped, maps each field key to its
 * extracted data, and carries a type string.
 */
package app.document.dynamicinput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.feature.document.dynamicinput.request.DynamicInputUpdateRequest")
internal data class DynamicInputUpdateRequest(
    @SerialName("skipped")
    val skipped: Boolean,
    @SerialName("fields")
    val fields: Map<String, DynamicInputExtractedData>,
    val type: String,
)
