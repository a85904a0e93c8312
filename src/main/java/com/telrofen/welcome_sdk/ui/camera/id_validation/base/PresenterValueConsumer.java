/*
 * Turns an incoming value into a call on one of sixteen static BaseValidationPresenter handlers,
 * chosen by the selector fixed at construction, so one consumer class can serve each subscription
 * the presenter sets up. Each case casts the value to the type its handler expects, such as
 * Bitmap, Boolean, Throwable, a response bean, a Long, the capture kit or a Pair. Several cases
 * share a value type, so the selector decides which handler runs, not the value.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;

import kotlin.Pair;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;

import functional.SingleConsumer;

public final class PresenterValueConsumer implements SingleConsumer {
    public final int selector;
    public final BaseValidationPresenter presenter;

    /**
     * The selector must match what the source emits; for example, selector 5 expects a Long, and
     * passing it a Throwable makes the cast throw ClassCastException.
     */
    public PresenterValueConsumer(BaseValidationPresenter baseValidationPresenter, int i) {
        this.selector = i;
        this.presenter = baseValidationPresenter;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.selector;
        BaseValidationPresenter baseValidationPresenter = this.presenter;
        // Cases 0 to 14 each name one handler; any other selector, including 15 or a negative
        // number, falls to the countdown tick handler, which also takes a Long.
        switch (i) {
            case 0:
                BaseValidationPresenter.onBitmapCaptured(baseValidationPresenter, (Bitmap) obj);
                return;
            case 1:
                BaseValidationPresenter.onCheckCompleted(baseValidationPresenter, (Boolean) obj);
                return;
            case 2:
                BaseValidationPresenter.onCaptureError(baseValidationPresenter, (Throwable) obj);
                return;
            case 3:
                BaseValidationPresenter.onProcessError(baseValidationPresenter, (Throwable) obj);
                return;
            case 4:
                BaseValidationPresenter.onIdScanResponse(baseValidationPresenter, (ResponseIdScan) obj);
                return;
            case 5:
                BaseValidationPresenter.onTimerTick(baseValidationPresenter, (Long) obj);
                return;
            // Cases 2, 3, 6, 7 and 12 all take a Throwable and differ only in which error handler
            // they reach; cases 5, 8, 11, 14 and the default likewise all take a Long.
            case 6:
                BaseValidationPresenter.onUploadError(baseValidationPresenter, (Throwable) obj);
                return;
            case 7:
                BaseValidationPresenter.onValidationError(baseValidationPresenter, (Throwable) obj);
                return;
            case 8:
                BaseValidationPresenter.onTimeout(baseValidationPresenter, (Long) obj);
                return;
            case 9:
                BaseValidationPresenter.onCaptureKitReady(baseValidationPresenter, (IdCaptureKitAndroid) obj);
                return;
            case 10:
                BaseValidationPresenter.onCaptureResult(baseValidationPresenter, (Pair) obj);
                return;
            case 11:
                BaseValidationPresenter.onDelayElapsed(baseValidationPresenter, (Long) obj);
                return;
            case 12:
                BaseValidationPresenter.onMedicalDocError(baseValidationPresenter, (Throwable) obj);
                return;
            case 13:
                BaseValidationPresenter.onMedicalDocResponse(baseValidationPresenter, (ResponseMedicalDoc) obj);
                return;
            case 14:
                BaseValidationPresenter.onHintTimeout(baseValidationPresenter, (Long) obj);
                return;
            default:
                BaseValidationPresenter.onCountdownTick(baseValidationPresenter, (Long) obj);
                return;
        }
    }
}
