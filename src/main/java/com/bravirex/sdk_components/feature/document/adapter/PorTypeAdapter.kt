package com.bravirex.sdk_components.feature.document.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.PorType

/**
 * Lists the proof-of-residency types in PorType.values() order, styled with the flow's appearance.
 */
internal class PorTypeAdapter(
    context: Context,
    private val appearanceManager: AppearanceManager
) : ArrayAdapter<String>(
    context,
    android.R.layout.simple_spinner_item,
    PorType.values().map { context.getString(it.labelResId) }
) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getView(position, convertView, parent).also { appearanceManager.applyAppearance(it) }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        super.getDropDownView(position, convertView, parent).also { appearanceManager.applyAppearance(it) }
}
