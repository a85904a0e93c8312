/*
 * Dagger Provider that builds a new SelfiePresenter from four other providers: the welcome
 * repository, the selfie face detector, the recognition manager and the view. get delegates to
 * getPresenter, which calls get on each provider and passes the results to newInstance. Nothing is
 * cached, so each successful call constructs a separate presenter. offset and prayer are static
 * and shared by every factory instance.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import javax.inject.Provider;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

// The static counters only feed parity checks; some of those branches throw.
public final class SelfiePresenter_Factory implements Provider {
    private static int offset = 0;
    private static int prayer = 1;
    /**
     * The constructor assigns these in the order repository, detector, recog manager, view, which
     * differs from their declaration order. Because create and the constructor take providers by
     * position, swapped arguments fail only at the casts in getPresenter.
     */
    private final Provider faceDetectorProvider;
    private final Provider incodeWelcomeRepositoryProvider;
    private final Provider recogManagerProvider;
    private final Provider viewProvider;

    @Override
    public final Object get() {
        int i = offset;
        int i2 = i + 97;
        prayer = i2 % 128;
        if (i2 % 2 == 0) {
            getPresenter();
            throw null;
        }
        SelfiePresenter presenter = getPresenter();
        int i4 = prayer + 29;
        offset = i4 % 128;
        if (i4 % 2 == 0) {
            return presenter;
        }
        throw null;
    }

    public final SelfiePresenter getPresenter() {
        offset = (prayer + 37) % 128;
        // Providers are queried in argument order, repository first; each cast throws
        // ClassCastException if a provider yields the wrong type.
        SelfiePresenter newInstance = newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(), (IncodeSelfieFaceDetector) this.faceDetectorProvider.get(), (RecogManager) this.recogManagerProvider.get(), (SelfieContract.View) this.viewProvider.get());
        int i = offset + 65;
        prayer = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return newInstance;
    }

    public SelfiePresenter_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.faceDetectorProvider = provider2;
        this.recogManagerProvider = provider3;
        this.viewProvider = provider4;
    }

    public static SelfiePresenter_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        SelfiePresenter_Factory selfiePresenter_Factory = new SelfiePresenter_Factory(provider, provider2, provider3, provider4);
        // Counter updates take a non-negative sum modulo 128, keeping both counters within 0 to
        // 127.
        prayer = (offset + 39) % 128;
        return selfiePresenter_Factory;
    }

    /**
     * Static, so code that already holds the four dependencies can build a presenter without going
     * through providers.
     */
    public static SelfiePresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, IncodeSelfieFaceDetector incodeSelfieFaceDetector, RecogManager recogManager, SelfieContract.View view) {
        SelfiePresenter selfiePresenter = new SelfiePresenter(incodeWelcomeRepository, incodeSelfieFaceDetector, recogManager, view);
        prayer = (offset + 35) % 128;
        return selfiePresenter;
    }
}
