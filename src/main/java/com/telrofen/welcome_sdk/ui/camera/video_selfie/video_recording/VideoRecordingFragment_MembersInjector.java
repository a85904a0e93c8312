/*
 * Performs member injection for VideoRecordingFragment. create wraps a presenter Provider, and
 * each injectMembers call takes a presenter from that provider and writes it into the fragment's
 * presenter field through injectPresenter.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class VideoRecordingFragment_MembersInjector implements MembersInjector {
    /**
     * This provider is queried once per injection, so its scoping decides whether fragments share
     * one presenter.
     */
    private final Provider presenterProvider;
    // Counters that only drive opaque branches; they carry no real state.
    private static int opaqueStep = 0;
    private static int opaqueState = 1;

    /**
     * The Object overload is the MembersInjector entry point. It casts to VideoRecordingFragment,
     * so passing any other object throws ClassCastException.
     */
    @Override
    public final void injectMembers(Object obj) {
        // Every counter update here is reduced modulo 128, which keeps both counters between 0 and
        // 127.
        opaqueState = (opaqueStep + 9) % 128;
        injectMembers((VideoRecordingFragment) obj);
        int i = opaqueStep + 27;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public final void injectMembers(VideoRecordingFragment videoRecordingFragment) {
        opaqueState = (opaqueStep + 89) % 128;
        injectPresenter(videoRecordingFragment, (VideoRecordingPresenter) this.presenterProvider.get());
        int i = opaqueState + 61;
        opaqueStep = i % 128;
        if (i % 2 != 0) {
            int i2 = 3 / 0;
        }
    }

    public VideoRecordingFragment_MembersInjector(Provider provider) {
        this.presenterProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        VideoRecordingFragment_MembersInjector videoRecordingFragment_MembersInjector = new VideoRecordingFragment_MembersInjector(provider);
        opaqueStep = (opaqueState + 93) % 128;
        return videoRecordingFragment_MembersInjector;
    }

    /**
     * Static, so a fragment can be given a presenter without building an injector. The direct
     * field write requires presenter to be visible from this package.
     */
    public static void injectPresenter(VideoRecordingFragment fragment, VideoRecordingPresenter presenter) {
        int i = opaqueStep + 41;
        int i1 = i % 128;
        opaqueState = i1;
        if (i % 2 == 0) {
            fragment.presenter = presenter;
            throw null;
        }
        fragment.presenter = presenter;
        i1 += 31;
        opaqueStep = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }
}
