/*
 * Captures an activity, a boolean and an int so that a later run call can pass all three to
 * CameraActivity.applyState or updateState.
 */
package com.telrofen.welcome_sdk.ui.camera;

public final class CameraActivityRunnable implements Runnable {
    // Chooses which CameraActivity callback runs.
    public final int selector;
    public final CameraActivity activity;
    public final boolean flag;
    public final int value;

    public CameraActivityRunnable(CameraActivity cameraActivity, boolean flag, int value, int selector) {
        this.selector = selector;
        this.activity = cameraActivity;
        this.flag = flag;
        this.value = value;
    }

    /**
     * A selector of 0 falls through to applyState, and every other value, such as 1, runs
     * updateState with the same three arguments.
     */
    @Override
    public final void run() {
        switch (this.selector) {
            default: {
                CameraActivity.updateState(this.activity, this.flag, this.value);
                return;
            }
            case 0: 
        }
        CameraActivity.applyState(this.activity, this.flag, this.value);
    }
}
