/*
 * Shows a searchable state or province list for the country passed under "country_key". It uses a
 * view model shared at activity scope. On a tap, it writes ProvinceQuery into that state and pops
 * the screen, so the choice outlives the fragment.
 */
package com.bravirex.sdk_components.featue_common.ui.country_picker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.resources.LayoutIds
import app.resources.StringResources
import app.state.ViewStateCollector
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bravirex.metamap_sdk.databinding.MetamapFragmentCountryPickBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import stateprovince.ProvinceQuery
import stateprovince.StateProvincePickViewModel
import com.bravirex.sdk_components.feature.document.adapter.country.ItemPickAdapter
import keyboard.hideKeyboard
import keyboard.showKeyboard

internal class StateProvincePickFragment:BaseVerificationFragment(LayoutIds.metamap_fragment_country_pick) {
    override val screenName: String = "countryPick"
    val binding by viewBinding(MetamapFragmentCountryPickBinding::bind)
    private val stateProvincePickViewModel by activityViewModels<StateProvincePickViewModel>()
    /**
     * getParcelable may return null, so country stays nullable down to the title and setCountry.
     */
    private val country by lazy { requireArguments().getParcelable<Country>("country_key") }


    private val title by lazy {
        // Only code "US" gets the state label; any other code, or a missing country, gets the
        // province label.
        if (country?.code=="US"){
            requireContext().getString(StringResources.metamap_label_select_state_of_document)
        }else{
            requireContext().getString(StringResources.metamap_label_select_province)
        }
    }
    internal val adapter by lazy { ItemPickAdapter(appearanceManager) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs only while the view lifecycle is at least STARTED, which comes after
        // onViewCreated. So setCountry below still runs before any state is collected.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stateProvincePickViewModel.state.collect(ViewStateCollector(24, this@StateProvincePickFragment))
        }
        stateProvincePickViewModel.setCountry(country)
        binding.tvTitle.text = title
        binding.rvCountries.adapter = adapter
        // The keyboard is hidden before popping so it does not stay open over the screen shown
        // next.
        adapter.itemClickBody = {
            binding.rvCountries.hideKeyboard()
            stateProvincePickViewModel.state.value = ProvinceQuery(it)
            navigation.popCurrentDestination()
        }
        binding.etSearchCountry.addTextChangedListener(StateProvinceSearchWatcher(stateProvincePickViewModel))
        binding.etSearchCountry.requestFocus()
        // Focus is requested first so the keyboard opens onto the search field.
        binding.etSearchCountry.showKeyboard()
    }
}
