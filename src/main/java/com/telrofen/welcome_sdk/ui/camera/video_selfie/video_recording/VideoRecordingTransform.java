/*
 * An RxJava Function with two mappings chosen by classId: 0 turns the recorded File into
 * mapVideoFile's result, and any other value maps a Long tick with mapTick. An input of the wrong
 * type fails with ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import java.io.File;

import io.reactivex.functions.Function;

public final class VideoRecordingTransform implements Function {
    public final int classId;
    public final VideoRecordingPresenter presenter;

    public VideoRecordingTransform(VideoRecordingPresenter videoRecordingPresenter, int i) {
        this.classId = i;
        this.presenter = videoRecordingPresenter;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                return VideoRecordingPresenter.mapVideoFile(this.presenter, (File) obj);
            default:
                return VideoRecordingPresenter.mapTick(this.presenter, (Long) obj);
        }
    }
}
