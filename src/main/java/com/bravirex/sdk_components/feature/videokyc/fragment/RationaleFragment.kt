/*
 * Shows a rationale screen built from a RationaleMessage passed in the fragment arguments: an
 * image, subtitle text and up to two button bindings. Each bound button sends a fixed state to the
 * activity-scoped StateViewModel through skipClientRationaleScreen. The primary data sends
 * PrimaryState and the secondary data sends ErrorState.instance. If no message is stored under the
 * argument key, the view is left as laid out.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels

import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentRationaleBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.data.RationaleFragmentButtonData
import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import com.bravirex.sdk_components.widget.MetamapIconButton
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

import app.state2.ErrorState
import state.PrimaryState
import state.State
import app.state2.StateViewModel

import by.kirich1409.viewbindingdelegate.viewBinding

internal class RationaleFragment : BaseVerificationFragment(R.layout.metamap_fragment_rationale) {

    override val screenName: String = "rationaleMessageScreen"

    private val binding: MetamapFragmentRationaleBinding by viewBinding(MetamapFragmentRationaleBinding::bind)

    /**
     * Read once, on first access. requireArguments throws if the fragment has no arguments bundle,
     * while a missing key yields null.
     */
    private val rationaleMessage: RationaleMessage? by lazy {
        requireArguments().getParcelable(ARG_RATIONALE_FRAGMENT_KEY)
    }

    /**
     * Scoped to the host activity, so the state reaches the same view model the activity and its
     * other fragments use.
     */
    internal val viewModel: StateViewModel by activityViewModels()

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rationaleMessage?.let {
            binding.ivMessageImage.setImageResource(it.imageRes)
            binding.ivMessageSubtitle.setText(it.message)

            it.rationaleFragmentPrimaryButtonData?.let { primaryButtonData ->
                binding.btnActionPrimary.bindStateAction(PrimaryState, primaryButtonData)
            }
            it.rationaleFragmentSecondaryButtonData?.let { secondaryButtonData ->
                binding.btnActionPrimary.bindStateAction(ErrorState.instance, secondaryButtonData)
            }
        }
    }

    /**
     * Sets the icon only when one is given, makes the button visible and makes its click send the
     * given state to the view model.
     */
    private fun MetamapIconButton.bindStateAction(
        state: Any,
        buttonData: RationaleFragmentButtonData
    ) {
        setText(buttonData.label)
        buttonData.leftIcon?.let {
            setIconResource(it)
        }
        visibility = View.VISIBLE
        setOnClickListener {
            viewModel.skipClientRationaleScreen(state)
        }
    }

    companion object {
        /**
         * Callers must put the RationaleMessage under this key, or the fragment fills in nothing.
         */
        const val ARG_RATIONALE_FRAGMENT_KEY = "rationaleMessageFragmentArgument"
    }
}
