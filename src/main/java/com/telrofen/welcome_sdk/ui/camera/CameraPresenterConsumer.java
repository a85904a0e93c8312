/*
 * Lets one CameraPresenter reference act as both an RxJava consumer and an ObservableTransformer.
 * The selector set at construction picks which presenter method accept feeds. apply ignores the
 * selector and always hands the upstream Observable to transformObservable.
 */
package com.telrofen.welcome_sdk.ui.camera;

import functional.SingleConsumer;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import io.reactivex.ObservableSource;

public final class CameraPresenterConsumer
implements SingleConsumer,
ObservableTransformer {
    // Chooses which CameraPresenter callback runs.
    public final int selector;
    public final CameraPresenter presenter;

    public CameraPresenterConsumer(CameraPresenter cameraPresenter, int selector) {
        this.selector = selector;
        this.presenter = cameraPresenter;
    }

    /**
     * Selector 0 falls through to onDetectionError with a Throwable, and 1 passes a Disposable to
     * onValidationResult. Any other value, such as 2, passes an Integer to onIntValue. A
     * mismatched argument type fails its cast.
     */
    @Override
    public void accept(Object object) {
        int selector = this.selector;
        CameraPresenter cameraPresenter = this.presenter;
        switch (selector) {
            default: {
                CameraPresenter.onIntValue(cameraPresenter, (Integer)object);
                return;
            }
            case 1: {
                CameraPresenter.onValidationResult(cameraPresenter, (Disposable)object);
                return;
            }
            case 0: 
        }
        cameraPresenter.onDetectionError((Throwable)object);
    }

    @Override
    public ObservableSource apply(Observable observable) {
        return CameraPresenter.transformObservable(this.presenter, observable);
    }
}
