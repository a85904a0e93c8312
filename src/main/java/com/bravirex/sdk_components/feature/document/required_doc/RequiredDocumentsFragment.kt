/*
 * Shows the required-documents screen of a verification flow and moves on when the primary button
 * is tapped. A view model built from the registry's prefetched data streams document steps into
 * the view through a state collector. The button logs an analytics event and then opens the flow's
 * last document step. Both the view model and the prefetchDataHolder getter read
 * MetamapRegistry.store with !!, so the store must be set before either is first used.
 */
package com.bravirex.sdk_components.feature.document.required_doc

import events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentRequiredDocumentBinding
import com.bravirex.sdk_components.common.models.clean.verification.DocumentVerificationStep
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import navigation.DynamicInputFragment2
import app.resources.ViewIds
import app.dynamicinput.AnalyticsEventType
import views.ViewClicks
import app.prefetch.PrefetchDataHolder
import app.metamap.registry.MetamapRegistry
import app.verification.viewmodel.DocumentStepsViewModel
import app.state.ViewStateCollector
import com.bravirex.sdk_components.analytics.Analytics.track as registerSignal
import by.kirich1409.viewbindingdelegate.viewBinding

internal class RequiredDocumentsFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_required_document) {

    override val screenName = "requiredDocuments"
    internal val binding by viewBinding(MetamapFragmentRequiredDocumentBinding::bind)
    /**
     * Read again on each access rather than cached, so it throws whenever the registry store is
     * null at that moment.
     */
    internal val prefetchDataHolder: PrefetchDataHolder
        get() = MetamapRegistry.store!!.prefetchDataHolder
    private val requiredDocumentsVm by viewModels<DocumentStepsViewModel> {
        viewModelFactory {
            initializer {
                // The factory reads MetamapRegistry.store when the view model is first created,
                // so the store must be set by then or the !! throws.
                DocumentStepsViewModel(MetamapRegistry.store!!.prefetchDataHolder)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewClicks.setClickListener(binding.btnActionPrimary) {
            // Tracked before the step lookup, so the tap is recorded even when the flow has no
            // document step.
            registerSignal(
                AnalyticsEvent(AnalyticsEventType(16), screenName, "confirmButton")
            )

            // Continue with the last document step of the verification flow, if any: the one
            // that opened this screen (MetamapNavigation opens it for the last of several
            // document steps; the earlier ones have run already).
            val verificationFlow = navigation.verificationFlow
            val documentStep = verificationFlow.verificationSteps
                .filterIsInstance<DocumentVerificationStep>()
                .lastOrNull()
            // With no document step in the flow, the tap only sends the analytics event and the
            // screen stays open.
            if (documentStep != null) {
                navigation.navigateTo(
                    navigation.navigationDestinationFactory.createVerificationFragment(documentStep, navigation.countries)
                )
            }
        }
        // Collection pauses while the view is below STARTED and ends with the view's lifecycle, so
        // no state is applied to a stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            requiredDocumentsVm.documentSteps.collect(ViewStateCollector(5, this@RequiredDocumentsFragment))
        }
    }

    companion object {
        /**
         * Builds the navigation destination with an empty argument bundle, as the screen reads its
         * data from the registry rather than from arguments.
         */
        @JvmStatic
        fun destination() = DynamicInputFragment2(
            ViewIds.toRequiredDocuments,
            bundleOf()
        )
    }
}
