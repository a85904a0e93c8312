/*
 * Shows a credit-check consent screen and uploads the user's consent time once they agree.
 * onCreate checks the selected documents against the flow's credit-check flags and moves straight
 * to the next step unless one matches and consent data exists. onViewCreated collects the view
 * model's upload state: Initial builds the consent text and button wiring, Success and Error hide
 * the progress bar. Success then moves to the next step, while Error replaces this screen with an
 * error screen. The consent checkbox gates the upload button, and tapping the linked phrases in
 * the text toggles that checkbox.
 */
package com.bravirex.sdk_components.feature.document.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentIxveNiaBinding
import com.bravirex.sdk_components.common.models.clean.NationalId
import com.bravirex.sdk_components.common.models.clean.verification.VerificationError
import com.bravirex.sdk_components.feature.document.viewmodel.IxveNiaViewModel
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import errors.ErrorScreenFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import extensions.isCnh
import extensions.isRg
import app.metamap.registry.MetamapRegistry
import states.ConsentUploadState

internal class IxveNiaFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_document_consent) {

    override val screenName: String = "IxveNiaFragment"

    /**
     * The factory reads three modules from MetamapRegistry with !!, so these modules must be set
     * before the view model is first accessed.
     */
    internal val viewModel: IxveNiaViewModel by viewModels {
        viewModelFactory {
            initializer {
                IxveNiaViewModel(
                    MetamapRegistry.repositoryModule!!.docUploadRepository,
                    MetamapRegistry.prefetchModule!!.prefetchDataHolder,
                    MetamapRegistry.coreModule!!.getCoroutineDispatcherProvider()
                )
            }
        }
    }

    internal val binding by viewBinding(MetamapFragmentIxveNiaBinding::bind)

    /**
     * Lazy so that arguments are only read after they are attached. A missing key yields false,
     * which selects the Colombian text in setUpView.
     */
    private val isBrazilianCreditCheck by lazy {
        requireArguments().getBoolean("ARG_BRAZILIAN_CREDIT_CHECK")
    }

    internal val prefetchDataHolder
        get() = MetamapRegistry.prefetchModule!!.prefetchDataHolder

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)

        toolbar.setCloseImageVisible(true)
        toolbar.setBackImageVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both prefetched data and the verification flow must already be loaded, or the !! throws
        // during creation.
        val consentData = viewModel.prefetchDataHolder.prefetchedData!!.consentData
        val verificationPattern = viewModel.prefetchDataHolder.verificationFlow!!.verificationPatterns

        val documentList = viewModel.ixveNiaRuntimeRepo.value.documents
        var shouldShowConsent = false

        // Stops at the first matching document. For example, with brazilCreditCheck set and a CNH
        // or RG document, the screen is kept. With colombianCreditCheck set, it is kept for a
        // NationalId whose country code is "CO".
        loop@ for (document in documentList) {
            when {
                verificationPattern.brazilCreditCheck && (document.isCnh || document.isRg) -> {
                    shouldShowConsent = true
                    break@loop
                }

                verificationPattern.colombianCreditCheck && document is NationalId && document.country?.code == "CO" -> {
                    shouldShowConsent = true
                    break@loop
                }
            }
        }

        // stay on this screen only when a credit check document is selected and consent data is present
        if (!shouldShowConsent || consentData.isNullOrEmpty()) {
            navigation.navigateToNextStep()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so collection ends when the view is destroyed. It only runs
        // while the view is at least started. States other than the three handled are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { state ->
                when (state) {
                    is ConsentUploadState.Initial -> setUpView()
                    is ConsentUploadState.Success -> handleSuccess()
                    is ConsentUploadState.Error -> handleError(state.error)
                    else -> Unit
                }
            }
        }
    }

    internal fun setUpView() {
        // The Brazilian text is a single format string that receives the business name in all
        // three placeholders.
        val consentText: CharSequence = if (isBrazilianCreditCheck) {
            val businessName = prefetchDataHolder.prefetchedData!!.tokenData.businessName
            getString(
                R.string.metamap_credit_check_text_label,
                businessName,
                businessName,
                businessName
            )
        } else {
            val privacyPolicy = getString(R.string.metamap_credit_check_Privacy_Policy)
            val privacyNotice = getString(R.string.metamap_credit_check_Privacy_Notice)
            val columbiaCreditCheckText = getString(R.string.metamap_columbia_credit_check_text)
            val creditCheckTextLabel2 = getString(R.string.metamap_credit_check_text_label_2)
            val text = buildString {
                append(columbiaCreditCheckText)
                append("\n")
                append(privacyPolicy)
                append("\n\n")
                append(creditCheckTextLabel2)
                append("\n")
                append(privacyNotice)
            }
            buildSpannedString {
                append(text)
                // The spans are placed by searching the built text. The policy span covers the
                // first occurrence of the policy phrase and the notice span covers the last
                // occurrence of the notice phrase. For example, with a 10-character Colombian text
                // and a 5-character policy phrase not found earlier, policyStart is 11, just past
                // the newline, and policyEnd is 16.
                val policyStart = text.indexOf(privacyPolicy)
                val policyEnd = privacyPolicy.length + policyStart
                val noticeStart = text.lastIndexOf(privacyNotice)
                val noticeEnd = privacyNotice.length + noticeStart
                setSpan(createConsentSpan(), policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(createConsentSpan(), noticeStart, noticeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        // LinkMovementMethod is what lets a ClickableSpan receive taps. The transparent highlight
        // stops the tapped phrase from getting a coloured background.
        binding.tvConsentMessage.highlightColor = Color.TRANSPARENT
        binding.tvConsentMessage.movementMethod = LinkMovementMethod.getInstance()
        binding.tvConsentMessage.text = consentText
        // Starts in step with the checkbox's current state. The change listener below keeps it in
        // step after that.
        binding.btnActionPrimary.isEnabled = binding.cbUserConsent.isChecked
        binding.btnActionPrimary.setOnClickListener {
            // The progress bar stays visible until the Success or Error state hides it.
            showProgress(true)
            viewModel.uploadConsent(
                // Consent time as an ISO-8601 UTC timestamp
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("GMT") }
                    .format(Date())
            )
        }
        binding.cbUserConsent.setOnCheckedChangeListener { _, isChecked ->
            binding.btnActionPrimary.isEnabled = isChecked
        }
    }

    /**
     * A new span is created on each call because one span object is attached to a single range. A
     * tap toggles the checkbox rather than opening anything, which in turn enables or disables the
     * button through its listener.
     */
    private fun createConsentSpan() = object : ClickableSpan() {
        override fun onClick(widget: View) {
            binding.cbUserConsent.toggle()
        }
    }

    internal fun handleError(verificationError: VerificationError) {
        showProgress(false)
        // This screen is removed before the error screen is pushed. The error screen is built from
        // the error's type.
        navigation.popCurrentDestination()
        val error = verificationError.type
        navigation.navigateTo(
            BaseErrorFragment.newInstance(ErrorScreenFactory.forMediaVerificationError(error, requireContext()))
        )
    }

    internal fun handleSuccess() {
        showProgress(false)
        navigation.navigateToNextStep()
    }

    internal fun showProgress(isVisible: Boolean) {
        // The isVisible extension switches the progress bar between VISIBLE and GONE.
        binding.pbProgress.isVisible = isVisible
    }

    companion object
}
