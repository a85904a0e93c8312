package com.telrofen.welcome_sdk.ui.email_address

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ClickDispatcher
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentEmailAddressBinding
import com.telrofen.welcome_sdk.ui.BaseView

/** Asks for the user's email address; the host continues with the OTP step when it is required. */
class EmailAddressFragment : Fragment() {

    interface Listener {
        fun onEmailProvidedOtpRequired(email: String)
    }

    private lateinit var binding: OnboardSdkFragmentEmailAddressBinding
    private lateinit var presenter: EmailAddressPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentEmailAddressBinding.inflate(inflater, container!!)
        val welcome = IncodeWelcome.getInstance()
        presenter = EmailAddressPresenter(
            welcome.incodeWelcomeRepositoryComponent.incodeRepository,
            welcome.emailAddressBus,
            (parentFragment as? Listener) ?: requireActivity() as Listener,
            screen,
            welcome.isCaptureOnlyMode,
            requireArguments().getBoolean(ARG_OTP_VERIFICATION)
        )
        binding.emailAddressEditText.setOnEditorActionListener(OnboardEditorActionListener(binding, this, 0))
        binding.continueButton.setOnClickListener(ClickDispatcher(28, this))
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    private fun submit() {
        val email = binding.emailAddressEditText.text?.toString()?.trim().orEmpty()
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) presenter.submitEmail(email)
    }

    // The screen as the presenter sees it; the host activity shows the no-network message.
    private val screen = object : EmailAddressContract.View {
        override fun enableContinueButton(enabled: Boolean) {
            binding.continueButton.isEnabled = enabled
        }

        override val screenWidth: Int get() = resources.displayMetrics.widthPixels
        override val screenHeight: Int get() = resources.displayMetrics.heightPixels
        override val screenDensity: Float get() = resources.displayMetrics.density
        override val context: Context? get() = this@EmailAddressFragment.context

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
        fun newInstance(otpVerification: Boolean) = EmailAddressFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_OTP_VERIFICATION, otpVerification) }
        }

        /** The continue button. */
        @JvmStatic
        fun g(fragment: EmailAddressFragment, view: View) {
            fragment.submit()
        }

        @JvmStatic
        fun handleEditorAction(
            binding: OnboardSdkFragmentEmailAddressBinding,
            fragment: EmailAddressFragment,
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
