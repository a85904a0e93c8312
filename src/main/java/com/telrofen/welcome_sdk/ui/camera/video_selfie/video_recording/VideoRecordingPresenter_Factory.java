/*
 * Builds VideoRecordingPresenter instances from five providers stored by create. On each get,
 * every provider is queried, its result is cast, and all five are passed to newInstance, which
 * calls the presenter constructor. Nothing is cached here, so each get yields a new presenter
 * unless a surrounding provider scopes it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import io.reactivex.Observable;
import javax.inject.Provider;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class VideoRecordingPresenter_Factory implements Provider {
    /**
     * Yields an Observable of the capture kit rather than the kit itself, so the presenter is
     * handed a stream.
     */
    private final Provider idCaptureKitAndroidObservableProvider;
    private final Provider recogManagerProvider;
    private final Provider repositoryProvider;
    private final Provider selfieFaceDetectorProvider;
    private final Provider viewProvider;
    // Counters that only drive opaque branches; they carry no real state.
    private static int opaqueState = 1;
    private static int opaqueStep = 0;

    /**
     * Uses the raw Provider signature; the fragment injector in this package casts the result back
     * to VideoRecordingPresenter.
     */
    @Override
    public final Object get() {
        int i = opaqueStep + 95;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            createPresenter();
            throw null;
        }
        VideoRecordingPresenter createPresenter = createPresenter();
        int i2 = opaqueStep + 17;
        opaqueState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return createPresenter;
    }

    public final VideoRecordingPresenter createPresenter() {
        opaqueStep = (opaqueState + 51) % 128;
        // Providers are queried in constructor-argument order: repository, capture-kit observable,
        // face detector, view, then recognition manager. A provider that returns the wrong class
        // throws ClassCastException at its cast, before any presenter exists.
        VideoRecordingPresenter presenter = newInstance((IncodeWelcomeRepository) this.repositoryProvider.get(), (Observable) this.idCaptureKitAndroidObservableProvider.get(), (IncodeSelfieFaceDetector) this.selfieFaceDetectorProvider.get(), (VideoRecordingContract.View) this.viewProvider.get(), (RecogManager) this.recogManagerProvider.get());
        int i = opaqueStep + 101;
        opaqueState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return presenter;
    }

    /**
     * The parameter order fixes the wiring: provider is the repository, provider2 the observable,
     * provider3 the face detector, provider4 the view and provider5 the recognition manager.
     */
    public VideoRecordingPresenter_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.repositoryProvider = provider;
        this.idCaptureKitAndroidObservableProvider = provider2;
        this.selfieFaceDetectorProvider = provider3;
        this.viewProvider = provider4;
        this.recogManagerProvider = provider5;
    }

    public static VideoRecordingPresenter_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        VideoRecordingPresenter_Factory videoRecordingPresenter_Factory = new VideoRecordingPresenter_Factory(provider, provider2, provider3, provider4, provider5);
        opaqueState = (opaqueStep + 3) % 128;
        return videoRecordingPresenter_Factory;
    }

    /**
     * Public and static, so code that already holds all five dependencies can build a presenter
     * without providers.
     */
    public static VideoRecordingPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, Observable<IdCaptureKitAndroid> observable, IncodeSelfieFaceDetector incodeSelfieFaceDetector, VideoRecordingContract.View view, RecogManager recogManager) {
        VideoRecordingPresenter videoRecordingPresenter = new VideoRecordingPresenter(incodeWelcomeRepository, observable, incodeSelfieFaceDetector, view, recogManager);
        opaqueStep = (opaqueState + 87) % 128;
        return videoRecordingPresenter;
    }
}
