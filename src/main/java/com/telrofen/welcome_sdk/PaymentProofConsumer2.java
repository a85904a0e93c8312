/*
 * Delivers an RxJava emission to IncodeWelcome's payment proof handlers with the stored listener,
 * picking the info handler or the error handler by caseIndex.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.listeners.PaymentProofInfoListener;

public final class PaymentProofConsumer2 implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final PaymentProofInfoListener listener;

    public PaymentProofConsumer2(PaymentProofInfoListener paymentProofInfoListener, int n) {
        this.caseIndex = n;
        this.listener = paymentProofInfoListener;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseIndex;
        PaymentProofInfoListener paymentProofInfoListener = this.listener;
        // Only index 0 reaches onPaymentProofInfo below with a ResponsePaymentProofInfo cast;
        // every other value is handled as a Throwable by onPaymentProofInfoError.
        switch (n) {
            default:
                IncodeWelcome.onPaymentProofInfoError(paymentProofInfoListener, (Throwable) object);
                return;
            case 0:
                break;
        }
        IncodeWelcome.onPaymentProofInfo(paymentProofInfoListener, (ResponsePaymentProofInfo) object);
    }
}
