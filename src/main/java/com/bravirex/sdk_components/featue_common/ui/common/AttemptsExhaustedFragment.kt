/*
 * Shows a final error screen whose title and image depend on an Error value read from the fragment
 * arguments. Whichever way the user leaves, the verification is cancelled. onViewCreated sends
 * both the action button and the system back press to navigation.cancelVerification, so neither
 * one returns to an earlier step. configureToolbar hides the back arrow so the toolbar matches
 * that behaviour.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentAttemptsExhaustedBinding
import com.bravirex.sdk_components.widget.toolbar.MetamapToolbar

internal class AttemptsExhaustedFragment : BaseVerificationFragment(R.layout.metamap_fragment_attempts_exhausted) {

    enum class Error {
        INVALID_CONFIGURATION,
        EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED,
        PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED
    }

    private val verificationType by lazy {
        // Read on first access from the string stored under ARG_VERIFICATION_TYPE. It throws if
        // the fragment has no arguments or the key is missing. A string that names no Error
        // constant, such as "TIMEOUT", makes valueOf throw IllegalArgumentException.
        Error.valueOf(requireArguments().getString(ARG_VERIFICATION_TYPE)!!)
    }

    private val binding by viewBinding(MetamapFragmentAttemptsExhaustedBinding::bind)

    override val screenName: String = "error"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.errorComponent.actionButton.setOnClickListener {
            navigation.cancelVerification()
        }
        // Tied to viewLifecycleOwner, so the callback goes away with the view and is not stacked
        // again when the view is recreated. It is enabled from the start and replaces the default
        // back navigation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigation.cancelVerification()
                }
            }
        )

        // The email and phone cases share the timeout image and differ only in title text. An
        // invalid configuration gets the generic error title and image.
        when (verificationType) {
            Error.INVALID_CONFIGURATION -> {
                binding.errorComponent.errorTitle.text = getString(R.string.metamap_label_something_went_wrong)
                binding.errorComponent.errorImage.setImageResource(R.drawable.metamap_ic_error_other)
            }
            Error.EMAIL_VERIFICATION_ATTEMPTS_EXHAUSTED -> {
                binding.errorComponent.errorTitle.text = getString(R.string.metamap_error_description_too_many_resends)
                binding.errorComponent.errorImage.setImageResource(R.drawable.metamap_ic_timeout_error)
            }
            Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED -> {
                binding.errorComponent.errorTitle.text = getString(R.string.metamap_label_sms_check_noattemps)
                binding.errorComponent.errorImage.setImageResource(R.drawable.metamap_ic_timeout_error)
            }
        }
    }

    override fun configureToolbar(toolbar: MetamapToolbar) {
        super.configureToolbar(toolbar)
        toolbar.setBackImageVisible(false)
    }

    companion object {
        private const val ARG_VERIFICATION_TYPE = "ARG_VERIFICATION_TYPE"
    }

}
