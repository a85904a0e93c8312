/*
 * RxJava Consumer that holds a plain Runnable rather than a presenter. Kind 0 passes the Runnable
 * with a Long to SelfiePresenter.scheduleRunnable; any other kind passes it with a Throwable to
 * forwardDialogError.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;


public final class SelfiePresenterOwnerCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Runnable owner;

    /**
     * The Runnable comes first and the kind second.
     */
    public SelfiePresenterOwnerCallback(Runnable delayedRunnable, int i) {
        this.kind = i;
        this.owner = delayedRunnable;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Runnable delayedRunnable = this.owner;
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
