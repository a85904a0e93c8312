/*
 * Builds a new BaseValidationPresenter from four providers: the repository, a download progress
 * PublishSubject, an observable of the ID capture kit, and the validation view. get and
 * getPresenter pull each dependency from its provider and pass them to newInstance, so every call
 * yields a separate presenter, while the providers decide whether the dependencies themselves are
 * shared.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import javax.inject.Provider;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

public final class BaseValidationPresenter_Factory implements Provider {
    private final Provider incodeWelcomeRepositoryProvider;
    private final Provider downloadProgressBusProvider;
    private final Provider idCaptureKitAndroidObservableProvider;
    private final Provider viewProvider;

    public BaseValidationPresenter_Factory(Provider incodeWelcomeRepositoryProvider,
                                           Provider downloadProgressBusProvider,
                                           Provider idCaptureKitAndroidObservableProvider,
                                           Provider viewProvider) {
        this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
        this.downloadProgressBusProvider = downloadProgressBusProvider;
        this.idCaptureKitAndroidObservableProvider = idCaptureKitAndroidObservableProvider;
        this.viewProvider = viewProvider;
    }

    public static BaseValidationPresenter_Factory create(
            Provider incodeWelcomeRepositoryProvider,
            Provider downloadProgressBusProvider,
            Provider idCaptureKitAndroidObservableProvider,
            Provider viewProvider) {
        return new BaseValidationPresenter_Factory(
                incodeWelcomeRepositoryProvider,
                downloadProgressBusProvider,
                idCaptureKitAndroidObservableProvider,
                viewProvider);
    }

    /**
     * Constructs a presenter from already-resolved dependencies without any providers, taking them
     * in the same order as the presenter's constructor.
     */
    public static BaseValidationPresenter newInstance(
            IncodeWelcomeRepository incodeWelcomeRepository,
            PublishSubject downloadProgressBus,
            Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
            BaseValidationContract.View view) {
        return new BaseValidationPresenter(
                incodeWelcomeRepository,
                downloadProgressBus,
                idCaptureKitAndroidObservable,
                view);
    }

    @Override
    public final Object get() {
        // Returned as Object to satisfy the raw Provider interface.
        return getPresenter();
    }

    public final BaseValidationPresenter getPresenter() {
        // The casts rely on each provider supplying the matching type, so a mismatch throws
        // ClassCastException here rather than when the factory is created. Providers are queried
        // in field order, which is also the constructor argument order.
        return newInstance(
                (IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(),
                (PublishSubject) this.downloadProgressBusProvider.get(),
                (Observable) this.idCaptureKitAndroidObservableProvider.get(),
                (BaseValidationContract.View) this.viewProvider.get());
    }
}
