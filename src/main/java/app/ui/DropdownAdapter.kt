package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.DynamicInputDropdownDto

/**
 * Shows the labels of a dropdown field's options, styled with the flow's appearance.
 */
class DropdownAdapter(
    context: Context,
    dto: DynamicInputDropdownDto,
    private val appearanceManager: AppearanceManager
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, dto.options.map { it.label }) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { appearanceManager.applyAppearance(it) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { appearanceManager.applyAppearance(it) }
}
