/*
 * Adapts an Android dialog button callback to a static VideoRecordingFragment forwarder, passing
 * along the stored Function0, the dialog and the clicked button index.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

    public final class DialogClickListener implements DialogInterface.OnClickListener {
        public final Function0 callback;
        public final int type;

    public DialogClickListener(Function0 function0, int i) {
        this.type = i;
        this.callback = function0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Only type 0 goes to forwardDialogAction; any other value, not just 1, reaches
        // forwardDialogClick.
        switch (this.type) {
        case 0:
            VideoRecordingFragment.forwardDialogAction(this.callback, dialogInterface, i);
            return;
        default:
            VideoRecordingFragment.forwardDialogClick(this.callback, dialogInterface, i);
            return;
        }
    }
    }
