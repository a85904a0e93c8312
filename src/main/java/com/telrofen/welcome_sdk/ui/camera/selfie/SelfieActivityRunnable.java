/*
 * Runnable that runs one of six SelfieActivity actions. The kind chosen at construction decides
 * which static run method receives the activity when run() is called.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public final class SelfieActivityRunnable implements Runnable {
    /**
     * Values 0 to 4 each name an action; any other value runs runPostedAction, so an out-of-range
     * kind still runs an action rather than failing.
     */
    public final int kind;
    public final SelfieActivity activity;

    public SelfieActivityRunnable(SelfieActivity selfieActivity, int i) {
        this.kind = i;
        this.activity = selfieActivity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // The Runnable keeps a strong reference to the activity for as long as the Runnable itself
        // is referenced.
        SelfieActivity selfieActivity = this.activity;
        switch (i) {
            case 0:
                SelfieActivity.runPendingAction(selfieActivity);
                return;
            case 1:
                SelfieActivity.runDeferredAction(selfieActivity);
                return;
            case 2:
                SelfieActivity.runScheduledAction(selfieActivity);
                return;
            case 3:
                SelfieActivity.runQueuedAction(selfieActivity);
                return;
            case 4:
                SelfieActivity.runDelayedAction(selfieActivity);
                return;
            default:
                SelfieActivity.runPostedAction(selfieActivity);
                return;
        }
    }
}
