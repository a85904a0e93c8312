package holders

import android.view.View
import android.widget.TextView
import app.dynamicinput.DynamicInputItem
import app.resources.StringResources
import app.resources.ViewIds
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDateDTO
import com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.DynamicInputDatePickerClickListener
import com.bravirex.sdk_components.widget.MetamapEditText

/**
 * A date row: the field opens a date picker instead of the keyboard, and the picked date is
 * reported to [listener].
 */
class DynamicInputDateListViewHolder(
    val appearanceManager: AppearanceManager,
    itemView: View,
    val listener: ((input: DynamicInputDateDTO, position: Int) -> Unit)?
) : DynamicInputViewHolder(itemView) {

    val editTextValue: MetamapEditText = itemView.findViewById(ViewIds.etDynamicInput)!!
    val label: TextView = itemView.findViewById(ViewIds.tvCustomInputETLabel)!!
    val errorView: TextView = itemView.findViewById(ViewIds.tvError)!!

    override fun bindView(inputItem: DynamicInputItem, position: Int) {
        val dto = inputItem.dto as DynamicInputDateDTO
        appearanceManager.applyAppearance(itemView)
        editTextValue.isFocusable = false
        editTextValue.setText(dto.value)
        editTextValue.hint = dto.label
        label.text = dto.label
        errorView.text = itemView.context.getString(StringResources.metamap_dynamicinput_patter_match_error)
        errorView.visibility = if (inputItem.valid) View.GONE else View.VISIBLE
        editTextValue.setError(!inputItem.valid)
        editTextValue.setOnClickListener(DynamicInputDatePickerClickListener(position, this, dto))
    }
}
