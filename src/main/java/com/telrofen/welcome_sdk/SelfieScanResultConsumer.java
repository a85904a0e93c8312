/*
 * Holds an IncodeWelcome instance and a listener, and as a SingleConsumer passes each
 * SelfieScanResult it receives to one of two static IncodeWelcome methods, both called with the
 * instance, the listener and the result.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.SelfieScanListener;
import com.telrofen.welcome_sdk.results.SelfieScanResult;

import functional.SingleConsumer;

public final class SelfieScanResultConsumer implements SingleConsumer {
    public final IncodeWelcome welcome;
    public final SelfieScanListener listener;
    public final int kind;

    public SelfieScanResultConsumer(IncodeWelcome incodeWelcome, SelfieScanListener selfieScanListener, int i) {
        this.kind = i;
        this.welcome = incodeWelcome;
        this.listener = selfieScanListener;
    }

    @Override // functional.SingleConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        IncodeWelcome incodeWelcome = this.welcome;
        SelfieScanListener selfieScanListener = this.listener;
        // Cast before branching: a value that is not a SelfieScanResult throws ClassCastException
        // for either kind.
        SelfieScanResult targetScanResult = (SelfieScanResult) obj;
        switch (i) {
            case 0:
                IncodeWelcome.handleSelfieScanResult(incodeWelcome, selfieScanListener, targetScanResult);
                return;
            // Every kind except 0, for example 1 or -1, takes this branch.
            default:
                IncodeWelcome.forwardSelfieScanResult(incodeWelcome, selfieScanListener, targetScanResult);
                return;
        }
    }
}
