/*
 * Wraps one of three static IdScanSynchronizer operations as a Callable. The constructor fixes a
 * synchronizer and an integer selector, and call() then runs the one operation that selector
 * picks.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan;

import java.util.concurrent.Callable;

public final class IdScanCallable implements Callable {
    // selects which body call() runs
    public final int switching_field;
    public final IdScanSynchronizer synchronizer;

    public IdScanCallable(IdScanSynchronizer synchronizer, int i) {
        this.switching_field = i;
        this.synchronizer = synchronizer;
    }

    @Override
    public final Object call() {
        // Selector 0 runs runFrontIdSync and 1 runs syncBackId; any other value, including
        // negatives such as -1, falls through to syncByCategory.
        switch (this.switching_field) {
            case 0:
                return IdScanSynchronizer.runFrontIdSync(this.synchronizer);
            case 1:
                return IdScanSynchronizer.syncBackId(this.synchronizer);
            default:
                return IdScanSynchronizer.syncByCategory(this.synchronizer);
        }
    }
}
