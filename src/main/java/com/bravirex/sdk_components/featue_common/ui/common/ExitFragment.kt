/*
 * Shows a confirmation screen for leaving the verification. The primary button and the system back
 * press both cancel the verification, while the continue button pops this screen and returns to
 * the flow. The primary button is tinted with the error color from the prefetched appearance data.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentExitBinding
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.metamap.registry.MetamapRegistry
import app.resources.ViewIds
import navigation.DynamicInputFragment2
import by.kirich1409.viewbindingdelegate.viewBinding

internal class ExitFragment : BaseVerificationFragment(R.layout.metamap_fragment_exit) {

    override val screenName = "verificationExit"

    private val binding: MetamapFragmentExitBinding by viewBinding(MetamapFragmentExitBinding::bind)

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setCloseImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back press on this screen is the leave that the primary button asks for.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { navigation.cancelVerification() }
        binding.btnActionPrimary.setOnClickListener {
            // Routing through the dispatcher reaches the callback registered above, so this click
            // cancels the verification exactly as a back press does.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.btnActionContinueToVerification.setOnClickListener {
            navigation.popCurrentDestination()
        }
        // The registry store must be set before this view is created, because a null store throws
        // here.
        val errorColor = MetamapRegistry.store!!.prefetchDataHolder.getAppearanceData().errorColor
        binding.btnActionPrimary.backgroundTintList = ColorStateList.valueOf(errorColor)
    }

    companion object {
        /**
         * Builds the navigation target for this screen with an empty argument bundle.
         */
        fun destination(): DynamicInputFragment2 = DynamicInputFragment2(ViewIds.toExit, Bundle())
    }
}
