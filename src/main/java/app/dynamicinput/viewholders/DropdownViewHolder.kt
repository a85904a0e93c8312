package app.dynamicinput.viewholders

import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.dynamicinput.DynamicInputItem
import app.resources.ViewIds
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto
import holders.DynamicInputViewHolder

/**
 * A dropdown row: a label over a spinner of the field's options; the adapter binds it and the
 * chosen option is reported to [listener].
 */
class DropdownViewHolder(
    val appearanceManager: AppearanceManager,
    itemView: View,
    val listener: ((input: DynamicInputDropdownDto, position: Int) -> Unit)?
) : DynamicInputViewHolder(itemView) {

    val spinner: Spinner = itemView.findViewById(ViewIds.spinnerProofOfOptionList)!!
    val label: TextView = itemView.findViewById(ViewIds.tvCustomInputETLabel)!!

    override fun bindView(inputItem: DynamicInputItem, position: Int) {
    }
}
