/*
 * Turns a presenter, an OTP code and a channel into a no-argument function that passes the code
 * and channel to compareOtp. The class-wide counters stateA and stateB change around the call but
 * never affect what happens.
 */
package com.telrofen.welcome_sdk.ui.phone_number

import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel

internal class CompareOtpAction(private val presenter: OtpPresenter, private val code: String, private val channel: OtpCommunicationChannel) : () -> Unit {

    companion object {
        private var stateA = 1
        private var stateB = 0
    }

    override fun invoke() {
        stateA = (stateB + 81) % 128
        compare()
        stateB = (stateA + 31) % 128
    }

    private fun compare() {
        stateA = (stateB + 123) % 128
        presenter.compareOtp(code, channel)
        stateB = (stateA + 119) % 128
    }
}
