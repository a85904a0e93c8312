/*
 * Routes RxJava emissions to one of eight static presenter handlers chosen by classId. Before the
 * call it casts the emitted object to the type that handler expects: a Throwable on the error
 * paths, a File for the finished recording, and a Long for the timer-based streams.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import java.io.File;

import io.reactivex.functions.Consumer;

public final class VideoRecordingCallback implements Consumer {
    public final int classId;
    public final VideoRecordingPresenter presenter;

    public VideoRecordingCallback(VideoRecordingPresenter videoRecordingPresenter, int i) {
        this.classId = i;
        this.presenter = videoRecordingPresenter;
    }

    @Override
    public final void accept(Object obj) {
        // The cast is only checked when it runs, so pairing a classId with the wrong stream fails
        // with ClassCastException; for example, classId 1 subscribed to a Long interval would
        // throw on the first tick.
        switch (this.classId) {
            case 0:
                VideoRecordingPresenter.onRecordingError(this.presenter, (Throwable) obj);
                return;
            case 1:
                VideoRecordingPresenter.onVideoFileReady(this.presenter, (File) obj);
                return;
            case 2:
                VideoRecordingPresenter.onTimerTick(this.presenter, (Long) obj);
                return;
            case 3:
                VideoRecordingPresenter.onDelayElapsed(this.presenter, (Long) obj);
                return;
            case 4:
                VideoRecordingPresenter.onCountdownTick(this.presenter, (Long) obj);
                return;
            case 5:
                VideoRecordingPresenter.onTimeoutElapsed(this.presenter, (Long) obj);
                return;
            case 6:
                VideoRecordingPresenter.onIntervalTick(this.presenter, (Long) obj);
                return;
            // Any classId other than 0 to 6 treats the item as a processing error.
            default:
                VideoRecordingPresenter.onProcessingError(this.presenter, (Throwable) obj);
                return;
        }
    }
}
