/*
 * Finds a language row's heading, radio button and container once, and reads the tint colours from
 * the adapter's appearance data for use during binding.
 */
package ixlevo

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.common.models.clean.appearance_data.AppearanceData
import app.resources.ViewIds

class LanguageViewHolder(
    val adapter: LanguageAdapter,
    view: View,
) : RecyclerView.ViewHolder(view) {

    /**
     * findViewById returns null when the id is absent from the layout, and the non-null assertion
     * then throws when the holder is created.
     */
    val headingText: TextView = view.findViewById<TextView>(ViewIds.tvHeadingLanguage)!!
    val radioButton: RadioButton = view.findViewById<RadioButton>(ViewIds.rbItem)!!
    val container = view.findViewById<LinearLayout>(ViewIds.container_language)!!

    /**
     * Read once per holder, so colour changes in the manager reach only holders created
     * afterwards.
     */
    val appearance: AppearanceData = adapter.appearanceManager.getAppearanceData()

    val containerTint = appearance.backgroundAltColor
    val textColor = appearance.bodyTextColor
}
