/*
 * Supplies the VideoRecordingContract.View through the javax.inject Provider interface. create
 * wraps a VideoRecordingPresenterModule; get then reaches the module's providesVideoSelfieView by
 * way of provideView and the static providesVideoSelfieView, which checks the result before
 * returning it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory implements Provider {
    /**
     * Fixed at construction, so every get call reads the view from this same module.
     */
    private final VideoRecordingPresenterModule module;
    // Counters that only drive opaque branches; they carry no real state.
    private static int opaqueStep = 0;
    private static int opaqueState = 1;

    /**
     * Returns Object because the Provider type is raw; callers such as the presenter factory in
     * this package cast the result back to VideoRecordingContract.View.
     */
    @Override
    public final Object get() {
        opaqueState = (opaqueStep + 125) % 128;
        VideoRecordingContract.View provideView = provideView();
        int i = opaqueStep + 41;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return provideView;
    }

    public final VideoRecordingContract.View provideView() {
        int i = opaqueStep + 65;
        opaqueState = i % 128;
        boolean z = i % 2 == 0;
        VideoRecordingPresenterModule videoRecordingPresenterModule = this.module;
        VideoRecordingContract.View providesVideoSelfieView = providesVideoSelfieView(videoRecordingPresenterModule);
        if (z) {
            int i2 = 92 / 0;
        }
        int i3 = opaqueState + 31;
        opaqueStep = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return providesVideoSelfieView;
    }

    public VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        this.module = videoRecordingPresenterModule;
    }

    /**
     * Used in place of the constructor; the module passed here is the only source of the view.
     */
    public static VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory create(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory = new VideoRecordingPresenterModule_ProvidesVideoSelfieViewFactory(videoRecordingPresenterModule);
        int i = opaqueStep + 3;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            int i2 = 43 / 0;
        }
        return videoRecordingPresenterModule_ProvidesVideoSelfieViewFactory;
    }

    /**
     * Static, so a module can be queried without creating a factory instance.
     */
    public static VideoRecordingContract.View providesVideoSelfieView(VideoRecordingPresenterModule videoRecordingPresenterModule) {
        int i = opaqueState + 125;
        opaqueStep = i % 128;
        boolean z = i % 2 != 0;
        VideoRecordingContract.View providesVideoSelfieView = videoRecordingPresenterModule.providesVideoSelfieView();
        // checkNotNullFromProvides throws NullPointerException when the module returns null. A
        // missing view therefore fails here, before it can reach the presenter.
        Preconditions.checkNotNullFromProvides(providesVideoSelfieView);
        if (!z) {
            opaqueStep = (opaqueState + 57) % 128;
            return providesVideoSelfieView;
        }
        throw null;
    }
}
