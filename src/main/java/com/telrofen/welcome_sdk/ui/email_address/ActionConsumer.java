/*
 * Adapts a Kotlin Function1 into both an RxJava Consumer and a Play services OnSuccessListener, so
 * presenters across the onboarding screens can hand lambdas to subscribe calls and task listeners.
 * Each instance pairs the function with an integer selector set once at construction. Used as a
 * task listener, it sends the result to GoogleLocationFetcherImpl whatever the selector is. Used
 * as a consumer, the selector picks which screen's static helper receives the function and the
 * emitted value, and that helper does the actual invocation.
 */
package com.telrofen.welcome_sdk.ui.email_address;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;

import com.telrofen.welcome_sdk.ui.geolocation.GeolocationManager;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationPresenter;
import com.telrofen.welcome_sdk.ui.geolocation.impl.GoogleLocationFetcherImpl;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistPresenter;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationPresenter;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoPresenter;
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentPresenter;
import com.telrofen.welcome_sdk.ui.name.NamePresenter;
import com.telrofen.welcome_sdk.ui.phone_number.OtpPresenter;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer, OnSuccessListener {
    /**
     * Only accept reads this. Values 0 to 28 map to named helpers, except 7, which has no case.
     * The value 7, anything above 28 and any negative value all reach the default branch, which
     * calls OtpPresenter.passToCallback. A new helper therefore needs an unused number and its own
     * case before the default; without one it silently reaches the OTP helper.
     */
    public final int selector;
    /**
     * Every branch, and onSuccess, passes this same function on unchanged. Nothing checks it for
     * null here, so any null handling belongs to the helper that receives it.
     */
    public final Function1 function;

    public ActionConsumer(Function1 function1, int i) {
        this.selector = i;
        this.function = function1;
    }

    /**
     * Ignores the selector, so instances built with different selector numbers behave identically
     * when registered on a Task.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        GoogleLocationFetcherImpl.invokeBlock(this.function, obj);
    }

    @Override // functional.SingleConsumer
    public void accept(Object obj) {
        // Example: new ActionConsumer(f, 12) sends an emitted value v to
        // GovernmentValidationActivity.relayToFunction(f, v). new ActionConsumer(f, 7) matches no
        // case and sends v to OtpPresenter.passToCallback(f, v).
        switch (this.selector) {
            case 0:
                EmailAddressPresenter.invokeCallback(this.function, obj);
                return;
            case 1:
                GeolocationManager.invokeCallback(this.function, obj);
                return;
            case 2:
                GeolocationManager.invokeAction(this.function, obj);
                return;
            case 3:
                GeolocationPresenter.callTracked(this.function, obj);
                return;
            case 4:
                GeolocationPresenter.callSafely(this.function, obj);
                return;
            case 5:
                GeolocationPresenter.callChecked(this.function, obj);
                return;
            case 6:
                GeolocationPresenter.callGuarded(this.function, obj);
                return;
            case 8:
                GlobalWatchlistPresenter.forwardToCallback(this.function, obj);
                return;
            case 9:
                GlobalWatchlistPresenter.relayToCallback(this.function, obj);
                return;
            case 10:
                GovernmentValidationActivity.dispatchToFunction(this.function, obj);
                return;
            case 11:
                GovernmentValidationActivity.passToFunction(this.function, obj);
                return;
            case 12:
                GovernmentValidationActivity.relayToFunction(this.function, obj);
                return;
            case 13:
                GovernmentValidationActivity.deliverToFunction(this.function, obj);
                return;
            case 14:
                GovernmentValidationActivity.forwardToFunction(this.function, obj);
                return;
            case 15:
                GovernmentValidationActivity.sendToFunction(this.function, obj);
                return;
            case 16:
                GovernmentValidationActivity.applyFunction(this.function, obj);
                return;
            case 17:
                GovernmentValidationPresenter.invokeUnit(this.function, obj);
                return;
            case 18:
                GovernmentValidationPresenter.invokeQuietly(this.function, obj);
                return;
            case 19:
                IdInfoPresenter.invokeChecked(this.function, obj);
                return;
            case 20:
                IdInfoPresenter.invokeCounted(this.function, obj);
                return;
            case 21:
                MachineLearningConsentPresenter.notifyEvent(this.function, obj);
                return;
            case 22:
                MachineLearningConsentPresenter.notifyResult(this.function, obj);
                return;
            case 23:
                MachineLearningConsentPresenter.notifyHandler(this.function, obj);
                return;
            case 24:
                MachineLearningConsentPresenter.notifyCallback(this.function, obj);
                return;
            case 25:
                NamePresenter.invokeFunctionChecked(this.function, obj);
                return;
            case 26:
                NamePresenter.invokeFunction(this.function, obj);
                return;
            case 27:
                OtpPresenter.forwardToCallback(this.function, obj);
                return;
            case 28:
                OtpPresenter.relayToCallback(this.function, obj);
                return;
            default:
                OtpPresenter.passToCallback(this.function, obj);
                return;
        }
    }
}
