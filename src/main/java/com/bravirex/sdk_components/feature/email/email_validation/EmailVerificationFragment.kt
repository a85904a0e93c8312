/*
 * Runs the email one-time-code screen: the user types a code, a fragment-scoped view model
 * verifies it or resends it, and that model's state flow is collected through ViewStateCollector
 * while the view is started. The internal onVerification… and onCodeResend… methods set the
 * passcode view, error text, progress bar and resend button for each phase. Resend count,
 * last-resend time and a success-shown flag live in the SavedStateHandle of an activity-scoped
 * shared view model, so they outlive this fragment. Every error display and input reset ends in
 * updateResendState, which picks between the resend button, a cooldown timer and a status message.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import events.AnalyticsEvent
import analytics.TooManyAttemptsPayload
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.metamap_sdk.databinding.MetamapFragmentEmailVerificationBinding
import emailshared.EmailSharedViewModel
import emailverification.EmailVerificationIdle
import emailverification.EmailVerificationViewModel
import errors.ErrorScreenFactory
import app.dynamicinput.AnalyticsEventType
import motion.ViewUtils
import app.metamap.registry.MetamapRegistry
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.resources.ViewIds
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedCompanion
import kotlinx.coroutines.launch
import navigation.DynamicInputFragment2
import com.bravirex.metamap_sdk.R
import app.state.ViewStateCollector
import com.bravirex.sdk_components.analytics.Analytics
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Screen whose layout is bound through viewBinding; navigation and trackCoolDown come from
 * BaseVerificationFragment.
 */
internal class EmailVerificationFragment : BaseVerificationFragment(R.layout.metamap_fragment_email_verification) {

    /**
     * Read once on first use; the !! throws if the arguments lack ARG_EMAIL, so newInstance must
     * be used to build this screen.
     */
    internal val email: String by lazy { requireArguments().getString(ARG_EMAIL)!! }

    override val screenName = "EmailVerification"

    internal val binding by viewBinding(MetamapFragmentEmailVerificationBinding::bind)

    /**
     * Scoped to this fragment and built from MetamapRegistry; the !! calls throw if the registry's
     * repository or store has not been set before the screen opens.
     */
    internal val emailVerificationVm: EmailVerificationViewModel by viewModels {
        viewModelFactory {
            initializer {
                EmailVerificationViewModel(
                    emailVerificationRepository = MetamapRegistry.repository!!.defaultEmailVerificationRepository,
                    prefetchDataHolder = MetamapRegistry.store!!.prefetchDataHolder
                )
            }
        }
    }

