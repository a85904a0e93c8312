/*
 * Adapts a one-argument consumer to BaseValidationPresenter handlers that also take the integer
 * key stored here. Selector 0 treats the value as a ProgressState, and any other selector treats
 * it as an IdValidationResult.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.data.remote.ProgressState;


import functional.SingleConsumer;

public final class PresenterStateConsumer implements SingleConsumer {
    public final int selector;
    public final BaseValidationPresenter presenter;
    public final int key;

    /**
     * The argument order matters: the second parameter is the key passed through to the handler,
     * and the third is the selector.
     */
    public PresenterStateConsumer(BaseValidationPresenter baseValidationPresenter, int i, int i2) {
        this.selector = i2;
        this.presenter = baseValidationPresenter;
        this.key = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                BaseValidationPresenter.onProgressState(this.presenter, this.key, (ProgressState) obj);
                return;
            default:
                BaseValidationPresenter.onValidationResult(this.presenter, this.key, (BaseValidationPresenter.IdValidationResult) obj);
                return;
        }
    }
}
