/*
 * Parcelable dropdown input holding its options, with isRequired taken from required and change
 * detection based only on the chosen value.
 */
package com.bravirex.sdk_components.feature.document.dynamicinput.dto

import kotlinx.parcelize.Parcelize

@Parcelize
data class DynamicInputDropdownDto(
    override val id: String,
    val type: String,
    val options: List<RowListOptions>,
    override val label: String,
    override val value: String?,
    val required: Boolean,
    override val dynamicInputRequired: Boolean?,
) : BaseDynamicInputDto() {

    /**
     * Only value is compared, so a dropdown whose options or label changed but whose value stayed
     * equal reports true, and a non-dropdown argument reports false.
     */
    override fun hasSameValue(newItem: BaseDynamicInputDto): Boolean {
        return if (newItem is DynamicInputDropdownDto) {
            value == newItem.value
        } else false
    }

    // The named argument selects the generated data-class copy instead of this override.
    override fun copy(): BaseDynamicInputDto = copy(id = id)

    override val isRequired: Boolean
        get() = required
}
