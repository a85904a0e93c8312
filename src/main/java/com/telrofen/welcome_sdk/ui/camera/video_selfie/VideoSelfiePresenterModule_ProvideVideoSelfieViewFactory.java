/*
 * Supplies, as a Dagger provider, the VideoSelfieContract.View that VideoSelfiePresenterModule
 * produces. get delegates to getView, which calls the static provideVideoSelfieView on the held
 * module. That static method asks the module for the view and rejects a null result through
 * Preconditions, so a module that returns null fails here rather than where the view is used.
 * Nothing is cached, and each get asks the module again.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory implements Provider {
    // Internal call counters; some branches depend on their parity.
    private static int counterA;
    private static int counterB = 1;

    /**
     * Module whose provideVideoSelfieView yields the view; it is fixed at construction.
     */
    private final VideoSelfiePresenterModule module;

    public VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        this.module = videoSelfiePresenterModule;
    }

    @Override
    public Object get() {
        int i2 = counterB + 119;
        counterA = i2 % 128;
        boolean isOdd = i2 % 2 != 0;
        VideoSelfieContract.View view = getView();
        if (isOdd) {
            int i = 94 / 0;
        }
        return view;
    }

    public VideoSelfieContract.View getView() {
        counterB = (counterA + 33) % 128;
        VideoSelfieContract.View view = provideVideoSelfieView(module);
        counterA = (counterB + 99) % 128;
        return view;
    }

    /**
     * Static wiring entry point with the same effect as the constructor.
     */
    public static VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory create(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory provideVideoSelfieViewFactory = new VideoSelfiePresenterModule_ProvideVideoSelfieViewFactory(videoSelfiePresenterModule);
        counterB = (counterA + 49) % 128;
        return provideVideoSelfieViewFactory;
    }

    public static VideoSelfieContract.View provideVideoSelfieView(VideoSelfiePresenterModule videoSelfiePresenterModule) {
        counterB = (counterA + 39) % 128;
        VideoSelfieContract.View provideVideoSelfieView = videoSelfiePresenterModule.provideVideoSelfieView();
        // checkNotNullFromProvides throws NullPointerException when the module's provides method
        // returned null.
        Preconditions.checkNotNullFromProvides(provideVideoSelfieView);
        counterA = (counterB + 85) % 128;
        return provideVideoSelfieView;
    }
}
