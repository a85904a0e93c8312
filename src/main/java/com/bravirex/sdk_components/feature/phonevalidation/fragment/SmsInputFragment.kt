/*
 * Lets the user enter the SMS code sent to a phone number, checks it, and moves to the next step
 * once it is verified. The phone digits and country come from the arguments and are shown partly
 * masked. Each entered code goes to SmsCodeInputVM.verify, and each resend tap goes to sendSms.
 * The screen is redrawn from that view model's liveState. A countdown in the activity-scoped
 * PhoneInputVM decides whether the resend button or the timer text is visible, and that view
 * model's state and counter are saved into its SavedStateHandle.
 */
package com.bravirex.sdk_components.feature.phonevalidation.fragment

import com.bravirex.sdk_components.analytics.Analytics.track
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentSmsInputBinding
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import com.bravirex.sdk_components.feature.phonevalidation.vm.SmsCodeInputVM
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar
import events.AnalyticsEvent
import app.dynamicinput.AnalyticsEventType
import app.metamap.registry.MetamapRegistry
import by.kirich1409.viewbindingdelegate.viewBinding
import smscodestate.ErrorState
import smscodestate.Hidden
import smscodestate.NoAttemptsLeft
import smscodestate.Progress
import smscodestate.Sent
import smscodestate.Verified

