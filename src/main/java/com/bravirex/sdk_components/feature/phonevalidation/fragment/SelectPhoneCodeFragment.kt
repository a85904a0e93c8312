/*
 * Screen for choosing a dialing-code country. It builds a sorted list from the registry's
 * countries repo and preselects the country found in the verification inputs, or else the first
 * country in the list. Search text filters the adapter. A country posted to searchState is stored
 * in the phone validation repo, and the screen is then popped. The soft keyboard is requested
 * shortly after the search field takes focus.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectDialingCodeBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.metamap.registry.MetamapRegistry
import com.bravirex.sdk_components.common.models.clean.input.Input
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SelectPhoneCodeFragment :
    BaseVerificationFragment(
        layoutId = R.layout.metamap_fragment_select_dialing_code,
    ) {

    private val binding by viewBinding { fragment: Fragment ->
        MetamapFragmentSelectDialingCodeBinding.bind(fragment.requireView())
    }

    override val screenName = "selectDialingCode"

    /**
     * The registry is re-read on every access, and the !! throws if no repository is registered.
     */
    private val phoneVerificationRepo
        get() = MetamapRegistry.repository!!.getPhoneValidationRepo()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val customizationRepo = MetamapRegistry.store!!.countriesRepo

        val inputVal = customizationRepo.findCountryFromInputs(verificationState.getInputsFlow().value.filterIsInstance<Input>())?.code

        // A missing ipValidation or missing region list becomes an empty list.
        val allowedRegions = verificationFlow.ipValidation?.allowedRegions.orEmpty()
        val countries = customizationRepo.sortedCountries(
            inputVal, customizationRepo.getCountries(), allowedRegions
        )

        // first() throws if the sorted list is empty and no input country was found.
        val selectedLanguageId = inputVal ?: countries.first().code

        val adapter = SelectPhoneCodeAdapter(
            viewLifecycleOwner,
            countries,
            selectedLanguageId,
            appearanceManager.getAppearanceData().bodyTextColor
        )

        binding.rvPhoneCode.adapter = adapter
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed.
        adapter.searchState.observe(viewLifecycleOwner, { country ->
            phoneVerificationRepo.setSelectedCountry(country)
            navigation.popCurrentDestination()
        })
        val editText = binding.svSearch

        editText.requestFocus()

        // The delayed keyboard request runs in the view's lifecycle scope, so it is cancelled if
        // the view goes away within the 50 ms wait.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(50)
            ContextCompat.getSystemService(
                requireContext(),
                InputMethodManager::class.java
            )?.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
        }
        // A null editable is passed as null, which shows the full list again.
        editText.doAfterTextChanged { adapter.filter(it?.toString()) }
    }

    companion object
}
