/*
 * Forwards one RxJava emission to IncodeWelcome with the stored listener: variant 0 passes it as a
 * raw List to handleWorkflowsFetched, any other variant as a Throwable to
 * handleFetchWorkflowError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.FetchWorkflowListener;

import java.util.List;

public final class FetchWorkflowCallback implements io.reactivex.functions.Consumer {
    public final int variant;
    public final FetchWorkflowListener listener;

    public FetchWorkflowCallback(FetchWorkflowListener fetchWorkflowListener, int i) {
        this.variant = i;
        this.listener = fetchWorkflowListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        FetchWorkflowListener fetchWorkflowListener = this.listener;
        switch (i) {
            case 0:
                // Only the List cast is checked; element types are not.
                IncodeWelcome.handleWorkflowsFetched(fetchWorkflowListener, (List) obj);
                return;
            default:
                IncodeWelcome.handleFetchWorkflowError(fetchWorkflowListener, (Throwable) obj);
                return;
        }
    }
}
