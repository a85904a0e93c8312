/*
 * Wraps a SelfieScanListener as a SingleConsumer of errors: accept casts its argument to Throwable
 * and passes it with the listener to one of three static IncodeWelcome methods, picked by the kind
 * set in the constructor.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.SelfieScanListener;

import functional.SingleConsumer;

public final class SelfieScanErrorConsumer implements SingleConsumer {
    public final SelfieScanListener listener;
    public final int kind;

    public SelfieScanErrorConsumer(SelfieScanListener selfieScanListener, int i) {
        this.kind = i;
        this.listener = selfieScanListener;
    }

    @Override // functional.SingleConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        SelfieScanListener selfieScanListener = this.listener;
        // The cast comes before the switch, so an argument that is not a Throwable fails whatever
        // the kind.
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                IncodeWelcome.handleSelfieScanError(selfieScanListener, th);
                return;
            case 1:
                IncodeWelcome.reportSelfieScanError(selfieScanListener, th);
                return;
            // Any kind other than 0 or 1 ends up here.
            default:
                IncodeWelcome.notifySelfieScanError(selfieScanListener, th);
                return;
        }
    }
}
