/*
 * Lets the user choose the country of a document before its capture, and a state or province too
 * when the document needs one. The document, its group and two flags come from the arguments. The
 * chosen country and region live in two fields that are kept across recreation through the saved
 * instance state. Three collectors started with the view update those fields: one follows the skip
 * view model's state, and two take the picks that come back from the activity-scoped country and
 * state-province pickers. Each update ends in setValues, which redraws the whole screen from the
 * fields, and confirming writes the choice onto the document before moving to the hint for its
 * first page.
 */
package com.bravirex.sdk_components.feature.document.fragment

import country.selection.CountryRepository
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectCountryBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import views.ViewClicks
import imaging.loadIcon
import app.metamap.registry.MetamapRegistry
import stateprovince.StateProvincePickViewModel
import state.Loading
import countrypick.SelectCountry
import app.util2.SqlHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.os.bundleOf
import app.resources.ViewIds
import navigation.DynamicInputFragment2

internal class SelectCountryFragment : BaseVerificationFragment(R.layout.metamap_fragment_select_country) {

    override val screenName = "documentCountrySelect"

    /**
     * The !! makes the document argument required; toVerification always puts it under
     * ARG_DOCUMENT.
     */
    private val doc by lazy { requireArguments().getParcelable<Document>(ARG_DOCUMENT)!! }
    private val group by lazy { requireArguments().getInt(ARG_DOCUMENT_GROUP) }
    private val skippable by lazy { requireArguments().getBoolean(ARG_SKIPPABLE) }
    private val canOmit by lazy { requireArguments().getBoolean(ARG_CAN_OMIT) }


