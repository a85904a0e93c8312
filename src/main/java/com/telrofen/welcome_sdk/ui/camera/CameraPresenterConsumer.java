package com.telrofen.welcome_sdk.ui.camera;

import functional.SingleConsumer;
import reactive.Function;
import reactive.Observable;
import validation.ValidationResult;

import io.reactivex.ObservableSource;

public final class CameraPresenterConsumer
implements SingleConsumer,
Function {
    // Chooses which CameraPresenter callback runs.
    public final int selector;
    public final CameraPresenter presenter;

    public CameraPresenterConsumer(CameraPresenter cameraPresenter, int selector) {
        this.selector = selector;
        this.presenter = cameraPresenter;
    }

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
                CameraPresenter.onValidationResult(cameraPresenter, (ValidationResult)object);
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
