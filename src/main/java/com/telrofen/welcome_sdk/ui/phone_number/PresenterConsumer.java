/*
 * Forwards each RxJava emission to a static helper on one of several presenters or on
 * TutorialDocumentScanActivity, together with the stored Kotlin callback. The kind set at
 * construction picks the helper, so one Consumer class can serve many subscriptions.
 */
package com.telrofen.welcome_sdk.ui.phone_number;

import io.reactivex.functions.Consumer;

import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchPresenter;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity;
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentPresenter;

import kotlin.jvm.functions.Function1;

public final class PresenterConsumer implements Consumer {
    public final int kind;
    /**
     * Callback handed unchanged to the chosen helper; this class never invokes it itself.
     */
    public final Function1 function;

    public PresenterConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The emitted value is passed on as a plain Object, so any cast is left to the helper.
        switch (this.kind) {
            case 0:
                OtpPresenter.emitToCallback(this.function, obj);
                return;
            case 1:
                OtpPresenter.deliverToCallback(this.function, obj);
                return;
            case 2:
                OtpPresenter.passToCallback(this.function, obj);
                return;
            case 3:
                PhoneNumberPresenter.deliverToCallback(this.function, obj);
                return;
            case 4:
                PhoneNumberPresenter.passToCallback(this.function, obj);
                return;
            case 5:
                FaceMatchPresenter.emitToCallback(this.function, obj);
                return;
            case 6:
                FaceMatchPresenter.deliverToCallback(this.function, obj);
                return;
            case 7:
                FaceMatchPresenter.passToCallback(this.function, obj);
                return;
            case 8:
                TutorialDocumentScanActivity.deliverToCallback(this.function, obj);
                return;
            case 9:
                TutorialDocumentScanActivity.passToCallback(this.function, obj);
                return;
            case 10:
                UserConsentPresenter.deliverToCallback(this.function, obj);
                return;
            // Kinds 0 to 10 have their own cases; any other value, including 11 or a negative
            // number, goes to this UserConsentPresenter helper.
            default:
                UserConsentPresenter.passToCallback(this.function, obj);
                return;
        }
    }
}