    /**
     * Null until a country is known, either from the saved state, from the document itself or from
     * a pick.
     */
    internal var selectedCountry: Country? = null
    private var selectedRegion: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved pick takes precedence over the document's own country, so recreation does not
        // undo a choice the user made.
        selectedCountry =
            savedInstanceState?.getParcelable<Country>(KEY_SELECTED_COUNTRY) ?: doc.country
        // Unlike the country, the region does not fall back to the document's value, so it starts
        // as null unless it was saved.
        selectedRegion = savedInstanceState?.getString(KEY_SELECTED_REGION)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_SELECTED_COUNTRY, selectedCountry)
        outState.putString(KEY_SELECTED_REGION, selectedRegion)
    }

    private val binding by viewBinding(MetamapFragmentSelectCountryBinding::bind)

    /**
     * This getter reads the registry again on every access and fails with a null pointer exception
     * if the component is not set.
     */
    private val countryHelper get() = MetamapRegistry.sdkComponent!!.countriesRepo

    /**
     * activityViewModels scopes this to the activity, so the instance lives on while this fragment
     * navigates away to the picker screen and back.
     */
    private val countryPickVm by activityViewModels<CountryPickViewModel> {
        viewModelFactory {
            initializer {
                CountryPickViewModel(
                    MetamapRegistry.sdkComponent!!.prefetchDataHolder,
                    MetamapRegistry.sdkComponent!!.countriesRepo
                )
            }
        }
    }

    private val stateProvincePickVm by activityViewModels<StateProvincePickViewModel>()

    /**
     * Scoped to this fragment, unlike the two picker view models.
     */
    private val docSkipVm by viewModels<DocSkipVm> {
        viewModelFactory {
            initializer {
                DocSkipVm(
                    MetamapRegistry.repository!!.docHintRepository,
                    MetamapRegistry.sdkComponent!!.prefetchDataHolder
                )
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // launchWhenStarted suspends collection while the view is below STARTED, so the views are
        // only touched while the screen is started. Loading shows the spinner, and any other state
        // redraws the screen.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            docSkipVm.state
                .collect {
                    if (it is Loading) {
                        showProgressBar()
                    } else {
                        setValues()
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            countryPickVm.searchQuery
                .collect {
                    // The country picked in the picker screen becomes this screen's selection; a
                    // region belongs to the country it was picked for, so a new country drops it,
                    // along with the state picker's last pick that would bring it back.
                    if (it is SelectCountry && it.country != selectedCountry) {
                        selectedCountry = it.country
                        selectedRegion = null
                        stateProvincePickVm.state.value = null
                    }
                    // Runs for every emitted value, not only for a changed country, so any value
                    // that reaches the collector also redraws the screen.
                    setValues()
                }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stateProvincePickVm.regions
                .collect {
                    // The name picked in the picker becomes this screen's region.
                    selectedRegion = it.item?.toString()
                    setValues()
                }
        }
    }

    private fun setValues() {
        // Reverses what showProgressBar hid, so a redraw after loading brings the controls back.
        binding.pbProgress.isInvisible = true
        binding.btnActionPrimary.isVisible = true

        binding.utvSkip.run {
            if (skippable) {
                // The listener is set again on every redraw and replaces the previous one; a tap
                // asks the skip view model to skip this document in its group.
                ViewClicks.setClickListener(this) {
                    docSkipVm.skip(group, doc.id)
                }
                isVisible = true
            } else {
                isGone = true
            }
        }

        binding.tvCountryName.isEnabled = true
        binding.tvCountryRegion.isEnabled = true

        binding.tvTitle.text = SqlHelper.getDocLabel(requireContext(), doc)
        binding.ivMain.loadIcon(SqlHelper.getDocIconRes(doc))

        // First narrows the repository's countries to those the verification flow supports.
        val list =
            countryHelper.filteredCountries(
                verificationFlow.supportedCountries
            )

        // Orders that list using the country code found in the inputs so far (null if none) and
        // the IP validation's allowed regions (empty if none). Only the size of the result is used
        // below.
        val allowedCountries =
            countryHelper.sortedCountries(
                countryHelper.findCountryFromInputs(verificationState.getInputsFlow().value)?.code,
                list,
                verificationFlow.ipValidation?.allowedRegions.orEmpty()
            )

        // Only a single allowed country leaves nothing to choose
        val canChangeCountry = allowedCountries.size != 1

        // The order of the branches matters. With no selection the first branch always wins and
        // shows the prompt, even when only one country is allowed.
        when {
            selectedCountry == null -> {
                // Usual case, when document has no country assigned
                binding.tvTitle.text = SqlHelper.getDocLabel(requireContext(), doc)
                binding.tvCountryName.isVisible = true
                binding.tvCountryName.text =
                    requireContext().getString(R.string.metamap_label_select_country_of_document)
            }

            canChangeCountry -> {
                // Case when there are multiple countries to select,
                // user has ability to change which he previously selected
                selectedCountry?.let { selectedCountry ->
                    binding.tvCountryName.text = selectedCountry.name
                    binding.tvCountryName.isVisible = true
                }
            }

            else -> {
                // Case when there are single country,
                // and it previously was selected
                selectedCountry?.let { selectedCountry ->
                    binding.tvTitle.text = String.format(
                        "%s\n%s",
                        SqlHelper.getDocLabel(requireContext(), doc),
                        selectedCountry.name
                    )

                    binding.tvCountryName.isGone = true
                }
            }
        }

        // The region field is only set up once a country exists; with no country it keeps its
        // earlier state.
        selectedCountry?.let { selectedCountry ->
            setupRegionButton(selectedCountry.code)
        }
        setupConfirmButton(selectedCountry?.code, selectedRegion)

        binding.tvCountryName.setOnClickListener {
            // With a single allowed country that is already chosen, a tap does nothing. With no
            // selection the picker still opens, and a list of 0 or 3 countries also lets the user
            // change the country.
            if (canChangeCountry || selectedCountry == null) {
                openCountriesPick(
                    selectedCountry?.code,
                    selectedRegion
                )
            }
        }
    }

    /**
     * Opens the country list; the pick comes back through the shared country view model.
     */
    private fun openCountriesPick(selectedCountryCode: String?, selectedRegion: String?) {
        // The screen title is passed under "title_key".
        navigation.navigateTo(
            DynamicInputFragment2(
                ViewIds.toCountryPick,
                bundleOf("title_key" to getString(R.string.metamap_label_select_country))
            )
        )
    }

    /**
     * Opens the state or province list of the chosen country; the pick comes back through the
     * shared state-province view model.
     */
    private fun openStateProvincePick(selectedRegion: String?) {
        // The current Country object goes to the picker under "country_key"; the region argument
        // is not put in the bundle.
        navigation.navigateTo(
            DynamicInputFragment2(ViewIds.toStateProvincePick, bundleOf("country_key" to selectedCountry))
        )
    }

    private fun showProgressBar() {
        // INVISIBLE keeps the space of a skip link that setValues shows, and GONE matches the case
        // where setValues hides it.
        binding.utvSkip.visibility = if (skippable) View.INVISIBLE else View.GONE
        binding.pbProgress.isVisible = true
        binding.btnActionPrimary.isInvisible = true

        binding.tvCountryName.isEnabled = false
        binding.tvCountryRegion.isEnabled = false

        // With the button disabled, a second tap cannot start navigation again while the progress
        // shows.
        binding.btnActionPrimary.isEnabled = false
    }

    private fun setupConfirmButton(selectedCountryCode: String?, selectedRegionCode: String?) {
        // Enabled once a country is chosen and, where the document needs one, a region too
        val isAllowedFlag = selectedCountryCode?.let {
            // For example, country "US" where isDocumentAllowed returns true and no region is set
            // gives false (disabled); after a region is picked it gives true. A country where it
            // returns false gives true at once, and a null code gives false.
            !CountryRepository.isDocumentAllowed(it, doc) || (selectedRegionCode != null)
        } ?: false

        binding.btnActionPrimary.run {
            isEnabled = isAllowedFlag
            setOnClickListener {
                if (isAllowedFlag) {
                    // The spinner hides the button and disables both fields before navigation
                    // starts.
                    showProgressBar()
                    openStoredIds(
                        selectedCountryCode,
                        selectedRegionCode
                    )
                }
            }
        }
    }

    private fun setupRegionButton(countryCode: String) {
        // This is the same isDocumentAllowed check that makes setupConfirmButton require a region,
        // so the field is shown exactly when a region is needed.
        if (CountryRepository.isDocumentAllowed(countryCode, doc)) {
            binding.tvCountryRegion.isVisible = true
        } else {
            binding.tvCountryRegion.isGone = true
        }

        if (selectedRegion == null){
            // The prompt depends on the country code: state for "US", province for "CA", and empty
            // text for every other code.
            binding.tvCountryRegion.text = when (countryCode) {
                "US" -> requireContext().getString(R.string.metamap_label_select_state_of_document)
                "CA" -> requireContext().getString(R.string.metamap_label_select_province)
                else -> ""
            }
        } else binding.tvCountryRegion.text=selectedRegion

        binding.tvCountryRegion.setOnClickListener {
            // The selectedRegion field is read when the user taps, not when the listener is set.
            openStateProvincePick(selectedRegion)
        }
    }

    /**
     * Puts the chosen country and region on the document and goes on to the hint of its first page.
     */
    private fun openStoredIds(countryCode: String?, regionCode: String?) {
        // Writes into the Document instance read from the arguments; findCountryByCode turns the
        // code back into a Country.
        doc.country = countryHelper.findCountryByCode(countryCode)
        doc.region = regionCode
        // Page 1 is the first page of the document; group, skippable and canOmit are passed on
        // unchanged.
        navigation.navigateTo(DocumentHintFragment.destination(DocPage(doc, 1), group, skippable, canOmit))
    }

    companion object {
        /**
         * Argument keys, shared with toVerification, which writes them.
         */
        internal const val ARG_DOCUMENT = "ARG_DOCUMENT"
        internal const val ARG_DOCUMENT_GROUP = "ARG_DOCUMENT_GROUP"
        internal const val ARG_SKIPPABLE = "ARG_SKIPPABLE"
        internal const val ARG_CAN_OMIT = "ARG_CAN_OMIT"
        /**
         * Keys for the saved instance state, used only by onCreate and onSaveInstanceState.
         */
        private const val KEY_SELECTED_COUNTRY = "selected_country"
        private const val KEY_SELECTED_REGION = "selected_region"
    }
}

/**
 * The country step for [document]; the keys match the ones the fragment reads.
 */
internal fun SelectCountryFragment.Companion.toVerification(
    document: Document,
    group: Int,
    skippable: Boolean,
    canOmit: Boolean
) = DynamicInputFragment2(
    ViewIds.toSelectCountry,
    bundleOf(
        SelectCountryFragment.ARG_DOCUMENT to document,
        SelectCountryFragment.ARG_DOCUMENT_GROUP to group,
        SelectCountryFragment.ARG_SKIPPABLE to skippable,
        SelectCountryFragment.ARG_CAN_OMIT to canOmit
    )
)
