/*
 * Supplies the conference view passed to its constructor: provideVideoConferenceView returns that
 * same stored view every time, for the generated factory to hand on.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

public class VideoConferencePresenterModule {
    private static int counterA;
    private static int counterB = 1;
    private final VideoConferenceContract.View mView;

    public VideoConferencePresenterModule(VideoConferenceContract.View mView) {
        this.mView = mView;
    }

    public VideoConferenceContract.View provideVideoConferenceView() {
        int i = counterB = (counterA + 111) % 128;
        VideoConferenceContract.View mView = this.mView;
        counterA = (i + 27) % 128;
        return mView;
    }
}
