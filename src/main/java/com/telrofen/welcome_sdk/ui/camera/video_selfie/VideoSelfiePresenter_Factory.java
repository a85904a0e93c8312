/*
 * Builds a VideoSelfiePresenter on demand for Dagger. get calls getPresenter, which takes a View
 * from the view provider, casts it to VideoSelfieContract.View and passes it to newInstance.
 * newInstance is the only place here that calls the presenter's constructor, so every get yields a
 * new presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import javax.inject.Provider;

public final class VideoSelfiePresenter_Factory implements Provider {
    /**
     * This raw Provider's element type is checked only by the cast in getPresenter. A provider of
     * anything else fails there with ClassCastException.
     */
    private final Provider viewProvider;
    // Internal call counters; some branches depend on their parity.
    private static int counterA = 1;
    private static int counterB = 0;

    public VideoSelfiePresenter_Factory(Provider provider) {
        this.viewProvider = provider;
    }

    @Override
    public Object get() {
        counterB = (counterA + 27) % 128;
        VideoSelfiePresenter videoSelfiePresenter = getPresenter();
        counterB = (counterA + 117) % 128;
        return videoSelfiePresenter;
    }

    public VideoSelfiePresenter getPresenter() {
        counterB = (counterA + 61) % 128;
        VideoSelfiePresenter videoSelfiePresenter = newInstance((VideoSelfieContract.View) this.viewProvider.get());
        counterA = (counterB + 121) % 128;
        return videoSelfiePresenter;
    }

    public static VideoSelfiePresenter_Factory create(Provider provider) {
        VideoSelfiePresenter_Factory videoSelfiePresenter_Factory = new VideoSelfiePresenter_Factory(provider);
        counterB = (counterA + 23) % 128;
        return videoSelfiePresenter_Factory;
    }

    /**
     * Static, so callers holding a View can build a presenter without a factory instance.
     */
    public static VideoSelfiePresenter newInstance(VideoSelfieContract.View view) {
        VideoSelfiePresenter videoSelfiePresenter = new VideoSelfiePresenter(view);
        counterA = (counterB + 115) % 128;
        return videoSelfiePresenter;
    }
}
