package com.bravirex.sdk_components.feature.phonevalidation.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bravirex.metamap_sdk.R
import com.bravirex.metamap_sdk.databinding.MetamapFragmentPhoneInputBinding
import com.bravirex.sdk_components.featue_common.navigation.ARG_SKIP_OTP_SMS
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedCompanion
import com.bravirex.sdk_components.featue_common.ui.common.AttemptsExhaustedFragment
import com.bravirex.sdk_components.featue_common.ui.common.BaseVerificationFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.PhoneInputVM
import app.metamap.registry.MetamapRegistry
import app.resources.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding
import navigation.DynamicInputFragment2
import phonecode.viewholder.FragmentEditorActionListener
import phonecode.viewholder.smsInputAction

/**
 * Phone number entry of the SMS step: the dialing code opens the code picker, the number is
 * formatted as it is typed, and a valid number asks for an SMS code.
 */
internal class PhoneInputFragment : BaseVerificationFragment(R.layout.metamap_fragment_phone_input) {

    override val screenName = "phoneInput"

    internal val binding: MetamapFragmentPhoneInputBinding by viewBinding(MetamapFragmentPhoneInputBinding::bind)

    /**
     * Shared with SmsInputFragment through the activity, so the number and the resend countdown
     * survive the move to the code screen.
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

    private val isOptional: Boolean by lazy { requireArguments().getBoolean("ARG_OPTIONAL", false) }

    /**
     * When set, a sent number finishes the step without asking for the code.
     */
    private val skipOtpSms: Boolean by lazy { requireArguments().getBoolean(ARG_SKIP_OTP_SMS, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneInputVM.restoreSavedState()

        binding.utvSkip.isVisible = isOptional
        binding.tvCountryCode.setOnClickListener {
            navigation.navigateTo(DynamicInputFragment2(ViewIds.toSelectPhoneCode, Bundle()))
        }
        binding.etPhone.doAfterTextChanged { text ->
            phoneInputVM.onPhoneInputChanged(binding.etPhone.selectionStart, text?.toString().orEmpty())
        }
        binding.etPhone.setOnEditorActionListener(FragmentEditorActionListener(this, 1))
        binding.btnActionPrimary.setOnClickListener { phoneInputVM.submit() }
        binding.utvSkip.setOnClickListener { phoneInputVM.skip() }

        phoneInputVM.state.observe(viewLifecycleOwner) { state -> render(state) }
    }

    private fun render(state: PhoneInputVM.State) {
        binding.pbProgress.isVisible = state == PhoneInputVM.State.Loading
        binding.btnActionPrimary.isEnabled = state is PhoneInputVM.State.PhoneInput && state.valid
        binding.tvError.isVisible = state is PhoneInputVM.State.Error || state is PhoneInputVM.State.SkipError
        when (state) {
            is PhoneInputVM.State.PhoneInput -> {
                binding.tvCountryCode.text = "+${state.country.sortOrder}"
                // The formatted number is written back only when it differs, so typing does not
                // loop through the text watcher.
                if (binding.etPhone.text.toString() != state.phone) {
                    binding.etPhone.setText(state.phone)
                    binding.etPhone.setSelection(state.cursor.coerceAtMost(state.phone.length))
                }
            }
            is PhoneInputVM.State.Error -> binding.tvError.setText(state.errorRes)
            is PhoneInputVM.State.SkipError -> binding.tvError.setText(state.error.type.subtitle)
            is PhoneInputVM.State.SmsSent -> {
                // Back on this screen the number is shown again for editing
                phoneInputVM.onCountryChanged(state.country)
                if (skipOtpSms) {
                    navigation.navigateToNextStep()
                } else {
                    navigation.navigateTo(smsInputAction(state.country, state.phone))
                }
            }
            PhoneInputVM.State.SkipSuccess -> navigation.navigateToNextStep()
            PhoneInputVM.State.AttemptsExhausted -> navigation.navigateTo(
                AttemptsExhaustedCompanion.createDestination(
                    AttemptsExhaustedFragment.Error.PHONE_VERIFICATION_ATTEMPTS_EXHAUSTED
                )
            )
            PhoneInputVM.State.None, PhoneInputVM.State.Loading -> Unit
        }
    }
}
