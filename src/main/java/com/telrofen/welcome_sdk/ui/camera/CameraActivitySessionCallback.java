/*
 * Binds one CameraActivity to two RxJava roles. As a SingleOnSubscribe it passes each subscriber's
 * emitter to subscribeSessionInit, and as a SingleConsumer it passes the emitted
 * OpenTokSessionInitResult to onSessionInitResult.
 */
package com.telrofen.welcome_sdk.ui.camera;

import functional.SingleConsumer;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class CameraActivitySessionCallback implements SingleOnSubscribe, SingleConsumer {
    public final CameraActivity activity;

    public CameraActivitySessionCallback(CameraActivity cameraActivity) {
        this.activity = cameraActivity;
    }

    /**
     * The cast throws ClassCastException if the value is not an OpenTokSessionInitResult.
     */
    @Override
    public void accept(Object object) {
        CameraActivity.onSessionInitResult(this.activity, (CameraActivity.OpenTokSessionInitResult)object);
    }

    @Override
    public void subscribe(SingleEmitter booleanSingleEmitter) {
        CameraActivity.subscribeSessionInit(this.activity, booleanSingleEmitter);
    }
}
