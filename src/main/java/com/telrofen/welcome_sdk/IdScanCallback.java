/*
 * Casts one RxJava emission to IdScanResult and hands it, with the stored IncodeWelcome and
 * listener, to handleIdScanResult for variant 0 or processIdScanResult for any other variant.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.IdScanListener;
import com.telrofen.welcome_sdk.results.IdScanResult;

public final class IdScanCallback implements io.reactivex.functions.Consumer {
    public final int variant;
    public final IncodeWelcome welcome;
    public final IdScanListener listener;

    public IdScanCallback(IncodeWelcome incodeWelcome, IdScanListener idScanListener, int i) {
        this.variant = i;
        this.welcome = incodeWelcome;
        this.listener = idScanListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        // Cast before the switch, so a value of another type throws ClassCastException whichever
        // variant is set.
        IdScanResult idScanResult = (IdScanResult) obj;
        switch (i) {
            case 0:
                IncodeWelcome.handleIdScanResult(this.welcome, this.listener, idScanResult);
                return;
            default:
                IncodeWelcome.processIdScanResult(this.welcome, this.listener, idScanResult);
                return;
        }
    }
}
