package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Hosts the phone module: the number, then the code sent to it by SMS when the module asks for one. */
class PhoneNumberActivity : BaseActivity(), PhoneNumberFragment.Listener, OtpFragment.Listener {

    private var phone: String? = null

    override fun getModule(): Modules = Modules.PHONE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        if (savedInstanceState == null) {
            show(PhoneNumberFragment.newInstance(intent.getBooleanExtra(EXTRA_OTP_VERIFICATION, false)))
        } else {
            phone = savedInstanceState.getString(STATE_PHONE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_PHONE, phone)
    }

    override fun onPhoneProvidedOtpRequired(phone: String) {
        this.phone = phone
        show(OtpFragment.newInstance(OtpCommunicationChannel.SMS))
    }

    override fun onOtpVerified(channel: OtpCommunicationChannel) {
        IncodeWelcome.getInstance().phoneNumberBus.onNext(PhoneNumberResult(ResultCode.SUCCESS, phone))
        finish()
    }

    override fun onBackPressed() {
        handleExit { _, _ ->
            IncodeWelcome.getInstance().phoneNumberBus.onNext(PhoneNumberResult(ResultCode.USER_CANCELLED))
            finish()
        }
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }

    companion object {
        private const val EXTRA_OTP_VERIFICATION = "otpVerification"
        private const val STATE_PHONE = "phone"

        @JvmStatic
        fun start(context: Context, otpVerification: Boolean) {
            context.startActivity(Intent(context, PhoneNumberActivity::class.java).putExtra(EXTRA_OTP_VERIFICATION, otpVerification))
        }
    }
}
