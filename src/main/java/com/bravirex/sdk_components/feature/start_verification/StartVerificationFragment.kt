/*
 * Builds the consent screen that opens a verification flow, populating a step list, a consent
 * sentence with an embedded link, an optional checkbox and a primary button from the flow and from
 * prefetched consent details held in the registry. A view model built from registry repositories
 * exposes consent and translation states, which are collected while the view is started and handed
 * to collectors that receive this fragment. When the flow contains web steps, translations are
 * requested first and the step list waits for them. An empty step list sends the user to an
 * invalid-configuration error screen before any other view setup.
 */
package com.bravirex.sdk_components.feature.start_verification

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.permission.BackPressHandler
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentStartVerificationBinding
import com.bravirex.sdk_components.common.models.clean.Language
import com.bravirex.sdk_components.common.models.clean.verification.ConsentVerificationStep
import com.bravirex.sdk_components.common.models.clean.verification.WebVerificationStep
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedCompanion
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import app.ui.CheckedChangeDispatcher
import app.ui.ConsentLinkSpan
import app.metamap.registry.MetamapRegistry
import by.kirich1409.viewbindingdelegate.viewBinding
import ixlevo.ConsentViewModel
import ixlevo.StartVerificationCollector
import kotlinx.coroutines.launch

internal class StartVerificationFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_start_verification) {
    override val screenName: String = "ixleVo"

    internal val binding: MetamapFragmentStartVerificationBinding by viewBinding(MetamapFragmentStartVerificationBinding::bind)

    /**
     * The factory dereferences the registry's repository module with !!, so the registry must be
     * populated before the view model is first accessed.
     */
    internal val startVerificationViewModel: ConsentViewModel by viewModels {
        viewModelFactory {
            initializer {
                ConsentViewModel(
                    MetamapRegistry.repositoryModule!!.userConsentRepo,
                    MetamapRegistry.repositoryModule!!.translationsRepo
                )
            }
        }
    }

    /**
     * Read once from the fragment arguments on first use; a missing key yields false.
     */
    internal val reusageStartVerification by lazy { requireArguments().getBoolean("ARG_REUSAGE_START_VERIFICATION", false) }

    /**
     * A getter, not a cached value, so each access re-reads the registry and throws if the data
     * module is null.
     */
    internal val prefetchDataHolder
        get() = MetamapRegistry.dataModule!!.prefetchDataHolder

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        verificationFlow.logoUrl?.let { toolbar.setLogo(it) }
        // The language chooser shows only when the prefetched config fixes no language and this is
        // not the returning-user variant; prefetchedData is asserted non-null here.
        toolbar.setChooseLanguageVisible(prefetchDataHolder.prefetchedData!!.config?.fixedLanguage == null && !reusageStartVerification)
        toolbar.setBackImageVisible(false)
    }

    internal fun initAdapter() {
        binding.rvVerificationStep.adapter = VerificationStepDescriptionAdapter(verificationFlow, appearanceManager, listOf(ConsentVerificationStep::class.java))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Consent state collection starts before the empty-steps check, so it is still launched
        // when the fragment navigates away below.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            startVerificationViewModel.consentState.collect(StartVerificationCollector(this@StartVerificationFragment, 0))
        }

        // Returning users get welcome-back texts; a consent buttonText set further down still
        // overrides the button label.
        if(reusageStartVerification) {
            with(binding) {
                tvTitle.setText(R.string.metamap_label_welcome_back)
                tvSubTitle.setText(R.string.metamap_label_completed_verification_welcome_back)
                btnActionPrimary.setText(R.string.metamap_label_continue)
            }
        }

        if (verificationFlow.verificationSteps.isEmpty()) {
            navigation.navigateTo(AttemptsExhaustedCompanion.createDestination(AttemptsExhaustedFragment.Error.INVALID_CONFIGURATION))
            return
        }

        // Without web steps the list is built at once; otherwise translations are requested and
        // the second collector handles the result.
        if (verificationFlow.verificationSteps.filterIsInstance<WebVerificationStep>().isEmpty()) {
            initAdapter()
        } else {
            viewLifecycleOwner.lifecycleScope.launch { startVerificationViewModel.fillWebContainerStepsTranslations(verificationFlow) }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                startVerificationViewModel.translationsState.collect(StartVerificationCollector(this@StartVerificationFragment, 1))
            }
        }

        val linkClickListener = ConsentLinkSpan(this, 1)

        val linkSpan = "{link}"
        val consentText =
            if(prefetchDataHolder.consentDetails?.consentText.isNullOrEmpty()) {
                // The privacy policy text inside the default agreement becomes the link placeholder
                getString(R.string.metamap_label_agreement).replace(getString(R.string.metamap_credit_check_Privacy_Policy), linkSpan)
            } else {
                prefetchDataHolder.consentDetails!!.consentText
            }

        // With no consent link, the privacy policy label itself is shown as the link text.
        val link = prefetchDataHolder.consentDetails?.link
            ?: getString(R.string.metamap_credit_check_Privacy_Policy)

        with(binding.tvTermAndCondition) {
            val linkPosition = consentText.indexOf(linkSpan)
            if (linkPosition >= 0) {
                // replace substitutes every placeholder, but only the first occurrence receives
                // the spans.
                val spannable = SpannableString(consentText.replace(linkSpan, link))
                val start: Int
                val end: Int
                if (linkPosition > 0) {
                    start = linkPosition; end = linkPosition + link.length
                } else {
                    // A placeholder at index 0 makes the whole sentence clickable and bold, not
                    // just the link text.
                    start = 0; end = spannable.length
                }
                spannable.setSpan(linkClickListener, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(android.graphics.Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setLinkTextColor(appearanceManager.getAppearanceData().accentColor)
                // A transparent highlight keeps a tapped link from showing a coloured background.
                highlightColor = Color.TRANSPARENT
                // LinkMovementMethod passes touches in the text to its clickable spans.
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannable, TextView.BufferType.SPANNABLE)
            } else {
                // With no placeholder the text has no spans, so nothing in it is clickable.
                movementMethod = LinkMovementMethod.getInstance()
                text = consentText
            }
        }

        binding.btnActionPrimary.setOnClickListener(ConsentClickListener(this))

        // back button
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this, 12))

        prefetchDataHolder.consentDetails?.buttonText?.let {
            binding.btnActionPrimary.text = it
        }

        // The checkbox is shown only when showCheckBox is explicitly true; null consent details
        // hide it.
        binding.checkBoxTermAndCondition.visibility =
            if (prefetchDataHolder.consentDetails?.showCheckBox == true) View.VISIBLE else View.GONE
        if(prefetchDataHolder.consentDetails?.showCheckBox == true) {
            // The button starts disabled while the checkbox is unchecked; the listener registered
            // next receives later checkbox changes.
            binding.btnActionPrimary.isEnabled = false
        }
        binding.checkBoxTermAndCondition.setOnCheckedChangeListener(CheckedChangeDispatcher(2, this))
    }

    companion object
}
