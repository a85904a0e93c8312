/*
 * Defers one of three static tasks until the runnable is executed, carrying a target and two int
 * arguments captured when it is created, with an integer choosing the task.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.view.KeyEvent;
import android.widget.ImageView;

public final class ValidationRunnable implements Runnable {
    /**
     * KeyEvent.Callback is a common supertype of Android activities and views, so this one field
     * can hold either a ValidationActivity or an ImageView, and the branch taken decides the cast.
     */
    public final KeyEvent.Callback target;
    public final int firstArg;
    public final int secondArg;
    public final int handlerId;

    public ValidationRunnable(KeyEvent.Callback target, int firstArg, int secondArg, int handlerId) {
        this.handlerId = handlerId;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // handlerId selects which task is run with the stored arguments
    @Override
    public final void run() {
        switch (handlerId) {
            case 0:
                ValidationActivity.runFirstPostedTask((ValidationActivity) target, firstArg, secondArg);
                return;

            case 1:
                ValidationActivity.runSecondPostedTask((ValidationActivity) target, firstArg, secondArg);
                return;

            default:
                ReferredToExecutiveActivity.updateImageView((ImageView) target, firstArg, secondArg);
        }
    }
}
