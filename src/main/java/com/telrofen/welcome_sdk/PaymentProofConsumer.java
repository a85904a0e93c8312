/*
 * Reports a payment proof outcome to the captured listener. Code 0 treats the incoming value as a
 * ResponseSuccess and passes it to the success handler.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.listeners.ProcessPaymentProofListener;

import functional.SingleConsumer;

public final class PaymentProofConsumer implements SingleConsumer {
    public final ProcessPaymentProofListener listener;
    public final int switching_field;

    public PaymentProofConsumer(ProcessPaymentProofListener processPaymentProofListener, int type) {
        this.switching_field = type;
        this.listener = processPaymentProofListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                IncodeWelcome.onPaymentProofSuccess(this.listener, (ResponseSuccess) obj);
                return;
            // Any code other than 0 treats the value as a Throwable for the error handler.
            default:
                IncodeWelcome.onPaymentProofError(this.listener, (Throwable) obj);
                return;
        }
    }
}
