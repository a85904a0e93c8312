/*
 * Forwards one RxJava emission to IncodeWelcome with the stored listener: variant 0 casts it to
 * Flow for handleFlowFetched, any other variant casts it to Throwable for handleFetchFlowError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.Flow;

public final class FetchFlowCallback implements io.reactivex.functions.Consumer {
    /**
     * Chosen at construction; a mismatched emission type throws ClassCastException.
     */
    public final int variant;
    public final IncodeWelcome.FetchFlowListener listener;

    public FetchFlowCallback(IncodeWelcome.FetchFlowListener fetchFlowListener, int i) {
        this.variant = i;
        this.listener = fetchFlowListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        IncodeWelcome.FetchFlowListener fetchFlowListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleFlowFetched(fetchFlowListener, (Flow) obj);
                return;
            default:
                IncodeWelcome.handleFetchFlowError(fetchFlowListener, (Throwable) obj);
                return;
        }
    }
}
