/*
 * Shows a searchable RecyclerView list of countries and tracks the selected one. Text from a
 * SearchView enters searchQuery, the filteredPhones mediator turns each query into a filtered
 * list, and its lifecycle-bound observer redraws every row. Row count and binding both read that
 * same filtered value.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bravirex.sdk_components.common.models.clean.Country
import app.resources.LayoutIds
import app.resources.ViewIds
import phonecode.viewholder.PhoneCodeViewHolder

class SelectPhoneCodeAdapter(
    lifecycleOwner: LifecycleOwner,
    val countries: List<Country>,
    var selectedLanguageId: String,
    @ColorInt private val textColor: Int
) : RecyclerView.Adapter<PhoneCodeViewHolder>(), SearchView.OnQueryTextListener {
    val searchState: MutableLiveData<Country> = MutableLiveData<Country>()
    val searchQuery: MutableLiveData<String?> = MutableLiveData()
    private val filteredPhones: MediatorLiveData<List<Country>> = MediatorLiveData<List<Country>>()

    /**
     * Filters the shown countries by the searched text; null or blank shows them all.
     */
    val filter = SelectPhoneCodeAdapterFilter(filteredPhones, this)

    /**
     * Returns 0 until the first posted list arrives, because postValue delivers on the main thread
     * later.
     */
    override fun getItemCount(): Int = filteredPhones.getValue()?.size ?: 0

    /**
     * A query of "56" keeps countries whose name contains it or whose sortOrder as text contains
     * it, such as 56 or 156. A null or empty query matches every country.
     */
    init {
        // Re-filters the country list whenever the search query changes
        filteredPhones.addSource(searchQuery, Observer { query: CharSequence? -> filteredPhones.postValue(countries.filter { country -> country.name.contains(query ?: "", ignoreCase = true) || country.sortOrder.toString().contains(query ?: "") }) })

        filteredPhones.observe(lifecycleOwner, Observer { list: List<Country?>? -> notifyDataSetChanged() })
        // Seeds the full list so rows appear before anything is typed.
        filteredPhones.postValue(this.countries)
    }

    override fun onBindViewHolder(holder: PhoneCodeViewHolder, position: Int) {
        val country: Country = filteredPhones.getValue()?.get(position)!!
        // Selection compares codes rather than positions, so the highlight stays with its country
        // when filtering moves the row.
        val isSelectedItem = country.code == selectedLanguageId
        val clicked: (Country) -> Unit = { selected ->
            selectedLanguageId = selected.code
            notifyDataSetChanged()
        }

        val language = holder.itemView.findViewById<TextView>(ViewIds.tvPhoneCode)!!
        language.setTextColor(holder.textColor)
        // A country named Chile with sortOrder 56 reads "Chile (+56)".
        language.text = country.name + " (+" + country.sortOrder + ")"

        holder.itemView.isSelected = isSelectedItem

        // The selection is stored and rows are redrawn before CountrySelectAction runs.
        holder.itemView.setOnClickListener { clicked(country); CountrySelectAction(this, country)(country) }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PhoneCodeViewHolder {
        val layoutInflater =
            LayoutInflater.from(viewGroup.getContext())

        return PhoneCodeViewHolder(
            layoutInflater.inflate(LayoutIds.metamap_item_phone_code, viewGroup, false),
            textColor
        )
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning true marks the submit as handled, since filtering already follows each text
        // change.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        searchQuery.postValue(newText ?: "")
        return true
    }
}
