/*
 * Shows the voice liveness hint screen. Once the view exists, it fills the title with the
 * challenge numbers stored in the registry's biometric runtime repository. Tapping the icon button
 * moves on to the voice liveness step. The binding is created lazily from the fragment's view, so
 * it only works while that view exists.
 */
package com.bravirex.sdk_components.feature.voice_liveness

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVoiceLivenessHintBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.metamap.registry.MetamapRegistry
import app.resources.LayoutIds
import app.resources.ViewIds
import navigation.DynamicInputFragment2

internal class VoiceLivenessHintFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_voice_liveness_hint) {
    override val screenName: String  = "voiceLivenessHint"

    companion object

    /**
     * The binding is built from requireView(), so touching it before onViewCreated or after the
     * view is destroyed throws.
     */
    private val binding by viewBinding { fragment: Fragment ->
        MetamapFragmentVoiceLivenessHintBinding.bind(fragment.requireView())
    }

    /**
     * MetamapRegistry.repository must already be set, because the !! throws otherwise. A null
     * livenessNumbers leaves the title empty.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Spaces out the dash-separated challenge numbers for display
        binding.title.text = MetamapRegistry.repository!!.biometricRuntimeRepo.livenessNumbers?.replace("-", " - ")

        binding.iconButton.setOnClickListener {
            // An empty Bundle is passed, so no arguments reach the voice liveness screen.
            navigation.navigateTo(DynamicInputFragment2(ViewIds.toVoiceLiveness, Bundle()))
        }
    }
}
