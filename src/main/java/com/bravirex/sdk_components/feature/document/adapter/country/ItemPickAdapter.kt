/*
 * Shows a pick list of wrapped items under section headers, using a ListAdapter diffed by
 * DocumentDiffCallback. A row whose wrappedItem is null is a header showing a section label; any
 * other row shows the item's toString as body text. submitList also copies the list into a local
 * mirror synchronously, and onBindViewHolder reads rows from that mirror rather than from the
 * ListAdapter's current list. Each row's click goes to a ClickHandler built with the item and this
 * adapter.
 */
package com.bravirex.sdk_components.feature.document.adapter.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import app.ui.binding.SeparatorLabelBinding
import com.bravirex.sdk_components.common.managers.appearance.AppearanceManager
import app.ui.clicks.BindingViewHolder
import app.ui.clicks.ClickHandler
import app.ui.clicks.ItemWrapper
import app.documents.ui.DocumentDiffCallback
import resources.R

internal class ItemPickAdapter(
    private val appearanceManager: AppearanceManager,
) : ListAdapter<ItemWrapper, BindingViewHolder>(
    DocumentDiffCallback(1)
) {

    private val items = mutableListOf<ItemWrapper>()

    /**
     * Defaults to a no-op until a caller assigns one.
     */
    var itemClickBody: (Any?) -> Unit = {}

    private lateinit var binding: SeparatorLabelBinding

    /**
     * The mirror is cleared first, so a null list empties it as well as the adapter.
     */
    override fun submitList(list: List<ItemWrapper>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        super.submitList(list)
    }

    fun setItems(list: List<ItemWrapper>) = submitList(list)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // A position past the end of the mirror leaves the holder's views as they were.
        val item = items.getOrNull(position)
        if (item != null) {
            val appearance = appearanceManager.getAppearanceData()
            with(holder.binding) {
                val text = body
                val title = label
                appearanceManager.applyTypeface(text, title)
                with(separator) {
                    setBackgroundColor(appearance.borderColor)
                }
                val feature = item.wrappedItem
                text.isVisible = feature != null
                title.isVisible = feature == null

                // Example: for [suggested header, item, all header, item], only the all header
                // shows the separator; if the list has no suggested header, it stays hidden
                // everywhere.
                val type = item.title
                // The separator is shown only above the "all" header when a "suggested" section exists
                val gone =
                    if (feature != null || type != "title_type_all" ||
                        items.none { it.title == "title_type_suggested" }
                    ) {
                        View.GONE
                    } else View.VISIBLE
                separator.visibility = gone

                // Header rows get the text "null" here, but their body view is hidden above.
                text.text = feature.toString()
                text.setTextColor(appearance.bodyTextColor)
                title.setTextColor(appearance.labelTextColor)
                // Any header title other than "title_type_all" gets the suggested-countries label.
                title.text =
                    if (type == "title_type_all") holder.itemView.context.getString(R.string.metamap_label_allCountries)
                    else holder.itemView.context.getString(R.string.metamap_label_suggested_countries)

                holder.itemView.setOnClickListener(ClickHandler(0, item, this@ItemPickAdapter))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.metamap_item_country_pick, parent, false)
        binding = SeparatorLabelBinding.bind(rootView)
        return BindingViewHolder(binding)
    }
}
