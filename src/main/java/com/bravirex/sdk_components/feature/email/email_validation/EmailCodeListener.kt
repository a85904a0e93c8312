/*
 * Reacts to a submitted passcode. It always hides the resend timer and clears the error state and
 * click listener. Only for a valid code does it hide the keyboard, post the code-ready state,
 * start verification on the IO dispatcher in viewModelScope and track an analytics event.
 */
package com.bravirex.sdk_components.feature.email.email_validation

import com.bravirex.sdk_components.analytics.Analytics
import events.AnalyticsEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import app.dynamicinput.AnalyticsEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.passcode.PassCodeChangeListener
import verification.EmailVerificationCodeReady
import motion.ViewUtils

internal class EmailCodeListener(private val fragment: EmailVerificationFragment) : PassCodeChangeListener {
    override fun onCodeSubmitted(code: String, isValid: Boolean) {
        fragment.binding.tvResendTimer.visibility = View.INVISIBLE
        fragment.binding.pcvPassCode.setShowError(false)
        fragment.binding.pcvPassCode.setOnClickListener(null)
        if (isValid) {
            ViewUtils.hideKeyboard(fragment.binding.pcvPassCode)
            fragment.emailVerificationVm.apply {
                // The email is read from the fragment before the coroutine starts, so verification
                // uses the value present at submit.
                val email = fragment.email
                postResult(EmailVerificationCodeReady)
                viewModelScope.launch(Dispatchers.IO) { verifyEmail(email, code) }
                Analytics.track(AnalyticsEvent(AnalyticsEventType("codeObtained"), 0))
            }
        }
    }
}
