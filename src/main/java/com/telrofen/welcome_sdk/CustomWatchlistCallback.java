/*
 * Routes one RxJava emission to a static IncodeWelcome handler for the stored listener: variant 0
 * treats it as a ResponseSuccess for handleCustomWatchlistSuccess, any other variant as a
 * Throwable for handleCustomWatchlistError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.listeners.ProcessCustomWatchlistListener;

public final class CustomWatchlistCallback implements io.reactivex.functions.Consumer {
    /**
     * Fixed at construction, so one instance always takes the same branch; a value of the wrong
     * type fails its cast.
     */
    public final int variant;
    public final ProcessCustomWatchlistListener listener;

    public CustomWatchlistCallback(ProcessCustomWatchlistListener processCustomWatchlistListener, int i) {
        this.variant = i;
        this.listener = processCustomWatchlistListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        ProcessCustomWatchlistListener processCustomWatchlistListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleCustomWatchlistSuccess(processCustomWatchlistListener, (ResponseSuccess) obj);
                return;
            default:
                IncodeWelcome.handleCustomWatchlistError(processCustomWatchlistListener, (Throwable) obj);
                return;
        }
    }
}
