/*
 * Shows the acceptable documents of one document verification step, lets the user pick a country
 * and a document, and then moves on to the next screen. Two flows drive the screen: the skip view
 * model's state switches between a progress view and setValues, and the activity-scoped picker
 * query feeds a chosen country into setCountry. setCountry stores the country, shares it through
 * countrySelectVm and rebuilds the list, where a national ID is expanded into the selected
 * country's document subtypes. A document tap enables the primary button, and closeAction needs
 * both selectedCountry and selectedDocument before it navigates.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.SimpleItemAnimator
import app.documents.ui.DocumentAdapter
import app.documents.ui.DocumentWrapper
import app.metamap.registry.MetamapRegistry
import views.ViewClicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelectDocumentBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.CustomDoc
import com.bravirex.sdk_components.common.models.clean.DocMetadata
import com.bravirex.sdk_components.common.models.clean.Document
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import viewmodel.CountrySelectViewModel
import com.bravirex.sdk_components.feature.document.doc_hint.DocSkipVm
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.country_picker.CountryPickViewModel
import country.selection.CountryRepository
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import state.Loading
import countrypick.SelectCountry

internal class SelectDocumentFragment : BaseVerificationFragment(R.layout.metamap_fragment_select_document) {
    /**
     * Bound to the fragment's root view through requireView, so the binding can only be read while
     * the view exists.
     */
    private val binding: MetamapFragmentSelectDocumentBinding by viewBinding { fragment: Fragment ->
        MetamapFragmentSelectDocumentBinding.bind(fragment.requireView())
    }

    override val screenName: String = "documentSelect"

    /**
     * Read lazily from the arguments on first use; the !! throws when the argument is absent, so
     * the fragment must be created with ARG_DOCUMENT_VERIFICATION_STEP set.
     */
    private val step: DocumentVerificationStep by lazy {
        requireArguments().getParcelable(ARG_DOCUMENT_VERIFICATION_STEP)!!
    }

    /**
     * Starts true and can only turn false in checkSkipAvailability; setValues and showProgressBar
     * read it to decide whether the skip view is shown, kept invisible or removed.
     */
    private var skipEnabled: Boolean = true
    internal var selectedDocument: Document? = null
    internal var selectedCountry: Country? = null

    /**
     * Scoped to this fragment; the factory reads MetamapRegistry's repository and sdkComponent
     * with !!, so both must be set before first access, which happens in setObservers.
     */
    private val docSkipVm: DocSkipVm by viewModels {
        viewModelFactory {
            initializer {
                val docHintRepository = MetamapRegistry.repository!!.docHintRepository

                DocSkipVm(
                    docHintRepository = docHintRepository,
                    prefetchDataHolder = MetamapRegistry.sdkComponent!!.prefetchDataHolder
                )
            }
        }
    }

    /**
     * Activity scope lets the country picker screen and this fragment share one instance, so a
     * pick made there reaches searchQuery here.
     */
    private val countryPickVm: CountryPickViewModel by activityViewModels {
        viewModelFactory {
            initializer {
                CountryPickViewModel(
                    prefetchDataHolder = MetamapRegistry.sdkComponent!!.prefetchDataHolder,
                    countriesRepo = MetamapRegistry.sdkComponent!!.countriesRepo,
                )
            }
        }
    }

    internal val countrySelectVm by activityViewModels<CountrySelectViewModel>()

    private val documentsAdapter by lazy {
        DocumentAdapter(
            appearanceManager = appearanceManager,
            onDocumentClick = this::onDocumentChosen
        )
    }

    /**
     * Any tap enables the primary button, even with a null document; closeAction then returns
     * without navigating while selectedDocument is null.
     */
    private fun onDocumentChosen(document: Document?) {
        binding.btnActionPrimary.isEnabled = true
        selectedDocument = document
    }

    /**
     * Folds an AND over the acceptable documents: the flag stays true only if every one is a
     * CustomDoc with skippable set, e.g. [skippable CustomDoc, NationalId] gives true, then false.
     * An empty list leaves it true, and calling this again gives the same result.
     */
    private fun checkSkipAvailability() {
        getVerificationStep().acceptableDocuments.forEach {
            skipEnabled = it is CustomDoc && skipEnabled && it.skippable
        }
    }

    internal fun getVerificationStep() = step

    /**
     * Runs on every non-Loading skip state and every picker query, so it redraws the whole screen
     * each time and undoes showProgressBar: it hides the progress bar, re-enables the country
     * field and rebuilds or hides the list.
     */
    private fun setValues() {
        binding.tvTitle.text = requireContext().getString(R.string.metamap_label_select_document)
        binding.pbProgress.visibility = View.INVISIBLE
        binding.utvSkip.visibility = if (skipEnabled) {
            setUpSkipTv()
            View.VISIBLE
        } else {
            View.GONE
        }

        // Countries are narrowed to the flow's supported ones, then sorted using the country found
        // in the inputs flow and the IP-validation allowed regions, which are empty when
        // ipValidation is null.
        val countries = getCountryHelper().filteredCountries(verificationFlow.supportedCountries)
        val preselectedCountry = getCountryHelper().findCountryFromInputs(verificationState.getInputsFlow().value)
        val filteredCountries = getCountryHelper().sortedCountries(
            preselectedCountry?.code,
            countries,
            verificationFlow.ipValidation?.allowedRegions ?: emptyList()
        )

        // With only one possible country it is selected right away and shown as a label
        if (filteredCountries.size == 1) {
            val country = filteredCountries.first()
            setCountry(country)
            binding.tvLabelCountry.visibility = View.VISIBLE
            binding.tvLabelCountry.text =
                "${requireContext().getString(R.string.metamap_label_country)}: ${country.name}"
            binding.tvSelectedCountry.visibility = View.GONE
            binding.tvSelectedCountry.text = country.name
        } else {
            binding.tvSelectedCountry.visibility = View.VISIBLE
        }

        // selectedCountry may come from the single-country case above, restored state or the
        // picker; without one the prompt text is shown and the list stays hidden.
        if (selectedCountry == null) {
            binding.tvSelectedCountry.text = requireContext().getString(R.string.metamap_label_select_country)
            updateDocumentList(false)
        } else {
            binding.tvSelectedCountry.text = selectedCountry?.name
            updateDocumentList(true)
        }

        binding.tvSelectedCountry.isEnabled = true
        // The listener is replaced on each call, so it always uses the latest filteredCountries.
        binding.tvSelectedCountry.setOnClickListener {
            showCountryPicker(filteredCountries)
        }
    }

    /**
     * Opens the country picker, which lists the countries offered here; with none it stays closed.
     */
    private fun showCountryPicker(countries: List<Country>) {
        if (activity != null && countries.isNotEmpty()) {
            navigation.openCountryPicker(requireContext().getString(R.string.metamap_label_select_country))
        }
    }

    /**
     * Goes on with the chosen country and document: to the country step where the document needs
     * a region there, otherwise to the hint of its first page.
     */
    private fun closeAction() {
        // Either selection missing ends the action silently, with no navigation.
        val country = selectedCountry ?: return
        val document = selectedDocument ?: return
        // The chosen country is written into the document and its region cleared before the
        // document is handed on; isSkippable is false for any document that is not a CustomDoc.
        document.country = country
        document.region = null
        val isSkippable = (document as? CustomDoc)?.skippable ?: false
        navigation.navigateTo(
            if (CountryRepository.isDocumentAllowed(country.code, document)) {
                SelectCountryFragment.toVerification(document, step.group, isSkippable, step.isMeritBlockOmitable)
            } else {
                DocumentHintFragment.destination(DocPage(document, 1), step.group, isSkippable, step.isMeritBlockOmitable)
            }
        )
    }

    private fun setUpSkipTv() {
        ViewClicks.setClickListener(binding.utvSkip) {
            // Skip sends the step group and the id of the first acceptable document to docSkipVm,
            // whose state then drives showProgressBar or setValues.
            val documentId = (getVerificationStep().acceptableDocuments.first() as Document).id
            docSkipVm.skip(getVerificationStep().group, documentId)
        }
    }

    private fun showProgressBar() {
        // INVISIBLE keeps the skip view's space during loading when skip is offered; GONE removes
        // it otherwise.
        binding.utvSkip.visibility = if (skipEnabled) View.INVISIBLE else View.GONE
        binding.pbProgress.visibility = View.VISIBLE
        updateDocumentList(false)
        binding.tvSelectedCountry.isEnabled = false
    }

    private fun updateDocumentList(isListEnabled: Boolean) {
        // Hiding uses isInvisible, which keeps the list's space, and leaves the adapter's current
        // items untouched.
        if (!isListEnabled) {
            binding.rvDocuments.isInvisible = true
            return
        }

        binding.rvDocuments.isVisible = true

        val docs = ArrayList<Document>()
        // Every Document among the acceptable documents is kept in order; only the first
        // NationalId found is a candidate for replacement.
        docs.addAll(getVerificationStep().acceptableDocuments.filterIsInstance<Document>())

        val docToReplace = getVerificationStep().acceptableDocuments.firstNotNullOfOrNull {
            if (it is NationalId) {
                it
            } else {
                null
            }
        }

        // The national ID is replaced by one entry per document subtype of the selected country
        if (docToReplace != null) {
            val countryHelper = MetamapRegistry.sdkComponent!!.prefetchDataHolder.countries
            val selectedCountryInfo =
                countryHelper?.firstOrNull { selectedCountry?.code == it.code }

            // With no entry for the selected country, or null subtypes, the original national ID
            // stays; an empty subtype list removes it and adds nothing. New entries go to the end,
            // e.g. [X, NationalId] with two subtypes becomes [X, subtype1, subtype2], each copying
            // the original's country, region and taxpayer number.
            selectedCountryInfo?.documentSubtypes?.let {
                docs.remove(docToReplace)

                it.forEach { docInfo ->
                    docs.add(
                        NationalId(
                            country = docToReplace.country,
                            region = docToReplace.region,
                            documentSubtypeTitle = docInfo.title,
                            documentSubtypeId = docInfo.id,
                            metadata = DocMetadata(taxpayerNumber = docToReplace.metadata?.taxpayerNumber),
                        )
                    )
                }
            }
        }

        documentsAdapter.submitList(docs.map { DocumentWrapper(it) })
    }

    /**
     * Called from the single-country case, restored state and picker picks; countrySelectVm is
     * activity-scoped, so the choice is shared with the activity's other screens.
     */
    fun setCountry(country: Country) {
        selectedCountry = country
        countrySelectVm.selectCountry(country)

        binding.tvSelectedCountry.text = country.name
        updateDocumentList(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkSkipAvailability()
    }

    /**
     * Only the country is saved; the selected document is not, so after re-creation a document
     * must be tapped again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(SAVED_STATE_COUNTRY, selectedCountry)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The restored country is applied before the observers start, so the first setValues
        // already sees it.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Country>(SAVED_STATE_COUNTRY)?.let {
                setCountry(it)
            }
        }

        checkSkipAvailability()

        setObservers()

        binding.rvDocuments.adapter = documentsAdapter
        (binding.rvDocuments.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.btnActionPrimary.setOnClickListener {
            closeAction()
        }
    }

    private fun setObservers() {
        // launchWhenStarted on the view lifecycle pauses collection while the view is below
        // STARTED and cancels it when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            docSkipVm.state.collect { state ->
                if (state is Loading) showProgressBar() else setValues()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            countryPickVm.searchQuery.collect {
                // The country picked in the picker screen becomes this screen's selection.
                if (it is SelectCountry) setCountry(it.country)
                // setValues runs for every query emission, not only for a SelectCountry.
                setValues()
            }
        }
    }

    companion object {
        private const val ARG_DOCUMENT_VERIFICATION_STEP = "ARG_DOCUMENT_VERIFICATION_STEP"
        private const val SAVED_STATE_COUNTRY = "SAVED_STATE_COUNTRY"

        /**
         * Resolves the CountryRepository from the registry; the !! throws when sdkComponent is not
         * set.
         */
        fun getCountryHelper(): CountryRepository {
            val component = MetamapRegistry.sdkComponent!!
            return component.countriesRepo
        }
    }
}
