/*
 * Adapts a stored object to the Action interface and runs a no-argument helper on it, chosen by
 * index.
 */
package com.telrofen.welcome_sdk.commons;

import functional.Action;

import com.telrofen.welcome_sdk.modules.ScreenRecordModule;

// Routes an action to one of several helpers, chosen by index.
public final class IndexedRunnable implements Action {
    public final int index;
    public final Object target;

    @Override
    public final void run() {
        int i = this.index;
        Object obj = this.target;
        // Each case casts the target to its own type, so index and target must be paired at
        // construction or run throws ClassCastException; every index other than 0 and 1 takes the
        // screen-record path.
        switch (i) {
            case 0:
                BackgroundActionHelper.onIoActionComplete((BackgroundActionHelper) obj);
                return;
            case 1:
                RxLifecycleObserver.disposeIfUnused((RxLifecycleObserver) obj);
                return;
            default:
                VideoUploadJobService.handleScreenRecordModule((ScreenRecordModule) obj);
                return;
        }
    }

    public IndexedRunnable(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }
}
