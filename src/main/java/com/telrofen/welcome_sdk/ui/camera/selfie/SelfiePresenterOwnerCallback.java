package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.ui.DelayedRunnable;

public final class SelfiePresenterOwnerCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final DelayedRunnable owner;

    public SelfiePresenterOwnerCallback(DelayedRunnable delayedRunnable, int i) {
        this.kind = i;
        this.owner = delayedRunnable;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        DelayedRunnable delayedRunnable = this.owner;
        switch (i) {
            case 0:
                SelfiePresenter.scheduleRunnable(delayedRunnable, (Long) obj);
                return;
            default:
                SelfiePresenter.forwardDialogError(delayedRunnable, (Throwable) obj);
                return;
        }
    }
}
