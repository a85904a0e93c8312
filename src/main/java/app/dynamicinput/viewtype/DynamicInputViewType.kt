package app.dynamicinput.viewtype

import app.dynamicinput.DynamicInputItem
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputEditTextDto
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputImageDto

/**
 * One kind of row of the dynamic-input list: 0 date, 1 dropdown, 2 text, 3 image. It knows which
 * items it shows and carries what its rows report edits or taps to.
 */
class DynamicInputViewType(
    val appearanceManager: AppearanceManager,
    val listener: Function<Unit>?,
    val type: Int
) {
    fun matches(item: DynamicInputItem): Boolean = when (type) {
        0 -> item.dto is DynamicInputDateDTO
        1 -> item.dto is DynamicInputDropdownDto
        2 -> item.dto is DynamicInputEditTextDto
        else -> item.dto is DynamicInputImageDto
    }

    fun viewTypeId(): Int = type
}
