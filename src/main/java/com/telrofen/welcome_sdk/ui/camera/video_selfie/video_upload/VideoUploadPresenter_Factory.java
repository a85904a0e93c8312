/*
 * Dagger factory that builds a VideoUploadPresenter from a repository provider and a view
 * provider. get calls getPresenter, which reads each provider once and passes both results to
 * newInstance, the static constructor wrapper. Each call that returns gives a fresh presenter,
 * because newInstance uses new. The dependencies it receives may be shared, depending on how their
 * providers are scoped.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

public final class VideoUploadPresenter_Factory implements Provider {
    // Counters that drive the obfuscated control flow; some parities throw.
    private static int opaqueState = 1;
    private static int opaqueCounter;
    /**
     * Read first in getPresenter, because Java evaluates arguments left to right, so the
     * repository is resolved before the view.
     */
    private final Provider incodeWelcomeRepositoryProvider;
    private final Provider viewProvider;

    public VideoUploadPresenter_Factory(Provider provider, Provider provider2) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.viewProvider = provider2;
    }

    public static VideoUploadPresenter_Factory create(Provider provider, Provider provider2) {
        VideoUploadPresenter_Factory factory = new VideoUploadPresenter_Factory(provider, provider2);
        int i = opaqueCounter + 1;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return factory;
    }

    public static VideoUploadPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, VideoUploadContract.View view) {
        VideoUploadPresenter presenter = new VideoUploadPresenter(incodeWelcomeRepository, view);
        // Example: with opaqueState at 1, i is 66, opaqueCounter becomes 66, and the even value
        // skips the branch below.
        int i = opaqueState + 65;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 24 / 0;
        }
        return presenter;
    }

    @Override
    public final Object get() {
        opaqueCounter = (opaqueState + 113) % 128;
        VideoUploadPresenter presenter = getPresenter();
        int i = opaqueState + 51;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return presenter;
    }

    public final VideoUploadPresenter getPresenter() {
        int i = opaqueCounter + 115;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            // Both branches build the presenter the same way and resolve the two providers in the
            // same order.
            newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (VideoUploadContract.View) this.viewProvider.get());
            throw null;
        }
        VideoUploadPresenter presenter = newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (VideoUploadContract.View) this.viewProvider.get());
        int i1 = opaqueCounter + 51;
        opaqueState = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 1 / 0;
        }
        return presenter;
    }
}
