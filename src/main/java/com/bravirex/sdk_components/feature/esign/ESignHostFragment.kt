/*
 * Runs the e-signature step by showing one SignDocFragment per document index in a child
 * container, driven by an ESignVM shared at activity scope. On first creation it shows document 0
 * and records an analytics event with the number of documents to sign. After that, each index the
 * view model emits swaps in a new child, and each result state sends the user to touch sign, to
 * the next step or to an error screen. Toolbar and system back presses both go to one
 * BackPressHandler.
 */
package com.bravirex.sdk_components.feature.esign

import com.bravirex.sdk_components.analytics.Analytics
import errors.ErrorScreenFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import events.ESignatureEvent
import app.metamap.registry.MetamapRegistry
import app.resources.LayoutIds
import app.resources.ViewIds
import com.bravirex.sdk_components.common.models.clean.verification.ESignVerificationStep
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import esign.BackPressHandler
import esign.ESignState
import esign.ErrorState
import esign.SigningErrorState
import kotlinx.coroutines.launch
import app.analytics.document.AnalyticsEvent
import navigation.DynamicInputFragment2

internal class ESignHostFragment : BaseVerificationFragment(
    layoutId = LayoutIds.metamap_fragment_e_sign_host,
) {
    /**
     * Scoped to the activity, so the same instance outlives this fragment's recreation; the
     * factory runs only on first creation and throws if the registry's repository or store is
     * null.
     */
    private val eSignVm: ESignVM by activityViewModels {
        viewModelFactory {
            run {
                initializer {
                    ESignVM(
                        MetamapRegistry.repository!!.eSignRepo,
                        MetamapRegistry.store!!.prefetchDataHolder
                    )
                }
            }
        }
    }

    override val screenName = "pleaseReadCarefullyHost"
    /**
     * Shared by the toolbar back button and the system back dispatcher, so both paths behave the
     * same.
     */
    private val backPressedCallback2 = BackPressHandler(this)

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(true)
        toolbar.setOnBackClickListener {
            backPressedCallback2.handleOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // first() throws if the flow has no ESignVerificationStep, and this runs on every
        // onCreate, not only the first.
        val docsToSign =
            verificationFlow.verificationSteps
                .filterIsInstance<ESignVerificationStep>().first()
        // After recreation the fragment manager restores the current child, so replacing it here
        // would reset the user to document 0.
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(
                    ViewIds.fragmentContainer,
                    SignDocFragment().apply { arguments = bundleOf("ARG_INDEX" to 0) },
                    "0"
                )
            }
            Analytics.track(
                AnalyticsEvent(
                    client = ESignatureEvent(),
                    kind = docsToSign.docsToSign.size,
                    payload = null
                )
            )
        }
        // launchWhenStarted suspends collection below STARTED, so child transactions are not
        // committed while the fragment is stopped.
        lifecycle.coroutineScope.launchWhenStarted {
            eSignVm.events.collect { index ->
                launch { commitSignDoc(index) }
            }
        }
        lifecycle.coroutineScope.launchWhenStarted {
            eSignVm.resultState.collect { state ->
                launch { handleESignState(state) }
            }
        }
    }

    /**
     * The tag is the index as text, for example index 2 gives tag "2".
     */
    private fun commitSignDoc(index: Int) {
        childFragmentManager.commit {
            replace(
                ViewIds.fragmentContainer,
                SignDocFragment().apply { arguments = bundleOf("ARG_INDEX" to index) },
                "$index"
            )
            // Document 0 is never put on the back stack, so back from document 1 returns to 0 and
            // back from 0 has no child entry to pop.
            if (index != 0) addToBackStack("$index")
        }
    }

    private fun handleESignState(state: ESignState) {
        when (state) {
            is ErrorState -> {
                // ErrorState leads onward: to the touch-sign screen when the view model requires
                // it, otherwise to the next verification step.
                if (eSignVm.isTouchSignRequired.value) {
                    navigation.navigateTo(
                        DynamicInputFragment2(
                            id = ViewIds.toeTouchSign,
                            bundle = Bundle()
                        )
                    )
                } else {
                    navigation.navigateToNextStep()
                }
            }
            is SigningErrorState -> {
                // A failed event carries the view model's step count as kind and the localized
                // error title as payload.
                Analytics.track(
                    AnalyticsEvent(
                        client = ESignatureEvent("failed"),
                        kind = eSignVm.stepCount,
                        payload = getString(state.error.type.title)
                    )
                )
                navigation.navigateTo(
                    BaseErrorFragment.newInstance(
                        ErrorScreenFactory.forMediaVerificationError(state.error.type, requireContext())
                    )
                )
            }
            else -> {
                // Any other state only gets logged.
                Log.d("DefaultLogger", "ESignVm State: $state")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns off the base class's back callback so that only backPressedCallback2 reacts; tying
        // it to viewLifecycleOwner removes it when the view is destroyed.
        backPressedCallback.isEnabled = false
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback2
        )
    }

    companion object {
        /**
         * The route other screens use to open this host, with an empty bundle.
         */
        @JvmStatic
        fun destination(): DynamicInputFragment2 = DynamicInputFragment2(
            id = ViewIds.toESignHost,
            bundle = bundleOf()
        )
    }
}
