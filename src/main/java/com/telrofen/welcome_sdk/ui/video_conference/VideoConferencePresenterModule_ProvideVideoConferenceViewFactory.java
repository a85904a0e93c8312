/*
 * Provider that yields the conference view by delegating to a VideoConferencePresenterModule. get
 * and getView reach the static provideVideoConferenceView, which asks the module for its view and
 * rejects a null result. create wraps a module in a new factory.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VideoConferencePresenterModule_ProvideVideoConferenceViewFactory implements Provider {
    private static int counterA;
    private static int counterB = 1;
    /**
     * Module consulted on every call; the factory keeps no view of its own, so each request
     * returns whatever the module provides at that moment.
     */
    private final VideoConferencePresenterModule module;

    @Override
    public final Object get() {
        int i = counterA + 31;
        counterB = i % 128;
        if (i % 2 == 0) {
            getView();
            throw null;
        }
        return getView();
    }

    public final VideoConferenceContract.View getView() {
        counterB = (counterA + 49) % 128;
        VideoConferenceContract.View provideVideoConferenceView = provideVideoConferenceView(this.module);
        counterA = (counterB + 43) % 128;
        return provideVideoConferenceView;
    }

    public VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(VideoConferencePresenterModule videoConferencePresenterModule) {
        this.module = videoConferencePresenterModule;
    }

    public static VideoConferencePresenterModule_ProvideVideoConferenceViewFactory create(VideoConferencePresenterModule videoConferencePresenterModule) {
        VideoConferencePresenterModule_ProvideVideoConferenceViewFactory videoConferencePresenterModule_ProvideVideoConferenceViewFactory = new VideoConferencePresenterModule_ProvideVideoConferenceViewFactory(videoConferencePresenterModule);
        counterB = (counterA + 39) % 128;
        return videoConferencePresenterModule_ProvideVideoConferenceViewFactory;
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when the module returns null, so
     * callers never receive a null view from this path.
     */
    public static VideoConferenceContract.View provideVideoConferenceView(VideoConferencePresenterModule videoConferencePresenterModule) {
        counterA = (counterB + 113) % 128;
        VideoConferenceContract.View provideVideoConferenceView = videoConferencePresenterModule.provideVideoConferenceView();
        Preconditions.checkNotNullFromProvides(provideVideoConferenceView);
        counterB = (counterA + 57) % 128;
        return provideVideoConferenceView;
    }
}
