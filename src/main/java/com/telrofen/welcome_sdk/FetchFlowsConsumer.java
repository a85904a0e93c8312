/*
 * Routes an RxJava emission to IncodeWelcome's fetch-flows handlers with the stored listener,
 * sending it to the success handler or the error handler by caseIndex.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;

public final class FetchFlowsConsumer implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final IncodeWelcome.FetchFlowsListener listener;

    public FetchFlowsConsumer(IncodeWelcome.FetchFlowsListener fetchFlowsListener, int n) {
        this.caseIndex = n;
        this.listener = fetchFlowsListener;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseIndex;
        IncodeWelcome.FetchFlowsListener fetchFlowsListener = this.listener;
        // Index 0 falls out of the switch to onFlowsFetched with a ResponseFetchAllFlows cast; any
        // other index returns after onFetchFlowsError, so the object must then be a Throwable.
        switch (n) {
            default:
                IncodeWelcome.onFetchFlowsError(fetchFlowsListener, (Throwable) object);
                return;
            case 0:
                break;
        }
        IncodeWelcome.onFlowsFetched(fetchFlowsListener, (ResponseFetchAllFlows) object);
    }
}
