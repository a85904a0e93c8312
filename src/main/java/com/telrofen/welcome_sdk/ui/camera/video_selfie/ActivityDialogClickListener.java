/*
 * Routes a dialog button click to one of two static handlers on VideoSelfieActivity, chosen by the
 * action code fixed when the listener is built, so one class can back two click behaviours.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.content.DialogInterface;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final VideoSelfieActivity activity;


    public ActivityDialogClickListener(VideoSelfieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int action) {
        // Only action 0 reaches handleDialogClick, and any other value goes to
        // handleSecondaryDialogClick. The switch reads the stored field; the clicked-button
        // argument is passed on unchanged.
        switch (this.action) {
            case 0:
                VideoSelfieActivity.handleDialogClick(this.activity, dialogInterface, action);
                return;
            default:
                VideoSelfieActivity.handleSecondaryDialogClick(this.activity, dialogInterface, action);
                return;
        }
    }
}
