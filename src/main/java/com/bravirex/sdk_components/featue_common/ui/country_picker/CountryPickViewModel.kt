/*
 * Builds the rows for a country picker from data prefetched for the verification flow. The
 * repository narrows the flow's supported countries, then splits them into suggested and supported
 * groups using the country code found in the prefetched inputs and the flow's allowed regions.
 * searchIn filters both groups by name and publishes the flattened rows through searchQuery, which
 * starts as Initial. The holder's verificationFlow and inputs must be set before countries is
 * first read, or the !! throws.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import androidx.lifecycle.ViewModel
import app.prefetch.PrefetchDataHolder
import app.ui.clicks.ItemWrapper
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.input.Input
import countrypick.CountryPickState
import countrypick.ItemPickListData
import country.selection.CountryRepository
import kotlinx.coroutines.flow.MutableStateFlow

internal class CountryPickViewModel(prefetchDataHolder: PrefetchDataHolder, private val countriesRepo: CountryRepository) : ViewModel() {

    private val verificationFlow by lazy { prefetchDataHolder.verificationFlow!! }
    private val initialInputs by lazy { prefetchDataHolder.inputs!! }
    private val supportedCountries by lazy { countriesRepo.filteredCountries(verificationFlow.supportedCountries) }
    /**
     * A null code, when no input matches a country, is passed to splitCountries unchanged.
     */
    private val countryCode by lazy { countriesRepo.findCountryFromInputs(initialInputs.filterIsInstance<Input>())?.code  }
    /**
     * A flow without ipValidation yields an empty region list, never null.
     */
    private val allowedRegions by lazy {  verificationFlow.ipValidation?.allowedRegions ?: emptyList() }
    internal val countries by lazy { countriesRepo.splitCountries(countryCode,supportedCountries, allowedRegions) }
    internal val searchQuery = MutableStateFlow<CountryPickState>(CountryPickState.Initial)

    /**
     * Shows the countries whose name contains [query], ignoring case; an empty query shows all.
     */
    fun searchIn(query: String) {
        // Both groups are filtered with the same predicate, so a country keeps its group after
        // filtering.
        val (suggested, supported) = countries
        // The query is trimmed on each check, so " fr " matches like "fr", and an all-space query
        // matches every name.
        val matches = { country: Country -> country.name.contains(query.trim(), ignoreCase = true) }
        searchQuery.value = ItemPickListData(buildListItems(suggested.filter(matches), supported.filter(matches)))
    }

    companion object {
        // Item type 2 is a country row, type 1 a section title
        fun buildListItems(selected: List<Country>, supported: List<Country>): List<ItemWrapper> {
            val listItems = mutableListOf<ItemWrapper>()
            listItems.addAll(selected.map { ItemWrapper(2, it, null) })
            listItems.addAll(supported.map { ItemWrapper(2, it, null) })
            if (selected.isNotEmpty()) {
                listItems.add(
                    0, ItemWrapper(1, null, "title_type_suggested")
                )
                // Example: 2 suggested and 3 supported give the suggested title at 0, suggested
                // rows at 1 to 2, the all title at selected.size + 1 = 3, then 3 supported rows, 7
                // in total; the +1 accounts for the first title.
                if (supported.isNotEmpty()) listItems.add(
                    selected.size + 1, ItemWrapper(1, null, "title_type_all")
                )
            } else {
                // With no suggestions only the all title is added; both groups empty gives an
                // empty list with no titles.
                if (supported.isNotEmpty()) listItems.add(
                    0, ItemWrapper(1, null, "title_type_all")
                )
            }
            return listItems.toList()
        }
    }

}
