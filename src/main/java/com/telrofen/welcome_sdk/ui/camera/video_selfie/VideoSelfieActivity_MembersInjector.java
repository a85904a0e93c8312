/*
 * Injects a VideoSelfiePresenter into a VideoSelfieActivity for Dagger. create wraps a presenter
 * provider, and injectMembers pulls one presenter from it on each call. It hands that presenter to
 * injectPresenter, which assigns the activity's presenter field. The static injectPresenter can
 * also be called directly with a presenter obtained elsewhere.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoSelfieActivity_MembersInjector implements MembersInjector {
    // Internal call counters; some branches depend on their parity.
    private static int counterA;
    private static int counterB = 1;
    /**
     * Source of presenters, queried once per injection. Whether each activity gets a new presenter
     * therefore depends on how this provider is scoped.
     */
    private final Provider<VideoSelfiePresenter> presenterProvider;

    public VideoSelfieActivity_MembersInjector(Provider<VideoSelfiePresenter> provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector create(Provider<VideoSelfiePresenter> provider) {
        VideoSelfieActivity_MembersInjector injector = new VideoSelfieActivity_MembersInjector(provider);
        int i = counterB + 11;
        counterA = i % 128;
        if (i % 2 != 0) {
            int i1 = 90 / 0;
        }
        return injector;
    }

    /**
     * Writes the presenter straight into the activity's field. A null activity fails with
     * NullPointerException, and a null presenter is stored as is.
     */
    public static void injectPresenter(VideoSelfieActivity videoSelfieActivity, VideoSelfiePresenter videoSelfiePresenter) {
        int i = counterB + 29;
        int i1 = i % 128;
        counterA = i1;
        if (i % 2 != 0) {
            videoSelfieActivity.presenter = videoSelfiePresenter;
            int i2 = 43 / 0;
        } else {
            videoSelfieActivity.presenter = videoSelfiePresenter;
        }
        i1 += 53;
        counterB = i1 % 128;
    }

    @Override
    public void injectMembers(Object o) {
        counterB = (counterA + 77) % 128;
        injectMembers((VideoSelfieActivity) o);
        counterA = (counterB + 121) % 128;
    }

    public void injectMembers(VideoSelfieActivity videoSelfieActivity) {
        int i = counterA + 99;
        counterB = i % 128;
        if (i % 2 == 0) {
            injectPresenter(videoSelfieActivity, this.presenterProvider.get());
            int i1 = 9 / 0;
        } else {
            injectPresenter(videoSelfieActivity, this.presenterProvider.get());
        }
    }
}
