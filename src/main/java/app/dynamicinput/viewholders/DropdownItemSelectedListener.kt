package app.dynamicinput.viewholders

import android.view.View
import android.widget.AdapterView
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto

/**
 * Reports the option picked in a dropdown row as a copy of the field holding the option's value;
 * picking the value the field already holds reports nothing.
 */
class DropdownItemSelectedListener(
    val dto: DynamicInputDropdownDto,
    val holder: DropdownViewHolder,
    val position: Int
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        val option = dto.options.getOrNull(index) ?: return
        if (option.value != dto.value) {
            holder.listener?.invoke(dto.copy(value = option.value), position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
