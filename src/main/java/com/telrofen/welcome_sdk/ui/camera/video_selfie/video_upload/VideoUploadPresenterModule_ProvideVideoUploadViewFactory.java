/*
 * Dagger factory that supplies VideoUploadContract.View by asking the module's
 * provideVideoUploadView each time get is called. The chain is get to getView, getView to the
 * static provider method, and that method to the module. Dagger's Preconditions checks the result
 * for null before it is returned.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoUploadPresenterModule_ProvideVideoUploadViewFactory implements Provider {
    // Counters that drive the obfuscated control flow; some parities throw.
    private static int opaqueState = 1;
    private static int opaqueCounter;
    /**
     * Module instance held for the factory's lifetime; every get reads from it.
     */
    private final VideoUploadPresenterModule module;

    public VideoUploadPresenterModule_ProvideVideoUploadViewFactory(VideoUploadPresenterModule videoUploadPresenterModule) {
        this.module = videoUploadPresenterModule;
    }

    public static VideoUploadPresenterModule_ProvideVideoUploadViewFactory create(VideoUploadPresenterModule videoUploadPresenterModule) {
        VideoUploadPresenterModule_ProvideVideoUploadViewFactory factory = new VideoUploadPresenterModule_ProvideVideoUploadViewFactory(videoUploadPresenterModule);
        opaqueState = (opaqueCounter + 51) % 128;
        return factory;
    }

    public static VideoUploadContract.View provideVideoUploadView(VideoUploadPresenterModule videoUploadPresenterModule) {
        int i = opaqueCounter + 107;
        opaqueState = i % 128;
        int i1 = i % 2;
        VideoUploadContract.View view = videoUploadPresenterModule.provideVideoUploadView();
        // Throws NullPointerException if the module returned null, because a provides method here
        // must not yield null.
        Preconditions.checkNotNullFromProvides(view);
        if (i1 == 0) {
            throw null;
        }
        return view;
    }

    @Override
    public final Object get() {
        // Example: with opaqueState at 1, opaqueCounter becomes 18. The counters are static and
        // shared across instances, and the modulo keeps them within 0 to 127.
        opaqueCounter = (opaqueState + 17) % 128;
        VideoUploadContract.View view = getView();
        int i = opaqueState + 33;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return view;
    }

    public final VideoUploadContract.View getView() {
        opaqueCounter = (opaqueState + 47) % 128;
        VideoUploadContract.View view = provideVideoUploadView(this.module);
        int i = opaqueState + 91;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return view;
    }
}
