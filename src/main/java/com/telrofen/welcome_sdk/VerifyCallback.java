/*
 * Passes one RxJava emission with the stored listener to IncodeWelcome: variant 0 hands a String
 * to handleVerifyResult, 1 a Throwable to handleVerifyError, and any other variant a Throwable to
 * handleVerifyFailure.
 */
package com.telrofen.welcome_sdk;

public final class VerifyCallback implements io.reactivex.functions.Consumer {
    public final int variant;
    public final IncodeWelcome.VerifyListener listener;

    public VerifyCallback(IncodeWelcome.VerifyListener verifyListener, int i) {
        this.variant = i;
        this.listener = verifyListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        IncodeWelcome.VerifyListener verifyListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleVerifyResult(verifyListener, (String) obj);
                return;
            case 1:
                IncodeWelcome.handleVerifyError(verifyListener, (Throwable) obj);
                return;
            // Takes the same Throwable as case 1 but calls a different handler.
            default:
                IncodeWelcome.handleVerifyFailure(verifyListener, (Throwable) obj);
                return;
        }
    }
}
