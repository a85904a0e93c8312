/*
 * Shows the selfie hint screen, whose primary button opens the selfie camera destination. The
 * fragment keeps its own retry count, which navigateFromIncodeSdk passes to the upload screen
 * along with the given source. Calls to incrementRetryCount only count if they happen before that
 * navigation.
 */
package com.bravirex.sdk_components.feature.selfie

import android.os.Bundle
import app.resources.ViewIds
import navigation.DynamicInputFragment2
import android.view.View
import androidx.fragment.app.Fragment
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSelfieHintBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import observers.LifecycleActionObserver
import by.kirich1409.viewbindingdelegate.viewBinding

internal class SelfieHintFragment : BaseVerificationFragment(R.layout.metamap_fragment_selfie_hint) {

    private val binding: MetamapFragmentSelfieHintBinding by viewBinding { fragment: Fragment ->
        MetamapFragmentSelfieHintBinding.bind(fragment.requireView())
    }

    override val screenName = "selfieHint"

    /**
     * Starts at 0 and is not saved to the state bundle, so a recreated fragment counts from 0
     * again.
     */
    private var retryCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnActionPrimary.setOnClickListener {
            // The camera destination gets an empty argument bundle.
            navigation.navigateTo(DynamicInputFragment2(ViewIds.toSelfieCamera, Bundle()))
        }
    }

    internal fun incrementRetryCount() {
        retryCount++
    }

    internal fun navigateFromIncodeSdk(source: String) {
        // The navigation runs from the view lifecycle instead of directly from the SDK callback
        val navigationObserver = LifecycleActionObserver {
            navigation.navigateTo(SelfieUploadFragment.newInstance(retryCount, source, true))
        }
        // viewLifecycleOwner throws when the fragment has no view, so call this only while the
        // view exists.
        viewLifecycleOwner.lifecycle.addObserver(navigationObserver)
    }

    companion object
}
