package com.bravirex.sdk_components.feature.document.dynamicinput

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import app.analytics.AnalyticsEventFactory
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import app.dynamicinput.AnalyticsEventType
import app.dynamicinput.DynamicInputAdapter
import app.dynamicinput.DynamicInputFragmentFactory
import app.dynamicinput.DynamicInputItem
import app.dynamicinput.DynamicInputMapper
import app.dynamicinput.viewtype.DynamicInputViewType
import app.metamap.registry.MetamapRegistry
import app.state.ViewStateCollector
import navigation.DynamicInputFragment2
import app.resources.LayoutIds
import app.resources.StringResources
import app.resources.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding
import views.ViewClicks
import com.bravirex.metamap_sdk.databinding.MetamapFragmentDynamicInputBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.document.dynamicinput.dto.BaseDynamicInputDto
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class DynamicInputFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_dynamic_input) {

    companion object {
        const val DOCUMENT_NAME = "DocumentName"
        const val DOCUMENT_TYPE = "documentType"
        const val DOCUMENT_GROUP_ID = "documentGroupId"
        const val DOCUMENT_BELONGS_TO_COUNTRY = "DocumentBelongsToCountry"

        const val ARG_ORIGINAL_DYNAMIC_INPUT_DATA = "ARG_ORIGINAL_DYNAMIC_INPUT_DATA"
        const val ARG_LOCALIZED_ORIGINAL_DYNAMIC_INPUT_DATA = "ARG_LOCALIZED_ORIGINAL_DYNAMIC_INPUT_DATA"
        const val ARG_LANGUAGE = "ARG_LANGUAGE"

        const val ANALYTICS_SCREEN_NAME = "dynamicInputFragment"
        const val ANALYTICS_CTA_NAME_SUBMIT = "submitButton"
        const val ANALYTICS_CTA_NAME_SKIP = "skipButton"

        /**
         * The form for the fields read from a document; a field that must be filled starts
         * invalid while it is empty.
         */
        fun newInstance(
            dynamicInputs: Array<BaseDynamicInputDto>,
            country: String,
            documentName: String,
            groupId: Int,
            documentType: String
        ) = DynamicInputFragmentFactory.createArgs(dynamicInputs, country, documentName, groupId, documentType)
    }

    override val screenName = ANALYTICS_SCREEN_NAME

    private val viewBinding by viewBinding(MetamapFragmentDynamicInputBinding::bind)

    internal val viewModel: DynamicInputViewModel by viewModels {
        viewModelFactory {
            addInitializer(DynamicInputViewModel::class) {
                DynamicInputViewModel(
                    savedStateHandle = SavedStateHandle.createHandle(null, requireArguments()),
                    dynamicInputRepo =
                        MetamapRegistry.repository!!.dynamicInputRepo,
                    prefetchDataHolder =
                        MetamapRegistry.store!!.prefetchDataHolder,
                    getLocalizedLabelsUseCase =
                        MetamapRegistry.repository!!.getLocalizedLabelsUseCase
                )
            }
        }
    }

    private val documentName by lazy { requireArguments().getString(DOCUMENT_NAME, "") }
    private val docType by lazy { requireArguments().getString(DOCUMENT_TYPE, "") }
    /**
     * Without a group id this is -1, and that value is still sent as progress.
     */
    private val groupId by lazy { requireArguments().getInt(DOCUMENT_GROUP_ID, -1) }
    private val countryName by lazy { requireArguments().getString(DOCUMENT_BELONGS_TO_COUNTRY, "") }

    private val adapter by lazy {
        DynamicInputAdapter(DynamicInputMapper).apply {
            addViewType(
                DynamicInputViewType(
                    appearanceManager,
                    ::inputUpdateHandler,
                    0
                )
            )
            addViewType(
                DynamicInputViewType(
                    appearanceManager,
                    ::inputUpdateHandler,
                    2
                )
            )
            // This view type routes taps to the image preview, not to the input update handler.
            addViewType(
                DynamicInputViewType(
                    appearanceManager,
                    ::onImageClickHandler,
                    3
                )
            )
            addViewType(
                DynamicInputViewType(
                    appearanceManager,
                    ::inputUpdateHandler,
                    1
                )
            )
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        // Only the close icon is shown, and a back press opens the exit screen instead.
        toolbar.setBackImageVisible(false)
        toolbar.setCloseImageVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.rvDynamicInput.adapter = adapter
        // With missing arguments both parts default to empty, giving a title of " ()".
        viewBinding.tvTitleCustomInputOfDocument.text = "$documentName ($countryName)"

        ViewClicks.setClickListener(viewBinding.btnActionPrimary) {
            viewModel.sendDynamicInputData(
                progress = groupId,
                type = docType,
                isSkipped = false
            )
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsEventType(16),
                    screenName,
                    ANALYTICS_CTA_NAME_SUBMIT
                )
            )
            Analytics.track(
                AnalyticsEventFactory(
                    AnalyticsEventType("submitting"),
                    viewModel.getAnalyticsRequestBody()
                )
            )
        }

        ViewClicks.setClickListener(viewBinding.utvSkip) {
            // Skip sends the same request as submit, differing only in isSkipped.
            viewModel.sendDynamicInputData(
                progress = groupId,
                type = docType,
                isSkipped = true
            )
            Analytics.track(
                AnalyticsEvent(
                    AnalyticsEventType(16),
                    screenName,
                    ANALYTICS_CTA_NAME_SKIP
                )
            )
            Analytics.track(
                AnalyticsEventFactory(
                    AnalyticsEventType("skipped"),
                    viewModel.getAnalyticsRequestBody()
                )
            )
        }

        viewModel.modifiedDynamicInputData.observe(viewLifecycleOwner) { dynamicInputItems ->
            if (!dynamicInputItems.isNullOrEmpty()) {
                adapter.submitList(dynamicInputItems)

                // A null required flag counts as optional.
                val containsMandatoryInputs = dynamicInputItems.any { it.dto.dynamicInputRequired == true }

                // Skipping is offered only when no input is mandatory
                viewBinding.utvSkip.isVisible = !containsMandatoryInputs
                // Submit stays disabled until every item is valid, so one empty required field
                // blocks it.
                viewBinding.btnActionPrimary.isEnabled = dynamicInputItems.all { it.isValid }
            }
        }

        // Collection pauses while the view is below STARTED, so state is not applied to a stopped
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sendState.collect(ViewStateCollector(1, this@DynamicInputFragment))
        }

        // The callback is tied to the view lifecycle and is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { onBack() }
    }

    /**
     * Back offers the exit screen instead of leaving the form.
     */
    private fun onBack() {
        navigation.navigateTo(ExitFragment.destination())
    }

    internal fun updateProgressStatus(isInProgress: Boolean) {
        // While a request is in progress the views are disabled and the spinner is shown, and both
        // are reversed afterwards.
        if (isInProgress) {
            disableViews()
            viewBinding.progress.visibility = View.VISIBLE
        } else {
            enableViews()
            viewBinding.progress.visibility = View.GONE
        }
    }

    private fun inputUpdateHandler(dynamicInputData: BaseDynamicInputDto, idx: Int) {
        viewModel.modifiedDynamicInputData.apply {
            // The non-null assertion relies on the list already being posted: rows that call this
            // handler exist only after the observer has submitted a list.
            val dynamicInputsList = value!!.toMutableList()

            // A required input counts as valid only once it holds a value
            val enabledState = if (dynamicInputData.dynamicInputRequired == true) {
                dynamicInputData.value.isNullOrEmpty().not()
            } else {
                true
            }

            // The edited item replaces the one at the same position, so idx must match the adapter
            // position of that row.
            dynamicInputsList[idx] = DynamicInputItem(dynamicInputData, enabledState)
            // Assigning a new list triggers the observer again, which re-evaluates the submit
            // button and the skip visibility.
            value = dynamicInputsList.toList()
        }
    }

    private fun onImageClickHandler(uri: String, title: String) {
        // If building the heading or navigating throws, the error is only printed and the tap has
        // no effect.
        try {
            val heading = resources.getString(StringResources.metamap_title_custominput_preview_fullImage, title)

            navigation.navigateTo(
                DynamicInputFragment2(
                    ViewIds.toFullImagePreviewFragment,
                    Bundle().apply {
                        putString("ImageUri", uri)
                        putString("ImageHeading", heading)
                    }
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
