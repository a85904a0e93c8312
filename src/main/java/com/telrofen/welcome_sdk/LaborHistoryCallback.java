/*
 * Routes one RxJava emission to IncodeWelcome with the stored listener: variant 0 casts it to
 * ResponseSuccess for handleLaborHistorySuccess, any other variant casts it to Throwable for
 * handleLaborHistoryError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.listeners.ProcessLaborHistoryListener;

public final class LaborHistoryCallback implements io.reactivex.functions.Consumer {
    /**
     * Set once in the constructor; every call on an instance takes the same branch, and a value of
     * the wrong type fails its cast.
     */
    public final int variant;
    public final ProcessLaborHistoryListener listener;

    public LaborHistoryCallback(ProcessLaborHistoryListener processLaborHistoryListener, int i) {
        this.variant = i;
        this.listener = processLaborHistoryListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        ProcessLaborHistoryListener processLaborHistoryListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleLaborHistorySuccess(processLaborHistoryListener, (ResponseSuccess) obj);
                return;
            default:
                IncodeWelcome.handleLaborHistoryError(processLaborHistoryListener, (Throwable) obj);
                return;
        }
    }
}
