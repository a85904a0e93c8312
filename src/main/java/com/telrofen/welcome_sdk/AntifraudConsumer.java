/*
 * Forwards an RxJava emission to IncodeWelcome's static antifraud handlers with the stored
 * listener, choosing the success handler or the error handler by caseIndex.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.listeners.AntifraudListener;

public final class AntifraudConsumer implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final AntifraudListener listener;

    public AntifraudConsumer(AntifraudListener antifraudListener, int n) {
        this.caseIndex = n;
        this.listener = antifraudListener;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseIndex;
        AntifraudListener antifraudListener = this.listener;
        // Index 0 breaks to the result call below and casts the object to ResponseAntifraud; every
        // other index is the error path and casts it to Throwable.
        switch (n) {
            default:
                IncodeWelcome.onAntifraudError(antifraudListener, (Throwable) object);
                return;
            case 0:
                break;
        }
        IncodeWelcome.onAntifraudResult(antifraudListener, (ResponseAntifraud) object);
    }
}
