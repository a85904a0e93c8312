/*
 * Casts one RxJava emission to Throwable and passes it with the stored listener to
 * handleIdScanError for variant 0 or processIdScanError for any other variant.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.IdScanListener;

public final class IdScanErrorCallback implements io.reactivex.functions.Consumer {
    public final int variant;
    public final IdScanListener listener;

    public IdScanErrorCallback(IdScanListener idScanListener, int i) {
        this.variant = i;
        this.listener = idScanListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        IdScanListener idScanListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleIdScanError(idScanListener, (Throwable) obj);
                return;
            // Same argument types as case 0; only the handler differs.
            default:
                IncodeWelcome.processIdScanError(idScanListener, (Throwable) obj);
                return;
        }
    }
}
