/*
 * Shows the IP country restriction screen and updates it from the verification state. The critical
 * flag is passed in the arguments by newInstance or createDestination. It picks the button labels
 * and the back-press outcome: when critical, the label is close and back cancels the verification;
 * otherwise the label is skip and back opens the exit screen. Before any result arrives, the
 * button skips the stage. Once a result arrives, the views are redrawn and the button either
 * continues or skips, depending on whether the IP was allowed.
 */
package com.bravirex.sdk_components.feature.iprestrictions.fragment

import events.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentIpCountryRestrictedBinding
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.common.ExitFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.dynamicinput.AnalyticsEventType
import com.bravirex.sdk_components.analytics.Analytics
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources.ViewIds
import navigation.DynamicInputFragment2

internal class IpCountryRestrictedFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_ip_country_restricted) {

    private val binding by viewBinding(MetamapFragmentIpCountryRestrictedBinding::bind)
    /**
     * Read lazily from the arguments, so requireArguments throws if the fragment was built without
     * them; both factory methods in the companion supply the flag.
     */
    internal val isCritical by lazy { requireArguments().getBoolean(ARG_CRITICAL) }
    override val screenName: String by lazy { "ipRestrictionError" }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        // The toolbar back arrow is hidden, and back is handled by the system callback registered
        // in onViewCreated.
        toolbar. setBackImageVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.errorComponent) {
            errorImage.setImageResource(R.drawable.metamap_ic_country_restricted)
            errorTitle.setText(R.string.metamap_label_ip_title)
            errorMessage.setText(R.string.metamap_label_ip_description)

            actionButton.setText(if (isCritical) getString(R.string.metamap_label_close) else getString(
                R.string.metamap_label_skip
            ))
            // This first handler tracks the button's current label, then skips the stage whatever
            // the critical flag is; any Success or Error result replaces this listener.
            actionButton.setOnClickListener {
                Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, actionButton.text.toString()))
                onExitAction.onSkipStage()
            }
        }

        // Bound to viewLifecycleOwner so the callback is removed together with the view; it passes
        // true, so each back press is tracked.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleExitByBackPress(true) }

        // launchWhenStarted suspends collection while the view is below STARTED, so the views are
        // only touched while the screen is started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            verificationState.state.collect { result ->

                val continueTitle = if (isCritical) R.string.metamap_label_close else R.string.metamap_label_continue

                when (result) {
                    is Success -> with(binding.errorComponent) {
                        errorImage.setImageResource(R.drawable.metamap_ic_success)
                        // The success image stays even when the IP is not allowed; only the title
                        // text and its color switch between the allowed and restricted versions.
                        errorTitle.setText(if (result.data.isAllowed) R.string.metamap_label_ip_success_title else R.string.metamap_label_ip_title)
                        errorTitle.setTextColor(getColorCompat(if (result.data.isAllowed) R.color.metamap_theme_green else R.color.metamap_theme_black_primary))

                        errorMessage.text = EMPTY_STRING
                        actionButton.setText(getString(continueTitle))
                        actionButton.setOnClickListener {
                            Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, actionButton.text.toString()))
                            // Each result installs a fresh listener that captures it, so the
                            // latest result decides: allowed continues the stage, otherwise it is
                            // skipped.
                            if (result.data.isAllowed) onExitAction.onContinueStage() else onExitAction.onSkipStage()
                        }
                    }
                    is Error -> with(binding.errorComponent) {
                        errorImage.setImageResource(R.drawable.metamap_ic_country_restricted)
                        errorTitle.setText(R.string.metamap_label_ip_title)
                        // The color is reset because an earlier Success may have turned the title
                        // green.
                        errorTitle.setTextColor(getColorCompat(R.color.metamap_theme_black_primary))
                        errorMessage.setText(R.string.metamap_label_ip_description)
                        actionButton.setText(getString(continueTitle))
                        actionButton.setOnClickListener {
                            Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, actionButton.text.toString()))
                            onExitAction.onSkipStage()
                        }
                    }
                    // Loading leaves the screen exactly as the previous state drew it.
                    Loading -> {}
                }
            }
        }
    }

    /**
     * A critical restriction cancels the verification at once; otherwise the exit screen is
     * offered. trackBack reports the back button first.
     */
    fun handleExitByBackPress(trackBack: Boolean) {
        if (trackBack) Analytics.track(AnalyticsEvent(AnalyticsEventType(16), screenName, "backButton"))
        if (isCritical) navigation.cancelVerification() else navigation.navigateTo(ExitFragment.destination())
    }

    companion object {
        const val ARG_CRITICAL = "ARG_CRITICAL"
        private const val EMPTY_STRING = ""

        /**
         * Used when the fragment is created directly; createDestination builds the same argument
         * bundle for navigation by view id.
         */
        fun newInstance(isCritical: Boolean): IpCountryRestrictedFragment =
            IpCountryRestrictedFragment().apply {
                arguments = bundleOf(ARG_CRITICAL to isCritical)
            }

        fun createDestination(isCritical: Boolean) =
            DynamicInputFragment2(ViewIds.toIpCountryRestricted, bundleOf(ARG_CRITICAL to isCritical))
    }
}
