/*
 * Holds the VideoRecordingContract.View passed to its constructor and hands back that same
 * instance whenever the view is requested.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

public class VideoRecordingPresenterModule {
    // Counters that only drive opaque branches; they carry no real state.
    private static int opaqueStep = 0;
    private static int opaqueState = 1;
    private final VideoRecordingContract.View mView;

    public VideoRecordingPresenterModule(VideoRecordingContract.View view) {
        this.mView = view;
    }

    /**
     * No new view is created here; every call returns the reference stored at construction, so all
     * consumers share one view.
     */
    public VideoRecordingContract.View providesVideoSelfieView() {
        int i = opaqueState = (opaqueStep + 93) % 128;
        VideoRecordingContract.View view = this.mView;
        int i2 = i + 99;
        opaqueStep = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return view;
    }
}
