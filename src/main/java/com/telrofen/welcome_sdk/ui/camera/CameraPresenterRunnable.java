/*
 * Runs one of two no-argument CameraPresenter actions on a stored presenter, chosen by the
 * selector.
 */
package com.telrofen.welcome_sdk.ui.camera;

import functional.Action;

public final class CameraPresenterRunnable implements Action {
    // Chooses which CameraPresenter action runs.
    public final int selector;
    public final CameraPresenter presenter;

    public CameraPresenterRunnable(CameraPresenter cameraPresenter, int selector) {
        this.selector = selector;
        this.presenter = cameraPresenter;
    }

    /**
     * Selector 0 falls through to the instance call stopProcessing. Any other value, such as 1,
     * calls the static completeProcessing with the presenter.
     */
    @Override
    public final void run() {
        int selector = this.selector;
        CameraPresenter cameraPresenter = this.presenter;
        switch (selector) {
            default: {
                CameraPresenter.completeProcessing(cameraPresenter);
                return;
            }
            case 0: 
        }
        cameraPresenter.stopProcessing();
    }
}
