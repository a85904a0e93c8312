/*
 * An RxJava Function that maps items through the presenter and passes along a Runnable that the
 * presenter receives with each item. classId 0 maps a Bitmap with processFrame, and any other
 * value maps a ScanResult with processScanResult. The returned object is whatever that handler
 * produces.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;

import io.reactivex.functions.Function;

public final class VideoRecordingConsentTransform implements Function {
    public final int classId;
    public final VideoRecordingPresenter presenter;
    public final Runnable runnable;

    public VideoRecordingConsentTransform(VideoRecordingPresenter videoRecordingPresenter, Runnable runnable, int i) {
        this.classId = i;
        this.presenter = videoRecordingPresenter;
        this.runnable = runnable;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.classId) {
            case 0:
                return VideoRecordingPresenter.processFrame(this.presenter, this.runnable, (Bitmap) obj);
            default:
                return VideoRecordingPresenter.processScanResult(this.presenter, this.runnable, (ScanResult) obj);
        }
    }
}
