/*
 * Passes one RxJava emission to IncodeWelcome with the stored listener: variant 0 casts it to
 * ResponseRegions for handleRegionsResponse, any other variant casts it to Throwable for
 * handleRegionsError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener;

public final class RegionsResultHandler implements io.reactivex.functions.Consumer {
    /**
     * Fixed per instance; a value whose type does not match the selected branch throws
     * ClassCastException.
     */
    public final int variant;
    public final FetchRegionsListener listener;

    public RegionsResultHandler(FetchRegionsListener fetchRegionsListener, int i) {
        this.variant = i;
        this.listener = fetchRegionsListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        FetchRegionsListener fetchRegionsListener = this.listener;
        switch (i) {
            case 0:
                IncodeWelcome.handleRegionsResponse(fetchRegionsListener, (ResponseRegions) obj);
                return;
            default:
                IncodeWelcome.handleRegionsError(fetchRegionsListener, (Throwable) obj);
                return;
        }
    }
}
