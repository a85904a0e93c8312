package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentOtpBinding
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.email_address.OnboardEditorActionListener
import com.telrofen.welcome_sdk.ui.ml_consent.ConsentClickDispatcher

/** Sends a one-time password to the user's phone or email and checks the code typed. */
class OtpFragment : Fragment() {

    interface Listener {
        fun onOtpVerified(channel: OtpCommunicationChannel)
    }

    private lateinit var binding: OnboardSdkFragmentOtpBinding
    private lateinit var presenter: OtpPresenter
    private lateinit var channel: OtpCommunicationChannel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OnboardSdkFragmentOtpBinding.inflate(inflater, container)
        channel = OtpCommunicationChannel.valueOf(requireArguments().getString(ARG_CHANNEL)!!)
        presenter = OtpPresenter(
            IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository,
            screen,
            channel,
            (parentFragment as? Listener) ?: requireActivity() as Listener
        )
        binding.btnSubmit.setOnClickListener(ConsentClickDispatcher(this, 2))
        binding.otpInput.setOnEditorActionListener(OnboardEditorActionListener(binding, this, 2))
        binding.txtBottom.setOnClickListener { presenter.sendOtp() }
        if (savedInstanceState == null) presenter.sendOtp()
        return binding.root
    }

    override fun onDestroyView() {
        presenter.onDestroy()
        super.onDestroyView()
    }

    private fun submit() {
        binding.txtError.visibility = View.GONE
        val code = binding.otpInput.otp.orEmpty()
        if (code.isNotEmpty()) presenter.compareOtp(code, channel)
    }

    // The screen as the presenter sees it; the host activity shows the no-network message.
    private val screen = object : OtpContract.View {
        override fun showProgress(visible: Boolean) {
            binding.progressContainer.visibility = if (visible) View.VISIBLE else View.GONE
            binding.btnSubmit.isEnabled = !visible
        }

        override fun showWrongCode() {
            binding.txtError.visibility = View.VISIBLE
        }

        override val screenWidth: Int get() = resources.displayMetrics.widthPixels
        override val screenHeight: Int get() = resources.displayMetrics.heightPixels
        override val screenDensity: Float get() = resources.displayMetrics.density
        override val context: Context? get() = this@OtpFragment.context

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
        private const val ARG_CHANNEL = "channel"

        @JvmStatic
        fun newInstance(channel: OtpCommunicationChannel) = OtpFragment().apply {
            arguments = Bundle().apply { putString(ARG_CHANNEL, channel.name) }
        }

        @JvmStatic
        fun onSubmitClicked(fragment: OtpFragment, view: View) {
            fragment.submit()
        }

        @JvmStatic
        fun handleEditorAction(
            binding: OnboardSdkFragmentOtpBinding,
            fragment: OtpFragment,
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
