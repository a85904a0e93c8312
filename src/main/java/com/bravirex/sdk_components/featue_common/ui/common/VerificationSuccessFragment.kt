/*
 * Shows the final success screen of a verification and lets the user close the flow as passed. The
 * done button works only while the host activity is still running. It records an analytics event,
 * reports the verification as passed and then clears the app's data directory. A back press only
 * reports the verification as passed. A flag in the arguments switches the subtitle to a reuse
 * message when every step was skipped.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import app.dynamicinput.AnalyticsEventType as ClickAction
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentVerifiedBinding
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import events.AnalyticsEvent as UserActionEvent
import com.bravirex.sdk_components.analytics.Analytics.track as trackEvent
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.setClickListener

internal class VerificationSuccessFragment : BaseVerificationFragment(R.layout.metamap_fragment_verified) {

    override val screenName = "verificationSuccess"

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setCloseImageVisible(false)
    }

    private val binding: MetamapFragmentVerifiedBinding by viewBinding(MetamapFragmentVerifiedBinding::bind)

    /**
     * The flag is read once from the arguments. A missing key counts as false, which leaves the
     * subtitle unchanged.
     */
    private val allStepsSkipped: Boolean by lazy {
        requireArguments().getBoolean(ALL_STEPS_SKIPPED, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (allStepsSkipped) {
            binding.tvSubtitle.setText(R.string.metamap_lebal_completed_reusage)
        }
        binding.btnActionPrimary.run {
            setText(requireContext().getString(R.string.metamap_label_done))
            setClickListener {
                // This is true only when an activity is attached and not finishing, so taps after
                // the activity has started finishing do nothing.
                val isFinished = activity?.isFinishing?.not() ?: false
                if (isFinished) {
                    trackEvent(UserActionEvent(ClickAction(16), screenName, "doneButton"))
                    navigation.finishVerificationPassed()
                    AppFileManager.cleanDataDir(requireContext())
                }
            }
        }
        binding.tvTitle.setText(requireContext().getString(R.string.metamap_label_you_are_done))
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Unlike the done button, this path sends no analytics event and does not
                    // clear the data directory.
                    navigation.finishVerificationPassed()
                }
            }
        )
    }

    companion object {
        private const val ALL_STEPS_SKIPPED = "ALL_STEPS_SKIPPED"
    }
}
