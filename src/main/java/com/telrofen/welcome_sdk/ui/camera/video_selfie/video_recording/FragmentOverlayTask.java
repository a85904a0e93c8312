/*
 * Runs one of three static overlay steps on VideoRecordingFragment, giving each the
 * OverlayWithHoleImageView, a follow-up Runnable and the fragment. This lets an overlay step be
 * passed wherever a plain Runnable is accepted.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;

public final class FragmentOverlayTask implements Runnable {
    public final VideoRecordingFragment fragment;
    public final Runnable runnable;
    public final int type;
    public final OverlayWithHoleImageView view;

    public FragmentOverlayTask(OverlayWithHoleImageView overlayWithHoleImageView, Runnable runnable2, VideoRecordingFragment videoRecordingFragment, int i) {
        this.type = i;
        this.view = overlayWithHoleImageView;
        this.runnable = runnable2;
        this.fragment = videoRecordingFragment;
    }

    @Override
    public final void run() {
        // Type 0 selects forwardShowOverlay, type 1 forwardHideOverlay, and any other value
        // forwardAnimateOverlay. All three receive the same arguments in the same order.
        switch (this.type) {
            case 0:
                VideoRecordingFragment.forwardShowOverlay(this.view, this.runnable, this.fragment);
                return;
            case 1:
                VideoRecordingFragment.forwardHideOverlay(this.view, this.runnable, this.fragment);
                return;
            default:
                VideoRecordingFragment.forwardAnimateOverlay(this.view, this.runnable, this.fragment);
                return;
        }
    }
}
