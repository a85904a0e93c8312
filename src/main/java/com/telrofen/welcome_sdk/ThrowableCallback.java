/*
 * Passes a Throwable to one of seven static error handlers on IncodeWelcome, each taking the
 * captured listener; the integer code picks the handler.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.BaseListener;

import functional.SingleConsumer;

public final class ThrowableCallback implements SingleConsumer {
    public final BaseListener listener;
    /**
     * Codes 0 to 5 map one-to-one to their handlers; code 6 and every other value go to
     * relayError.
     */
    public final int switching_field;

    public ThrowableCallback(BaseListener baseListener, int type) {
        this.switching_field = type;
        this.listener = baseListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Whatever the code, a value that is not a Throwable throws ClassCastException
                // before any handler runs.
                IncodeWelcome.notifyError(this.listener, (Throwable) obj);
                return;
            case 1:
                IncodeWelcome.reportError(this.listener, (Throwable) obj);
                return;
            case 2:
                IncodeWelcome.forwardError(this.listener, (Throwable) obj);
                return;
            case 3:
                IncodeWelcome.deliverError(this.listener, (Throwable) obj);
                return;
            case 4:
                IncodeWelcome.dispatchError(this.listener, (Throwable) obj);
                return;
            case 5:
                IncodeWelcome.propagateError(this.listener, (Throwable) obj);
                return;
            default:
                IncodeWelcome.relayError(this.listener, (Throwable) obj);
                return;
        }
    }
}
