/*
 * Defers a Runnable to either CameraActivity.runAction or CameraFragment.runTask, chosen by the
 * selector given at construction.
 */
package com.telrofen.welcome_sdk.ui.camera;

import functional.Action;

public final class CameraTaskRunnable
implements Action {
    // Chooses whether the activity or the fragment runs the task.
    public final int selector;
    public final Runnable task;

    public CameraTaskRunnable(int selector, Runnable runnable) {
        this.selector = selector;
        this.task = runnable;
    }

    /**
     * Selector 0 falls through to CameraActivity.runAction, and any other value, such as 1, goes
     * to CameraFragment.runTask.
     */
    @Override
    public final void run() {
        int selector = this.selector;
        Runnable runnable = this.task;
        switch (selector) {
            default: {
                CameraFragment.runTask(runnable);
                return;
            }
            case 0: 
        }
        CameraActivity.runAction(runnable);
    }
}
