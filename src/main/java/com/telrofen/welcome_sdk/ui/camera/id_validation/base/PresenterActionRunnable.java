/*
 * Adapts a no-argument Action to one of three BaseValidationPresenter callbacks, chosen by the
 * selector given at construction, so one class can act as the completion handler for capture,
 * upload or timer work.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import functional.Action;

public final class PresenterActionRunnable implements Action {
    public final int selector;
    public final BaseValidationPresenter presenter;

    public PresenterActionRunnable(BaseValidationPresenter baseValidationPresenter, int i) {
        this.selector = i;
        this.presenter = baseValidationPresenter;
    }

    @Override
    public final void run() {
        int i = this.selector;
        BaseValidationPresenter baseValidationPresenter = this.presenter;
        // 0 runs the capture handler, 1 runs the upload handler, and every other value, such as 2
        // or -1, runs the timer handler.
        switch (i) {
            case 0:
                BaseValidationPresenter.onCaptureCompleted(baseValidationPresenter);
                return;
            case 1:
                BaseValidationPresenter.onUploadCompleted(baseValidationPresenter);
                return;
            default:
                BaseValidationPresenter.onTimerCompleted(baseValidationPresenter);
                return;
        }
    }
}
