package com.bravirex.sdk_components.feature.email

import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import verification.EmailVerificationLocked

/**
 * The code screen's wrong-code rule: each wrong code the backend reports (email.wrongConfirmationCode)
 * counts, and the third, once no further address may be sent, ends on the attempts-exhausted screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailAttemptsTest {

    @Test
    fun threeWrongCodesExhaustTheAttempts() {
        val (activity, nav) = EmailFlow.submitEmail("jane.doe@example.com")
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as EmailVerificationFragment
        repeat(3) {
            screen.binding.pcvPassCode.setEnteredCode("000000")
            EmailFlow.idleUntil { screen.emailVerificationVm.state.value is EmailVerificationLocked }
        }
        EmailFlow.waitFor(nav, R.id.attemptsExhaustedFragment)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = EmailFlow.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = EmailFlow.stopBackend()
    }
}
