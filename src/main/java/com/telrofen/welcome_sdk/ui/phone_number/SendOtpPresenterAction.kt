/*
 * Turns a presenter into a no-argument function that calls sendOtp, stepping class-wide modulo-128
 * counters whose parity guards a NullPointerException.
 */
package com.telrofen.welcome_sdk.ui.phone_number

internal class SendOtpPresenterAction(private val presenter: OtpPresenter) : () -> Unit {

    companion object {
        private var stateA = 1
        private var stateB = 0
    }

    override fun invoke() {
        val step = stateB + 97
        stateA = step % 128
        val parity = step % 2
        send()
        // stateB starts at 0 and is only set to an odd stateA plus an odd constant, so step is odd
        // here and neither throw is reached.
        if (parity == 0) {
            throw NullPointerException()
        }
        stateB = (stateA + 121) % 128
    }

    private fun send() {
        val step = stateA + 81
        stateB = step % 128
        val parity = step % 2
        presenter.sendOtp()
        if (parity != 0) {
            throw NullPointerException()
        }
        stateB = (stateA + 25) % 128
    }
}
