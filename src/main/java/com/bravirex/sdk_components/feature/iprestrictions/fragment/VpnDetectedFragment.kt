/*
 * Shows the screen for a detected VPN during verification, where the user can retry and then
 * either skip or close, depending on whether the block is critical. The critical flag is read from
 * the arguments that createDestination builds. VpnDetectedVM carries out retry and skip and
 * exposes a state flow. The fragment mirrors that state's loading flag on the try-again button and
 * spinner, and finishes the activity once the process is complete.
 */
package com.bravirex.sdk_components.feature.iprestrictions.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVpnDetectedBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.iprestrictions.VpnDetectedVM
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.metamap.registry.MetamapRegistry
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.os.bundleOf
import app.resources.ViewIds
import navigation.DynamicInputFragment2

internal class VpnDetectedFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_vpn_detected) {

    override val screenName: String by lazy { "vpnDetectedError" }

    private val binding by viewBinding(MetamapFragmentVpnDetectedBinding::bind)

    /**
     * If the arguments lack ARG_CRITICAL, getBoolean returns false, so the screen acts as
     * non-critical.
     */
    private val isCritical by lazy { requireArguments().getBoolean(ARG_CRITICAL) }

    /**
     * Each registry entry is dereferenced with !!, so creating the view model throws unless the
     * session, apiModule and store are already set.
     */
    private val vpnDetectedVM: VpnDetectedVM by viewModels {
        viewModelFactory {
            initializer {
                VpnDetectedVM(
                    netManager = MetamapRegistry.session!!.getNetManager(),
                    connectionApi = MetamapRegistry.apiModule!!.connectionApi.value,
                    prefetchDataHolder = MetamapRegistry.store!!.prefetchDataHolder
                )
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The back arrow is hidden because back presses are handled by the callback registered
        // below.
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closing is only offered for a critical block, skipping only for a non-critical one
        binding.btnActionClose.isVisible = isCritical
        // Close goes through the dispatcher, so it reaches the callback below, which finishes the
        // activity.
        binding.btnActionClose.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // While enabled, this callback consumes every back press, so in non-critical mode back
        // does nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (isCritical) {
                requireActivity().finish()
            }
        }

        binding.btnActionSkip.isVisible = isCritical.not()
        binding.btnActionSkip.setOnClickListener {
            vpnDetectedVM.skip()
        }
        binding.btnActionTryAgain.setOnClickListener { vpnDetectedVM.tryAgain() }
        // Collection is suspended whenever the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vpnDetectedVM.state.collect { state ->
                binding.btnActionTryAgain.isEnabled = !state.primaryButtonLoading
                binding.pbLoading.isVisible = state.primaryButtonLoading
                if (state.isCompleteProcess) {
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {

        const val ARG_CRITICAL = "ARG_CRITICAL"

        /**
         * Wraps the flag in the bundle under the same key that isCritical reads.
         */
        fun createDestination(isCritical: Boolean) =
            DynamicInputFragment2(ViewIds.toVpnDetected, bundleOf(ARG_CRITICAL to isCritical))
    }
}