    /**
     * Scoped to the activity, so the counters it holds survive when this fragment is replaced. Its
     * SavedStateHandle is seeded from this fragment's arguments only when the activity has no
     * instance yet.
     */
    private val emailSharedVm: EmailSharedViewModel by activityViewModels {
        viewModelFactory {
            initializer { EmailSharedViewModel(SavedStateHandle.createHandle(null, requireArguments())) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Code-entry changes go to EmailCodeListener, which receives this fragment.
        binding.pcvPassCode.setOnChangeListener(EmailCodeListener(this))
        binding.pcvPassCode.setShowError(false)

        binding.tvSubtitle.text = "%s \n %s".format(getString(R.string.metamap_subtitle_prefix_email_verification), email.masked())

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            emailVerificationVm.state.collect(ViewStateCollector(9, this@EmailVerificationFragment))
        }
    }

    /**
     * OTHER only shows a toast and keeps the user here; any other error replaces the screen with
     * an error page. State goes back to idle first in both cases.
     */
    internal fun onCodeResendError(mediaError: MediaVerificationError) {
        emailVerificationVm.state.value = EmailVerificationIdle
        if (mediaError == MediaVerificationError.OTHER) {
            Toast.makeText(requireContext(), getString(R.string.metamap_label_something_went_wrong), Toast.LENGTH_SHORT)
                .show()
        } else {
            navigation.navigateTo(BaseErrorFragment.newInstance(ErrorScreenFactory.forMediaVerificationError(mediaError, requireContext())))
        }
    }

    /**
     * Clears and locks the code input and swaps the primary button for the progress bar while a
     * resend is in flight; visibility 4 is View.INVISIBLE.
     */
    internal fun onCodeResendProgress() {
        binding.pcvPassCode.setEnteredCode("")
        binding.pcvPassCode.setEnabled(false)
        binding.pcvPassCode.setClickable(false)
        ViewUtils.hideKeyboard(binding.pcvPassCode)
        binding.pcvPassCode.setShowError(false)
        binding.tvError.setVisibility(4)
        binding.pbProgress.setVisibility(View.VISIBLE)
        binding.btnActionPrimary.setVisibility(4)
    }

    /**
     * The shared model is told first, then state returns to idle.
     */
    internal fun onCodeResendSuccess() {
        emailSharedVm.onCodeResendSuccess()
        emailVerificationVm.state.value = EmailVerificationIdle
    }

    internal fun onVerificationError(mediaError: MediaVerificationError) {
        // Branches on the error's position in MediaVerificationError, named by its constants
        when (mediaError.ordinal) {
            MediaVerificationError.EMAIL_TOO_MANY_RESENDS.ordinal -> {
                // Writes the count straight into the handle under ARG_RESEND_COUNT, rather than
                // through setResendCount.
                emailSharedVm.savedStateHandle["ARG_RESEND_COUNT"] = 5
                showVerificationError(mediaError, null)
            }
            MediaVerificationError.EMAIL_WRONG_CONFIRMATION_CODE.ordinal -> {
                // A wrong code adds one to the shared count. If it was 1 before, it becomes 2 and
                // the label reads attempts left formatted with 3 - 2 = 1. Reaching 3 ends entry.
                emailSharedVm.setResendCount(emailSharedVm.getResendCount() + 1)
                // At three, canResend chooses between the attempts-exhausted destination and
                // locking the input here.
                if (emailSharedVm.getResendCount() == 3) {
                    if (emailSharedVm.canResend()) {
                        navigation.navigateTo(
                            AttemptsExhaustedCompanion.createDestination(AttemptsExhaustedFragment.Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED)
                        )
                    } else {
                        showTooManyAttempts()
                    }
                } else {
                    binding.pcvPassCode.setEnabled(true)
                    binding.pcvPassCode.setClickable(true)
                    // Tapping the field after a wrong code clears the error and reopens entry
                    // through resetInputState.
                    binding.pcvPassCode.setOnClickListener { resetInputState() }
                    val wrongCodeError = MediaVerificationError.EMAIL_WRONG_CONFIRMATION_CODE
                    var errorDescription = getString(wrongCodeError.subtitle)
                    // A count of 1 keeps the error's own subtitle; only from 2 on does the text
                    // become an attempts-left label.
                    if (emailSharedVm.getResendCount() > 1) {
                        errorDescription = getString(R.string.metamap_label_attempt_left).format(3 - emailSharedVm.getResendCount())
                    }
                    showVerificationError(wrongCodeError, errorDescription)
                }
            }
            // A server-side too-many-attempts answer forces the count to 3, so later resets also
            // lock input.
            MediaVerificationError.EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS.ordinal -> {
                emailSharedVm.setResendCount(3)
                if (emailSharedVm.canResend()) {
                    navigation.navigateTo(
                        AttemptsExhaustedCompanion.createDestination(AttemptsExhaustedFragment.Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED)
                    )
                } else {
                    showTooManyAttempts()
                }
            }
            else -> {
                // Any other error leaves this screen for a generic error page built from the
                // error.
                emailVerificationVm.state.value = EmailVerificationIdle
                navigation.navigateTo(BaseErrorFragment.newInstance(ErrorScreenFactory.forMediaVerificationError(mediaError, requireContext())))
            }
        }
    }

    /**
     * Same lock-down as a resend, but the entered code stays in place.
     */
    internal fun onVerificationProgress() {
        binding.pcvPassCode.setEnabled(false)
        binding.pcvPassCode.setClickable(false)
        binding.pcvPassCode.setShowError(false)
        binding.tvError.setVisibility(4)
        binding.pbProgress.setVisibility(View.VISIBLE)
        binding.btnActionPrimary.setVisibility(4)
    }

    internal fun onVerificationSuccess() {
        navigation.navigateToNextStep()
    }

    /**
     * A null description falls back to the error's subtitle string.
     */
    private fun showVerificationError(mediaError: MediaVerificationError, errorDescription: String?) {
        binding.pcvPassCode.setShowError(true)
        binding.tvError.setVisibility(0)
        binding.tvError.setText(errorDescription ?: getString(mediaError.subtitle))
        binding.pbProgress.setVisibility(4)

        updateResendState()
    }

    /**
     * At a count of 3 the input stays locked; otherwise the code, click listener and error are
     * cleared.
     */
    internal fun resetInputState() {
        if (emailSharedVm.getResendCount() == 3) {
            showTooManyAttempts()
        } else {
            binding.pcvPassCode.setEnteredCode("")
            binding.pcvPassCode.setOnClickListener(null)
            binding.pcvPassCode.setEnabled(true)
            binding.pcvPassCode.setClickable(true)
            binding.pcvPassCode.setShowError(false)
            binding.tvError.setVisibility(4)
            binding.pbProgress.setVisibility(4)

            updateResendState()
        }
    }

    /**
     * The timer is hidden first and shown again only when a cooldown is still running.
     */
    private fun updateResendState() {
        binding.tvResendTimer.setVisibility(4)
        if (emailSharedVm.canResend()) {
            binding.btnActionPrimary.setVisibility(4)
            if (binding.tvError.getVisibility() != 0) {
                binding.tvError.setVisibility(0)

                // The first time this branch shows text, it shows the green success label and
                // records the flag. Every later time it shows the red too-many-resends text.
                val showSuccess = emailSharedVm.savedStateHandle.get<Boolean>("ARG_OTP_SUCCESS_SHOWN") ?: false
                if (showSuccess) {
                    binding.tvError.setTextColor(ResourcesCompat.getColor(resources, R.color.metamap_color_red, null))
                    binding.tvError.setText(getString(R.string.metamap_error_description_too_many_resends))
                } else {
                    emailSharedVm.savedStateHandle["ARG_OTP_SUCCESS_SHOWN"] = true
                    binding.tvError.setTextColor(ResourcesCompat.getColor(resources, R.color.metamap_green_text, null))
                    binding.tvError.setText(getString(R.string.metamap_label_otp_success))
                }
            }
        } else {
            // A missing timestamp is read as 0, which is always in the past, so the resend button
            // shows at once.
            val lastResend = emailSharedVm.savedStateHandle.get<Long>("ARG_LAST_RESEND") ?: 0L

            // The stored value is compared directly with the current time, so it works as the
            // moment resending becomes allowed.
            if (System.currentTimeMillis() > lastResend) {
                // The button stays hidden while a request's progress bar is showing.
                if (binding.pbProgress.getVisibility() != View.VISIBLE) {
                    binding.btnActionPrimary.setVisibility(View.VISIBLE)
                }
                binding.btnActionPrimary.setOnClickListener {
                    Analytics.track(AnalyticsEvent(AnalyticsEventType("emailResent"), 0))
                    // The resend runs in the view model's own scope, so it is not cancelled when
                    // this view is destroyed.
                    emailVerificationVm.viewModelScope.launch { emailVerificationVm.resendCode(email) }
                }
            } else {
                binding.btnActionPrimary.setVisibility(4)
                binding.tvResendTimer.setVisibility(View.VISIBLE)

                // The countdown runs only while the view is resumed. Each tick writes the
                // remaining time into the timer label.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    trackCoolDown(
                        emailSharedVm.savedStateHandle.get<Long>("ARG_LAST_RESEND") ?: 0L,
                        tick = { time ->
                            binding.tvResendTimer.setText(getString(R.string.metamap_label_sms_check_resend_android).format(time))
                        },
                        finished = {
                            if (binding.tvResendTimer.getVisibility() == View.VISIBLE) {
                                // The re-check runs only if the timer is still showing, so a reset
                                // that hid it in the meantime does not trigger it.
                                updateResendState()
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Locks the input, shows the too-many-attempts error and sends an analytics event carrying the
     * current count.
     */
    private fun showTooManyAttempts() {
        binding.pcvPassCode.setEnabled(false)
        binding.pcvPassCode.setClickable(false)
        showVerificationError(MediaVerificationError.EMAIL_CONFIRMATION_CODE_TOO_MANY_ATTEMPTS, null)

        Analytics
            .track(AnalyticsEvent(TooManyAttemptsPayload(emailSharedVm.getResendCount()), 0))
    }

    // Replaces every character between the first one and the '@' with a dot
    private fun String.masked(): String {
        // indexOf('@') is found again for each character. With no '@' the range 1 until -1 is
        // empty, so the string comes back unchanged.
        val phoneDigitsMaskedBuilder = StringBuilder()
        forEachIndexed { idx, ch ->
            if (idx in 1 until indexOf('@')) {
                phoneDigitsMaskedBuilder.append("●")
            } else {
                phoneDigitsMaskedBuilder.append(ch)
            }
        }
        return phoneDigitsMaskedBuilder.toString()
    }

    companion object {
        const val ARG_EMAIL = "ARG_EMAIL"
        const val ARG_COOL_DOWN = "ARG_COOL_DOWN"

        /**
         * Wraps the arguments in a DynamicInputFragment2 for the email-verification view id. The
         * same bundle also seeds the shared view model's handle, so attempt limit and cooldown
         * reach it under these keys.
         */
        fun newInstance(attemptLimit: Int, coolDown: Int, email: String): DynamicInputFragment2 =
            DynamicInputFragment2(
                ViewIds.toEmailVerification,
                bundleOf("ARG_ATTEMPT_LIMIT" to attemptLimit, ARG_COOL_DOWN to coolDown, ARG_EMAIL to email)
            )
    }
}
