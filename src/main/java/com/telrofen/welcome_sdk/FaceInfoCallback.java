/*
 * Forwards one RxJava emission to IncodeWelcome with the stored listener: variant 0 hands it over
 * as a raw List to handleFaceInfoResult, any other variant as a Throwable to handleFaceInfoError.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.listeners.FaceInfoListener;

import java.util.List;

public final class FaceInfoCallback implements io.reactivex.functions.Consumer {
    public final int variant;
    public final FaceInfoListener listener;

    public FaceInfoCallback(FaceInfoListener faceInfoListener, int i) {
        this.variant = i;
        this.listener = faceInfoListener;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        FaceInfoListener faceInfoListener = this.listener;
        switch (i) {
            case 0:
                // The raw List cast does not check element types.
                IncodeWelcome.handleFaceInfoResult(faceInfoListener, (List) obj);
                return;
            default:
                IncodeWelcome.handleFaceInfoError(faceInfoListener, (Throwable) obj);
                return;
        }
    }
}
