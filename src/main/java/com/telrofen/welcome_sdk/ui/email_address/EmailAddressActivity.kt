package com.telrofen.welcome_sdk.ui.email_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.phone_number.OtpFragment

/** Hosts the email module: the address, then the code sent to it when the module asks for one. */
class EmailAddressActivity : BaseActivity(), EmailAddressFragment.Listener, OtpFragment.Listener {

    private var email: String? = null

    override fun getModule(): Modules = Modules.EMAIL

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        if (savedInstanceState == null) {
            show(EmailAddressFragment.newInstance(intent.getBooleanExtra(EXTRA_OTP_VERIFICATION, false)))
        } else {
            email = savedInstanceState.getString(STATE_EMAIL)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_EMAIL, email)
    }

    override fun onEmailProvidedOtpRequired(email: String) {
        this.email = email
        show(OtpFragment.newInstance(OtpCommunicationChannel.EMAIL))
    }

    override fun onOtpVerified(channel: OtpCommunicationChannel) {
        IncodeWelcome.getInstance().emailAddressBus.onNext(EmailAddressResult(ResultCode.SUCCESS, email))
        finish()
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            IncodeWelcome.getInstance().emailAddressBus.onNext(EmailAddressResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_OTP_VERIFICATION = "otpVerification"
        private const val STATE_EMAIL = "email"

        @JvmStatic
        fun start(context: Context, otpVerification: Boolean) {
            context.startActivity(Intent(context, EmailAddressActivity::class.java).putExtra(EXTRA_OTP_VERIFICATION, otpVerification))
        }
    }
}
