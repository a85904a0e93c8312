/*
 * Lets the user search for and pick a country from a list of suggested countries and all
 * countries. Typed text goes to the shared view model's search, and a collector pushes each list
 * state into the adapter. Tapping an item writes the chosen country back into that same state
 * before leaving the screen. Because the view model is scoped to the activity, the selection can
 * still be read after this fragment is popped.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCountryPickBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.feature.document.adapter.country.ItemPickAdapter
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import countrypick.ItemPickListData
import countrypick.Loading
import countrypick.SelectCountry
import keyboard.hideKeyboard
import keyboard.showKeyboard
import kotlinx.coroutines.launch
import app.metamap.registry.MetamapRegistry
import by.kirich1409.viewbindingdelegate.viewBinding

internal class CountryPickFragment : BaseVerificationFragment(R.layout.metamap_fragment_country_pick) {
    override val screenName = "countryPick"

    private val binding: MetamapFragmentCountryPickBinding by viewBinding(MetamapFragmentCountryPickBinding::bind)
    /**
     * The view model is scoped to the activity, so its state outlives this fragment. The factory
     * throws if the registry store is not set.
     */
    private val countryPickVm: CountryPickViewModel by activityViewModels {
        viewModelFactory {
            initializer {
                CountryPickViewModel(
                    MetamapRegistry.store!!.prefetchDataHolder,
                    MetamapRegistry.store!!.countriesRepo
                )
            }
        }
    }

    private val title: String? by lazy {
        requireArguments().getString(TITLE_KEY)
    }

    internal val adapter by lazy {
        ItemPickAdapter(appearanceManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvTitle.setText(title)
        binding.rvCountries.let {
            it.setAdapter(adapter)
            // Each item is cast to Country, so the adapter must hold only countries here. The
            // selection replaces the list state and stays in searchQuery after the pop.
            adapter.itemClickBody = { item ->
                it.hideKeyboard()
                val selection = SelectCountry(item as Country)
                countryPickVm.searchQuery.value = selection
                navigation.popCurrentDestination()
            }
        }
        binding.etSearchCountry.apply {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // Each edit starts a new search using the full current text.
                        countryPickVm.searchIn(s.toString())
                    }
                }
            )
            requestFocus()
            showKeyboard()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only list states reach the adapter. Loading and selection states are ignored here.
            countryPickVm.searchQuery.collect { state ->
                if (state is ItemPickListData) {
                    adapter.setItems(state.items)
                }
            }
        }
        // The list is rebuilt from the view model's countries on each view creation, which
        // replaces any earlier state such as a previous selection. The first part of the pair
        // holds the suggested countries and the second holds all of them.
        countryPickVm.searchQuery.value = Loading
        val immutableCountriesList = countryPickVm.countries
        val suggestedCountries = immutableCountriesList.first
        val allCountries = immutableCountriesList.second
        countryPickVm.searchQuery.value = ItemPickListData(
            CountryPickViewModel.buildListItems(
                suggestedCountries,
                allCountries
            )
        )
    }

    companion object {
        private const val TITLE_KEY = "title_key"
    }
}
