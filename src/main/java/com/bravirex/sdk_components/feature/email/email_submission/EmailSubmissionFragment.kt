/*
 * Collects an email address, checks it against the platform email pattern and submits it through a
 * fragment-scoped view model, then redraws the screen from the state flow that view model emits.
 * An activity-scoped shared view model holds the last submitted email, the resend lock time and
 * the attempt count, so the verification screen reached from here reads the same values. Clicks
 * and the keyboard send action all go through one handler. That handler either reopens
 * verification, submits, or shows a lock message. Each state the collector receives picks one UI
 * method or a navigation step.
 */
package com.bravirex.sdk_components.feature.email.email_submission

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import events.AnalyticsEvent as GenericButtonClick
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentEmailSubmissionBinding
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import app.email.submission.EmailSubmissionDone
import emailshared.EmailSharedViewModel
import errors.ErrorScreenFactory
import app.dynamicinput.AnalyticsEventType as Event
import events.AnalyticsEvent as EventBuilder
import app.metamap.registry.MetamapRegistry
import safeclick.setOnSafeClickListener
import com.bravirex.sdk_components.analytics.Analytics.track
import by.kirich1409.viewbindingdelegate.viewBinding

internal class EmailSubmissionFragment :
    BaseVerificationFragment(layoutId = R.layout.metamap_fragment_email_submission) {

    companion object {
        /**
         * Argument keys; the two internal ones also key values in the shared view model's saved
         * state handle.
         */
        private const val ARG_IS_OPTIONAL: String = "ARG_IS_OPTIONAL"
        private const val ARG_ATTEMPT_LIMIT: String = "ARG_ATTEMPT_LIMIT"
        private const val ARG_COOL_DOWN: String = "ARG_COOL_DOWN"
        internal const val ARG_LAST_RESEND: String = "ARG_LAST_RESEND"
        internal const val ARG_LAST_EMAIL: String = "ARG_LAST_EMAIL"
    }

    override val screenName = "emailInput"

    /**
     * Read lazily from the arguments, so a missing key yields the Bundle default of false here.
     */
    private val isOptional: Boolean by lazy {
        requireArguments().getBoolean(ARG_IS_OPTIONAL)
    }

    /**
     * A missing key gives 0; the value is only passed on to the verification screen.
     */
    private val attemptLimit: Int by lazy {
        requireArguments().getInt(ARG_ATTEMPT_LIMIT)
    }

    private val coolDown: Int by lazy {
        requireArguments().getInt(ARG_COOL_DOWN)
    }

    internal val binding by viewBinding(MetamapFragmentEmailSubmissionBinding::bind)

    private val emailSubmissionVm by viewModels<EmailSubmissionVm> {
        viewModelFactory {
            initializer {
                EmailSubmissionVm(
                    repository = MetamapRegistry.emailModule!!.defaultEmailVerificationRepository,
                    prefetchDataHolder = MetamapRegistry.store!!.prefetchDataHolder,
                    scopeHolder = MetamapRegistry.session!!.getCoroutineDispatcherProvider()
                )
            }
        }
    }

    /**
     * Scoped to the activity, so this initializer runs only when no instance exists yet, and the
     * handle is seeded from the arguments of the fragment that created it.
     */
    private val emailSharedVm by activityViewModels<EmailSharedViewModel> {
        viewModelFactory {
            initializer {
                EmailSharedViewModel(
                    savedStateHandle = SavedStateHandle.createHandle(null, requireArguments())
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged only on first creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) {
            track(EventBuilder(Event(0.toShort()), 0))
        }
        binding.utvSkip.setOnSafeClickListener {
            // Switches to the loading UI before skipping, so the user cannot act again while the
            // skip is handled.
            emailSubmissionVm.updateState(IncompleteCpfState)
            emailSubmissionVm.skip()
            track(
                GenericButtonClick(
                    Event(16),
                    screenName,
                    "skipButton"
                )
            )
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears the field's error highlight.
                binding.etEmail.setError(false)
            }
        })
        binding.etEmail.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                setUpPrimaryBtnClickListener()
                true
            } else {
                false
            }
        }
        binding.tvActionPrimary.setOnSafeClickListener {
          setUpPrimaryBtnClickListener()
        }
        // Bound to the view lifecycle, so collection stops when the view is destroyed and pauses
        // below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            emailSubmissionVm.state.collect { state ->
                when (state) {
                    IncompleteCpfState -> showLoadingState()
                    is EmailSubmittedState -> onEmailSubmitted(state.email)
                    is EmailSubmissionFailedState -> showRequestFailureState(state.error)
                    // Any state not matched above falls to the idle layout.
                    EmailSubmissionDone -> navigation.navigateToNextStep()
                    else -> showIdleState()
                }
            }
        }
    }

    internal fun onEmailSubmitted(email: String) {
        emailSharedVm.savedStateHandle[ARG_LAST_EMAIL] = email
        // Counting the attempt here feeds isAttemptsExhausted, which both the send handler and the
        // idle layout read.
        emailSharedVm.registerAttempt()
        // Reset before navigating so that, if the flow replays its latest value when the view is
        // shown again, it does not navigate a second time.
        emailSubmissionVm.updateState(IdleState)
        navigation.navigateTo(
            EmailVerificationFragment.newInstance(
                attemptLimit = attemptLimit,
                coolDown = coolDown,
                email = email
            )
        )
    }

    private fun setUpPrimaryBtnClickListener(){
        val savedEmail = emailSharedVm.savedStateHandle.get<String>(ARG_LAST_EMAIL)
        val isAttemptsLimitReached =
            emailSharedVm.isAttemptsExhausted()
        // Once attempts are exhausted nothing is sent; the user goes straight to verification with
        // the email stored by an earlier onEmailSubmitted.
        if (isAttemptsLimitReached) {
            track(EventBuilder(Event("emailObtained"), 0))
            track(
                GenericButtonClick(
                    Event(16),
                    screenName,
                    "sendButton"
                )
            )
            navigation.navigateTo(
                EmailVerificationFragment.newInstance(
                    attemptLimit = attemptLimit,
                    coolDown = coolDown,
                    email = savedEmail!!
                )
            )
        } else {
            val currentTimeStamp = System.currentTimeMillis()
            // A missing stored time becomes 0, so a first submission always passes the check
            // below.
            val lastAttemptStamp: Long =
                emailSharedVm.savedStateHandle.get<Long>(ARG_LAST_RESEND) ?: 0L
            // The stored time is treated as the earliest moment a new submission is allowed:
            // stored 5000 with now 4000 takes the locked branch, while now 6000 submits.
            if (currentTimeStamp > lastAttemptStamp) {
                emailSubmissionVm.let { emailSubmissionVm ->
                    val email = binding.etEmail.text.toString()
                    // An address failing the platform pattern is rejected locally and never
                    // reaches the repository.
                    if (email.isNotEmpty() && android.util.Patterns.EMAIL_ADDRESS.matcher(email)
                            .matches()
                    ) {
                        emailSubmissionVm.updateState(IncompleteCpfState)
                        emailSubmissionVm.submitEmail(email)
                    } else {
                        track(EventBuilder(Event("emailDenied"), 0))
                        emailSubmissionVm.updateState(EmailDeniedState)

                    }
                }
            } else {
                val previousEmail = savedEmail
                // While locked, re-entering the same address (compared after trimming) reopens
                // verification instead of sending again; any other address shows the lock message.
                if (!previousEmail.isNullOrEmpty() && previousEmail == binding.etEmail.text.toString().trim()) {
                    navigation.navigateTo(
                        EmailVerificationFragment.newInstance(
                            attemptLimit = attemptLimit,
                            coolDown = coolDown,
                            email = previousEmail
                        )
                    )
                } else {
                    binding.tvError.visibility = View.VISIBLE
                    binding.tvError.setText(R.string.metamap_email_error_resend_locked)
                }
            }
        }

    }

    internal fun showLoadingState() {
        binding.tvError.visibility = View.INVISIBLE
        binding.pbProgress.visibility = View.VISIBLE
        // An optional step keeps the skip button's space with INVISIBLE; a required one removes it
        // with GONE.
        binding.utvSkip.visibility = if (isOptional) View.INVISIBLE else View.GONE
        binding.tvActionPrimary.visibility = View.INVISIBLE
        // Disabling the field stops edits while a request is running.
        binding.etEmail.isEnabled = false
    }

    internal fun showRequestFailureState(error: MediaVerificationError) {
        // The email errors are matched by name; the first branch keeps its position (2) in
        // MediaVerificationError.
        when (error.ordinal) {
            2 -> navigation.popCurrentDestination()
            // These two errors are shown inline under the field; every other error leaves this
            // screen.
            MediaVerificationError.INVALID_EMAIL.ordinal, MediaVerificationError.EMAIL_TOO_MANY_RESENDS.ordinal -> showError(getString(error.subtitle))
            else -> {
                // Resetting first keeps the failure from being handled again when this screen
                // becomes visible.
                emailSubmissionVm.updateState(IdleState)
                navigation.navigateTo(
                    BaseErrorFragment.newInstance(ErrorScreenFactory.forMediaVerificationError(error, requireContext()))
                )
            }
        }
    }

    fun showError(error: String) {
        // The idle layout is restored first, and its error text is then replaced, so the message
        // passed in always wins.
        showIdleState()
        binding.etEmail.setError(true)
        binding.tvError.text = error
        binding.tvError.visibility = View.VISIBLE
    }

    fun showIdleState() {
        binding.pbProgress.visibility = View.INVISIBLE
        binding.utvSkip.visibility = if (isOptional) View.VISIBLE else View.GONE
        binding.tvActionPrimary.visibility=View.VISIBLE
        val isAttemptsLimitReached = emailSharedVm.run {
            isAttemptsExhausted()
        }
        // With attempts exhausted the field stays disabled and the limit message stays visible,
        // but the primary button is still shown and leads to the verification screen.
        if (isAttemptsLimitReached) {
            binding.tvError.text = getString(MediaVerificationError.EMAIL_TOO_MANY_RESENDS.subtitle)
            binding.tvError.visibility = View.VISIBLE
            binding.etEmail.isEnabled = false
        } else {
            binding.tvError.visibility = View.INVISIBLE
            binding.etEmail.isEnabled = true
        }
    }
}