internal class SmsInputFragment :
    BaseVerificationFragment(R.layout.metamap_fragment_sms_input) {
    companion object {
        /**
         * Stores the digits and country under the same keys that the lazy properties below read
         * back. The country is later read with getParcelable.
         */
        fun newInstance(phoneDigits: String, country: Country): SmsInputFragment =
            SmsInputFragment().apply {
                arguments = bundleOf(
                    "ARG_PHONE_DIGITS" to phoneDigits,
                    "ARG_COUNTRY" to country
                )
            }
    }

    private val binding: MetamapFragmentSmsInputBinding by viewBinding(MetamapFragmentSmsInputBinding::bind)
    /**
     * A missing argument becomes an empty string, so the subtitle then shows no digits.
     */
    private val phoneDigits by lazy { requireArguments().getString("ARG_PHONE_DIGITS", "") }
    /**
     * The !! throws on first access if the fragment was built without a country argument.
     */
    private val selectedCountry: Country by lazy { requireArguments().getParcelable<Country>("ARG_COUNTRY")!! }

    override fun initToolbar(metamapToolbar: MetamapToolbar) {
        super.initToolbar(metamapToolbar)
        // Keeps the toolbar so the state observer can toggle its back arrow.
        this@SmsInputFragment.toolbar = metamapToolbar
    }

    override val screenName = "phoneInput"
    var toolbar: MetamapToolbar? = null
    /**
     * This view model is scoped to the fragment, so the code-check state and attempt count belong
     * to this screen. The factory fails through !! if MetamapRegistry has no repository or store.
     */
    private val smsCodeInputVM: SmsCodeInputVM by viewModels {
        viewModelFactory {
            addInitializer(SmsCodeInputVM::class) {
                SmsCodeInputVM(
                    MetamapRegistry.repository!!.getPhoneValidationRepo(),
                    MetamapRegistry.store!!.prefetchDataHolder
                )
            }
        }
    }
    /**
     * This view model is scoped to the activity, so its state and countdown are shared with other
     * fragments of that activity.
     */
    private val phoneInputVM: PhoneInputVM by activityViewModels {
        viewModelFactory {
            addInitializer(PhoneInputVM::class) {
                PhoneInputVM(
                    MetamapRegistry.repository!!.getPhoneValidationRepo(),
                    MetamapRegistry.store!!.prefetchDataHolder,
                    createSavedStateHandle()
                )
            }
        }
    }
    private val appearanceData by lazy { verificationState.prefetchDataHolder.getAppearanceData() }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val state = phoneInputVM.state.value
        val savedStateHandle = phoneInputVM.savedStateHandle
        // Copies the phone view model's current state and countdown text into its handle whenever
        // instance state is saved.
        savedStateHandle["saved_state_key"] = state
        savedStateHandle["saved_counter_key"] = phoneInputVM.counter.value
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only on a first creation is the screen reset to Hidden with no attempts used. A
        // recreated view keeps whatever state and count the view model holds.
        if (savedInstanceState == null) {
            smsCodeInputVM.updateState(Hidden)
            smsCodeInputVM.attemptCount = 0
        }
        // Runs on every view creation, including the first one.
        phoneInputVM.restoreSavedState()

        // After recreation, a Sent state already on hand is a redelivery and keeps the restored
        // countdown.
        var keepRestoredCounter = savedInstanceState != null && smsCodeInputVM.liveState.value == Sent
        val subtitle = getString(R.string.metamap_otp_verification_subtitle)
        val pcv = binding.pcvPassCode

        // All digits except the last three are masked
        val maskedDigits = StringBuilder()
        // Example: for "5551234567" the indices 0 to 6 become ● and the last three digits stay,
        // giving ●●●●●●●567.
        phoneDigits.filter { it.isDigit() }
            .forEachIndexed { index, i ->
                if (index < phoneDigits.length - 3) {
                    maskedDigits.append("\u25CF")
                } else {
                    maskedDigits.append(i)
                }
            }
        // The subtitle is the localized prefix, then "+" with the country's sortOrder, then the
        // masked digits.
        binding.tvSubtitle.text = subtitle + " " +
                "+" + selectedCountry.sortOrder + " " + maskedDigits

        // Every change reported by the code view triggers a verify with its current text. The
        // Boolean argument is ignored.
        pcv.setOnChangeListener { code: String, _: Boolean ->
            smsCodeInputVM.verify(code, phoneDigits, selectedCountry)
        }

        binding.btnActionPrimary.setOnClickListener {
            smsCodeInputVM.sendSms(selectedCountry, phoneDigits)
        }

        // The back arrow is hidden only while the state is Progress.Show.
        smsCodeInputVM.liveState.observe(viewLifecycleOwner) { state ->
            toolbar?.setBackImageVisible(state != Progress.Show)
            when (state) {
                null, is Hidden -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.btnActionPrimary.visibility = View.INVISIBLE
                    resetPassCodeView()
                }
                // Clears the field and starts the countdown. The first Sent after recreation
                // instead consumes keepRestoredCounter once, so the restored countdown is not
                // restarted. Later Sent states restart it.
                Sent -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.btnActionPrimary.visibility = View.INVISIBLE
                    resetPassCodeView()
                    if (keepRestoredCounter) keepRestoredCounter = false else phoneInputVM.startCounter()
                }
                // Only hides the spinner. A field disabled by Progress.Show stays disabled until
                // another state re-enables it.
                Progress.Hide -> binding.pbProgress.visibility = View.INVISIBLE
                // Locks the code field and clears its error while a check runs.
                Progress.Show -> {
                    binding.pcvPassCode.isEnabled = false
                    binding.pcvPassCode.isEnabled = false
                    binding.pcvPassCode.isClickable = false
                    binding.pcvPassCode.setShowError(false)
                    binding.pbProgress.visibility = View.VISIBLE
                    binding.btnActionPrimary.visibility = View.INVISIBLE
                }
                is ErrorState -> {
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.pcvPassCode.setShowError(true)
                    binding.pcvPassCode.isEnabled = true
                    binding.pcvPassCode.isClickable = true
                    // After a wrong code, tapping the field clears it for a new try.
                    // resetPassCodeView later removes this listener.
                    binding.pcvPassCode.setOnClickListener { resetPassCodeView() }
                    binding.tvErrorHint.visibility = View.VISIBLE
                    // This follows the same rule as the counter observer: an empty counter text
                    // means no countdown, so the resend button shows.
                    if (phoneInputVM.counter.value != "") {
                        binding.btnActionPrimary.visibility = View.INVISIBLE
                        binding.tvResendTimer.visibility = View.VISIBLE
                        binding.tvResendTimer.text = String.format(
                            getString(R.string.metamap_label_sms_check_resend_android),
                            phoneInputVM.counter.value
                        )
                    } else {
                        binding.btnActionPrimary.visibility = View.VISIBLE
                        binding.tvResendTimer.visibility = View.INVISIBLE
                    }
                    val errorHint = binding.tvErrorHint
                    errorHint.visibility = View.VISIBLE
                    // The remaining attempts are shown only once at least two attempts were used
                    val maxShownAttempts = smsCodeInputVM.maxAttempts - 2
                    // Example: with maxAttempts 5 the count is shown for 1 to 3 left. After 2
                    // attempts, "3 left" appears. After 1 attempt, 4 left falls outside the range,
                    // so the state's own messageRes is shown instead.
                    val attemptsLeft = smsCodeInputVM.maxAttempts - smsCodeInputVM.attemptCount
                    errorHint.text = if (attemptsLeft in 1..maxShownAttempts) {
                        String.format(
                            getString(R.string.metamap_label_attempt_left),
                            smsCodeInputVM.maxAttempts - smsCodeInputVM.attemptCount
                        )
                    } else {
                        getString(state.messageRes)
                    }
                }
                is Verified -> {
                    // Records an analytics event before handing off to the next step.
                    track(AnalyticsEvent(AnalyticsEventType(12), 1))
                    navigation.navigateToNextStep()
                }
                is NoAttemptsLeft -> {
                    // Locks the field in error and forces the resend button visible with the timer
                    // hidden. A later counter update can still switch those through the counter
                    // observer below.
                    binding.pbProgress.visibility = View.INVISIBLE
                    binding.pcvPassCode.setShowError(true)
                    binding.pcvPassCode.isEnabled = false
                    binding.pcvPassCode.isClickable = false
                    binding.btnActionPrimary.visibility = View.VISIBLE
                    binding.tvResendTimer.visibility = View.INVISIBLE
                    val errorHint = binding.tvErrorHint
                    errorHint.visibility = View.VISIBLE
                    errorHint.setText(R.string.metamap_lable_no_attempt_left)
                }
            }
        }

        // An empty string means no countdown is running. Any other value is formatted into the
        // timer text and hides the resend button.
        phoneInputVM.counter.observe(viewLifecycleOwner) {
            if (it != "") {
                binding.btnActionPrimary.visibility = View.INVISIBLE
                binding.tvResendTimer.visibility = View.VISIBLE
                binding.tvResendTimer.text = String.format(getString(R.string.metamap_label_sms_check_resend_android), it)
            } else {
                binding.btnActionPrimary.visibility = View.VISIBLE
                binding.tvResendTimer.visibility = View.INVISIBLE
            }
        }

        // The field starts without the error highlight.
        pcv.setShowError(false)
    }

    /**
     * Returns the code view to an empty, enabled, error-free state. It also drops the tap-to-reset
     * listener that ErrorState installs. It is used for Hidden, Sent and taps after an error.
     */
    private fun resetPassCodeView() {
        binding.pcvPassCode.setEnteredCode("")
        binding.pcvPassCode.setOnClickListener(null)
        binding.pcvPassCode.isEnabled = true
        binding.pcvPassCode.isClickable = true
        binding.pcvPassCode.setShowError(false)
    }
}
