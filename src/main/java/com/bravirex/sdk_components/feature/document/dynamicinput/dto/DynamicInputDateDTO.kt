/*
 * Parcelable date input whose isRequired mirrors the required field, and whose change check looks
 * only at the entered value.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicInputDateDTO(
    override val id: String,
    override val value: String?,
    val format: String?,
    val errorMessage: String?,
    override val label: String,
    val required: Boolean,
    override val dynamicInputRequired: Boolean?
) : BaseDynamicInputDto() {

    /**
     * Any other subtype counts as different even with an equal value, while differences in format,
     * label or error text are ignored.
     */
    override fun hasSameValue(newItem: BaseDynamicInputDto): Boolean {
        return if (newItem is DynamicInputDateDTO) {
            value == newItem.value
        } else false
    }

    // The named argument selects the generated data-class copy instead of this override.
    override fun copy(): BaseDynamicInputDto = copy(id = id)

    override val isRequired: Boolean
        get() = required
}
