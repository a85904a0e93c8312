/*
 * Wraps a fragment and a Runnable into a Runnable that, when run, passes both to one of two static
 * VideoRecordingFragment forwarders.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

public final class FragmentRunnableTask implements Runnable {
    public final VideoRecordingFragment fragment;
    public final Runnable runnable;
    public final int type;

    public FragmentRunnableTask(VideoRecordingFragment videoRecordingFragment, Runnable runnable2, int i) {
        this.type = i;
        this.fragment = videoRecordingFragment;
        this.runnable = runnable2;
    }

    @Override
    public final void run() {
        // Only type 0 reaches forwardPostAction; every other value calls forwardRunAction.
        switch (this.type) {
            case 0:
                VideoRecordingFragment.forwardPostAction(this.fragment, this.runnable);
                return;
            default:
                VideoRecordingFragment.forwardRunAction(this.fragment, this.runnable);
                return;
        }
    }
}
