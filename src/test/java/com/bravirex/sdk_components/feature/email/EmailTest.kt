package com.bravirex.sdk_components.feature.email

import app.metamap.registry.MetamapRegistry
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.widget.PassCodeView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Email step: the address typed on the submission screen is posted to
 * email-address-with-confirmation-code and the code screen opens; the code typed there is posted
 * too, and the backend's processed answer moves the flow on to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class EmailTest {

    @Test
    fun emailAndCodeReachTheBackendAndTheFlowMovesOn() {
        val (activity, nav) = EmailFlow.submitEmail("jane.doe@example.com")
        activity.requireViewById<PassCodeView>(R.id.pcvPassCode).setEnteredCode("123456")
        EmailFlow.waitFor(nav, R.id.verifiedFragment)
        val sent = EmailFlow.server.sent(MetamapRegistry.store!!.prefetchDataHolder.getPrefetchToken(), "email-address-with-confirmation-code")!!
        assertEquals("jane.doe@example.com 123456", sent.path("data").path("email").asText() + " " + sent.path("data").path("code").asText())
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = EmailFlow.startBackend()
        @AfterClass @JvmStatic fun stopBackend() = EmailFlow.stopBackend()
    }
}
