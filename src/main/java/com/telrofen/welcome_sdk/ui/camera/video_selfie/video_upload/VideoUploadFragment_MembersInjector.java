/*
 * Dagger members injector for VideoUploadFragment: on each injectMembers call it takes a
 * VideoUploadPresenter from the stored provider and writes it into the fragment's mPresenter field
 * through the static injectMPresenter. The static counters are shared by every instance and
 * thread, and the modulo keeps them between 0 and 127.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VideoUploadFragment_MembersInjector implements MembersInjector {
    // Counters that drive the obfuscated control flow; some parities throw.
    private static int opaqueCounter;
    private static int opaqueState = 1;
    private final Provider mPresenterProvider;

    public static MembersInjector create(Provider provider) {
        VideoUploadFragment_MembersInjector injector = new VideoUploadFragment_MembersInjector(provider);
        opaqueState = (opaqueCounter + 85) % 128;
        return injector;
    }

    public static void injectMPresenter(VideoUploadFragment videoUploadFragment, VideoUploadPresenter videoUploadPresenter) {
        // Example: with opaqueCounter at 0, i is 27, so opaqueState becomes 27 and the odd path
        // below is taken.
        int i = opaqueCounter + 27;
        int i1 = i % 128;
        opaqueState = i1;
        if (i % 2 == 0) {
            // The field is assigned before the parity check in both branches, so the fragment
            // holds the presenter either way.
            videoUploadFragment.mPresenter = videoUploadPresenter;
            throw null;
        }
        videoUploadFragment.mPresenter = videoUploadPresenter;
        i1 += 11;
        opaqueCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    public VideoUploadFragment_MembersInjector(Provider provider) {
        this.mPresenterProvider = provider;
    }

    public final void injectMembers(Object obj) {
        int i = opaqueCounter + 87;
        opaqueState = i % 128;
        int i1 = i % 2;
        injectMembers((VideoUploadFragment) obj);
        if (i1 == 0) {
            throw null;
        }
    }

    public final void injectMembers(VideoUploadFragment videoUploadFragment) {
        int i = opaqueCounter + 101;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            // Each injection makes a new provider.get() call; whether it returns a shared
            // presenter depends on the provider's scope.
            injectMPresenter(videoUploadFragment, (VideoUploadPresenter) this.mPresenterProvider.get());
            throw null;
        }
        injectMPresenter(videoUploadFragment, (VideoUploadPresenter) this.mPresenterProvider.get());
    }
}
