/*
 * AndroidX Consumer, not the RxJava one, bound to a SelfiePresenter. Kind 0 unboxes a Float and
 * sets the minimum face width; any other kind hands a Bitmap to processBitmap.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;

public final class SelfiePresenterCallback implements androidx.core.util.Consumer {
    public final int kind;
    public final SelfiePresenter presenter;

    public SelfiePresenterCallback(SelfiePresenter selfiePresenter, int i) {
        this.kind = i;
        this.presenter = selfiePresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SelfiePresenter selfiePresenter = this.presenter;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException on a null item and ClassCastException on a
                // non-Float item.
                float floatValue = ((Float) obj).floatValue();
                selfiePresenter.setMinFaceWidth(floatValue);
                return;
            default:
                // processBitmap is static and receives the presenter as an explicit argument.
                SelfiePresenter.processBitmap(selfiePresenter, (Bitmap) obj);
                return;
        }
    }
}
