/*
 * Adapts one presenter to several Runnable callbacks: each instance holds a selector and, when
 * run, forwards to one of four static presenter handlers, so completion hooks can reach the
 * presenter without a separate class for each.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

public final class VideoRecordingAction implements Runnable {
    public final int classId;
    public final VideoRecordingPresenter presenter;

    public VideoRecordingAction(VideoRecordingPresenter videoRecordingPresenter, int i) {
        this.classId = i;
        this.presenter = videoRecordingPresenter;
    }

    @Override
    public final void run() {
        // Any classId outside 0 to 2, including negative values, falls through to onStepCompleted.
        switch (this.classId) {
            case 0:
                VideoRecordingPresenter.onRecordingStopped(this.presenter);
                return;
            case 1:
                VideoRecordingPresenter.onRecordingCompleted(this.presenter);
                return;
            case 2:
                VideoRecordingPresenter.onProcessingCompleted(this.presenter);
                return;
            default:
                VideoRecordingPresenter.onStepCompleted(this.presenter);
                return;
        }
    }
}
