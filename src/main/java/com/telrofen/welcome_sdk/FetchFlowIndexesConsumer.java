/*
 * Adapts a FetchFlowIndexesListener into a SingleConsumer: accept passes the listener and the
 * incoming value to one of two static IncodeWelcome methods, chosen by the kind fixed in the
 * constructor.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;

import functional.SingleConsumer;

public final class FetchFlowIndexesConsumer implements SingleConsumer {
    public final IncodeWelcome.FetchFlowIndexesListener listener;
    public final int kind;

    public FetchFlowIndexesConsumer(IncodeWelcome.FetchFlowIndexesListener listener, int i) {
        this.kind = i;
        this.listener = listener;
    }

    @Override // functional.SingleConsumer
    public final void accept(Object obj) {
        int i = this.kind;
        IncodeWelcome.FetchFlowIndexesListener fetchFlowIndexesListener = this.listener;
        // Kind 0 casts the value to ResponseFlowIndexes, and every other kind, negative ones too,
        // casts it to Throwable, so a payload that does not match the kind throws
        // ClassCastException.
        switch (i) {
            case 0:
                IncodeWelcome.onFlowIndexesFetched(fetchFlowIndexesListener, (ResponseFlowIndexes) obj);
                return;
            default:
                IncodeWelcome.onFlowIndexesFetchError(fetchFlowIndexesListener, (Throwable) obj);
                return;
        }
    }
}
