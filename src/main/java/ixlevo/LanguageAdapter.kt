/*
 * Lists every Language value as a radio row and checks the one whose code equals selectedCode.
 * Rows are inflated from the language item layout and bound through LanguageViewHolder, which
 * supplies the appearance colours. A LanguageClickListener on each row updates selectedCode and
 * asks for the old and new rows to be redrawn.
 */
package ixlevo

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import com.bravirex.sdk_components.common.models.clean.Language
import app.resources.LayoutIds

class LanguageAdapter(
    var selectedCode: String?, val appearanceManager: AppearanceManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order of Language.values() fixes each row's position, which the click listener also uses
     * to find the previous selection.
     */
    val languages: Array<Language> = Language.values()

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(holder as LanguageViewHolder) {
        val item = languages[position]
        // When selectedCode matches no code, every row is unchecked.
        val isChecked = item.code == selectedCode

        adapter.appearanceManager.applyTypeface(headingText)
        headingText.text = itemView.context.getString(item.titleResId)
        headingText.setTextColor(textColor)

        // The unchecked state is listed first because -state_checked matches any view that is not
        // checked. Both entries use the accent colour, so the radio tint is the same either way.
        val colorStyle = arrayOf(
            intArrayOf(-android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_checked)
        )
        val colorStateList = ColorStateList(
            colorStyle, intArrayOf(
                appearance.accentColor, appearance.accentColor
            )
        )
        radioButton.buttonTintList = colorStateList
        radioButton.isChecked = isChecked
        itemView.isSelected = isChecked
        container.backgroundTintList = ColorStateList.valueOf(containerTint)
        itemView.tag = item.code
        // The listener captures the bound position, so it is reattached on each bind to stay in
        // step with the row.
        itemView.setOnClickListener(LanguageClickListener(item, this@LanguageAdapter, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.metamap_item_language, parent, false)
        return LanguageViewHolder(this, view)
    }
}
