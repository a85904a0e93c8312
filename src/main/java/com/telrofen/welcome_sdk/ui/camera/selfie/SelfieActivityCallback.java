/*
 * Adapts one RxJava Consumer to several SelfieActivity handlers. The kind fixed at construction
 * picks which static handler receives the activity and the emitted item, so one class can act as
 * several different subscribers.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public final class SelfieActivityCallback implements io.reactivex.functions.Consumer {
    /**
     * Values 0 to 3 each select one handler; any other value falls through to handleDelayValue.
     */
    public final int kind;
    public final SelfieActivity activity;

    public SelfieActivityCallback(SelfieActivity selfieActivity, int i) {
        this.kind = i;
        this.activity = selfieActivity;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SelfieActivity selfieActivity = this.activity;
        switch (i) {
            case 0:
                // The cast assumes this stream emits Long; an item of another type throws
                // ClassCastException.
                SelfieActivity.handleTickValue(selfieActivity, (Long) obj);
                return;
            case 1:
                SelfieActivity.handleEvent(selfieActivity, obj);
                return;
            case 2:
                SelfieActivity.handleSignal(selfieActivity, obj);
                return;
            case 3:
                SelfieActivity.handleIntValue(selfieActivity, (Integer) obj);
                return;
            default:
                SelfieActivity.handleDelayValue(selfieActivity, (Long) obj);
                return;
        }
    }
}
