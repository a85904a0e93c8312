/*
 * Shows a three-page swipeable explanation before video KYC, then moves on to the camera screen.
 * onViewCreated fills the pager with three RationaleMessage pages and attaches an unlabelled tab
 * strip. It then starts registerObserver, which collects the activity-scoped StateViewModel. Each
 * non-idle state either advances one page or opens the camera, and the state is reset to IdleState
 * before either action runs.
 */
package com.bravirex.sdk_components.feature.videokyc.fragment

import adapter.RationaleAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVideoKycRationaleBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.bravirex.sdk_components.common.models.clean.videokyc.VideoKycFlowData
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.videokyc.data.RationaleFragmentButtonData
import com.bravirex.sdk_components.feature.videokyc.data.RationaleMessage
import kotlinx.coroutines.launch
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.StringResources
import by.kirich1409.viewbindingdelegate.viewBinding
import app.state2.StateViewModel
import app.state2.ErrorState
import app.state2.IdleState

internal class VideoKYCRationaleFragment :
    BaseVerificationFragment(LayoutIds.metamap_fragment_video_kyc_rationale) {
    companion object {
        private const val ARG_VIDEO_CONSENT = "argVideoConsent"
    }

    override val screenName: String = "videoConsentRational"

    private val binding by viewBinding(MetamapFragmentVideoKycRationaleBinding::bind)

    /**
     * Read once, on first use, which is the camera navigation. A missing argument yields a default
     * VideoKycFlowData instead of a crash.
     */
    private val consent: VideoKycFlowData by lazy {
        requireArguments().getParcelable<VideoKycFlowData>(ARG_VIDEO_CONSENT)
            ?: VideoKycFlowData("")
    }

    /**
     * Scoped to the activity, so states set elsewhere in the same activity reach this collector.
     */
    internal val viewModel by activityViewModels<StateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pager = binding.viewPager

        // Only the first two pages get a primary Next button. The last page has only a secondary
        // open-camera button with an icon, so it is the only route to the camera.
        pager.adapter =
            RationaleAdapter(
                this,
                listOf(
                    RationaleMessage(
                        DrawableIds.metamap_ic_videokyc_rationale_essage_1,
                        StringResources.metamap_label_video_kyc_instruction_1,
                        rationaleFragmentPrimaryButtonData = RationaleFragmentButtonData(StringResources.metamap_label_next, null)
                    ),
                    RationaleMessage(
                        DrawableIds.metamap_ic_videokyc_rationale_essage_2,
                        StringResources.metamap_label_video_kyc_instruction_2,
                        rationaleFragmentPrimaryButtonData = RationaleFragmentButtonData(StringResources.metamap_label_next, null)
                    ),
                    RationaleMessage(
                        DrawableIds.metamap_ic_videokyc_rationale_essage_3,
                        StringResources.metamap_lable_video_kyc_instruction_3,
                        rationaleFragmentSecondaryButtonData = RationaleFragmentButtonData(
                            StringResources.metamap_button_open_camera,
                            DrawableIds.metamap_ic_camera
                        )
                    )
                )
            )

        val tabLayout = binding.tabLayout
        // The adapter must already be set when attach runs. Blanking each tab's text makes the tab
        // strip serve as a page indicator.
        TabLayoutMediator(
            tabLayout, pager
        ) { tab, position ->
            tab.text = null
        }.attach()

        registerObserver()
    }

    private fun registerObserver() {
        // Bound to the view lifecycle, so collection stops when the view is destroyed and the
        // binding is never touched afterwards.
        val scope = (viewLifecycleOwner.lifecycleScope)
        scope.launch {
            // Page buttons report through the shared view model which step to take next
            viewModel.state.collect { state ->
                // IdleState is the rest value between two button presses; it is set back after
                // each press so the same button can be pressed again.
                if (state == IdleState.instance) return@collect
                // ErrorState picks the camera path; every other non-idle state counts as Next.
                val openCamera = state is ErrorState
                viewModel.mutableState.value = IdleState.instance
                if (openCamera) {
                    openCameraButtonClickListener()
                } else {
                    nextButtonClickListener()
                }
            }
        }
    }

    internal fun nextButtonClickListener() {
        val currentItem = binding.viewPager.currentItem
        val itemCount = binding.viewPager.adapter?.itemCount
        // With 3 pages, position 0 moves to 1 and position 1 moves to 2. At position 2, 3 < 3
        // fails, so it stays put. A null adapter counts as 0 items and never moves.
        if (currentItem + 1 < (itemCount ?: 0)) {
            binding.viewPager.currentItem = currentItem + 1
        }
    }

    internal fun openCameraButtonClickListener() {
        // Hands the consent data to the camera destination.
        navigation.navigateTo(VideoKYCCameraFragment.destination(consent))
    }
}
