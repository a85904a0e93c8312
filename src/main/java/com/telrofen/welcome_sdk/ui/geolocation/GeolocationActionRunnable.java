/*
 * Wraps one of two cleanup steps of GeolocationManager as an RxJava Action, so either can be
 * passed where a completion or disposal callback is expected.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import io.reactivex.functions.Action;

public final class GeolocationActionRunnable implements Action {
    public final int selector;
    public final GeolocationManager manager;

    public GeolocationActionRunnable(GeolocationManager geolocationManager, int i) {
        this.selector = i;
        this.manager = geolocationManager;
    }

    @Override // functional.Action
    public final void run() {
        int i = this.selector;
        GeolocationManager geolocationManager = this.manager;
        // Selector 0 cancels the manager's timeout. Every other value stops location updates for
        // the manager instead.
        if (i != 0) {
            GeolocationManager.stopLocationUpdatesFor(geolocationManager);
        } else {
            GeolocationManager.cancelTimeout(geolocationManager);
        }
    }
}
