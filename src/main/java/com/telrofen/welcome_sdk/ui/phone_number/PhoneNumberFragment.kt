package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentInputPhoneNumberBinding
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.email_address.OnboardEditorActionListener

/** Asks for the user's phone number; the host continues with the OTP step when it is required. */
class PhoneNumberFragment : Fragment() {

    interface Listener {
        fun onPhoneProvidedOtpRequired(phone: String)
    }

    private lateinit var binding: OnboardSdkFragmentInputPhoneNumberBinding
    private lateinit var presenter: PhoneNumberPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentInputPhoneNumberBinding.inflate(inflater, container)
        val welcome = IncodeWelcome.getInstance()
        presenter = PhoneNumberPresenter(
            welcome.incodeWelcomeRepositoryComponent.incodeRepository,
            welcome.phoneNumberBus,
            (parentFragment as? Listener) ?: requireActivity() as Listener,
            screen,
            welcome.isCaptureOnlyMode,
            requireArguments().getBoolean(ARG_OTP_VERIFICATION)
        )
        binding.editTextPhoneNumber.addTextChangedListener(MyPhoneNumberFormattingTextWatcher(requireContext()))
        binding.editTextPhoneNumber.setOnEditorActionListener(OnboardEditorActionListener(binding, this, 3))
        binding.btnContinue.setOnClickListener(PhoneNumberClickListener(this, 0))
        binding.root.setOnClickListener(PhoneNumberClickListener(this, 1))
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    private fun submit() {
        val phone = StringUtils.sanitizePhoneNumber(binding.editTextPhoneNumber.text?.toString().orEmpty())
        if (phone.isNotEmpty()) presenter.submitPhone(phone, binding.checkBoxOptIn.isChecked)
    }

    private fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
        binding.editTextPhoneNumber.clearFocus()
    }

    // The screen as the presenter sees it; the host activity shows the no-network message.
    private val screen = object : PhoneNumberContract.View {
        override fun enableContinueButton(enabled: Boolean) {
            binding.btnContinue.isEnabled = enabled
        }

        override val screenWidth: Int get() = resources.displayMetrics.widthPixels
        override val screenHeight: Int get() = resources.displayMetrics.heightPixels
        override val screenDensity: Float get() = resources.displayMetrics.density
        override val context: Context? get() = this@PhoneNumberFragment.context

        override fun closeScreen() {
            activity?.finish()
        }

        override fun showNoNetworkMessage(retryAction: (() -> Unit)?) {
            (activity as? BaseView)?.showNoNetworkMessage(retryAction)
        }

        override fun showNoNetworkMessage() {
            showNoNetworkMessage(null)
        }
    }

    companion object {
        private const val ARG_OTP_VERIFICATION = "otpVerification"

        @JvmStatic
        fun newInstance(otpVerification: Boolean) = PhoneNumberFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_OTP_VERIFICATION, otpVerification) }
        }

        /** The continue button. */
        @JvmStatic
        fun handleViewClick(fragment: PhoneNumberFragment, view: View) {
            fragment.submit()
        }

        /** A tap outside the input closes the keyboard. */
        @JvmStatic
        fun handleOtherViewClick(fragment: PhoneNumberFragment, view: View) {
            fragment.hideKeyboard()
        }

        @JvmStatic
        fun handleEditorAction(
            binding: OnboardSdkFragmentInputPhoneNumberBinding,
            fragment: PhoneNumberFragment,
            textView: TextView,
            actionId: Int,
            keyEvent: KeyEvent?
        ): Boolean {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false
            fragment.submit()
            return true
        }
    }
}
