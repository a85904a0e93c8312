/*
 * Holds one serializable extracted field: its current and previous value, whether it was modified
 * or required, an optional dynamic-input requirement flag, and its label.
 */
package app.document.dynamicinput

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bravirex.sdk_components.feature.document.dynamicinput.request.DynamicInputExtractedData")
internal data class DynamicInputExtractedData(
    val value: String,
    val oldValue: String,
    val modified: Boolean,
    val required: Boolean,
    val dynamicInputRequired: Boolean?,
    val label: String,
)
