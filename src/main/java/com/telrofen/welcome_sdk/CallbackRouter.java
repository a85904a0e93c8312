/*
 * Routes asynchronous callbacks to static handlers on IncodeWelcome and
 * SyncDelayedOnboardingHandler, so one class can act as a single-value consumer, a two-value
 * consumer or a Single source. The integer code given at construction picks the handler in the
 * one-argument accept. Target and argument are values captured when the callback was built, and
 * each is cast to whatever that handler expects. The incoming value supplies the result or the
 * error.
 */
package com.telrofen.welcome_sdk;

import android.content.Context;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.listeners.BaseListener;
import com.telrofen.welcome_sdk.listeners.BiConsumer;
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener;
import com.telrofen.welcome_sdk.listeners.GeolocationListener;
import com.telrofen.welcome_sdk.listeners.GetUserScoreListener;
import com.telrofen.welcome_sdk.listeners.IdProcessListener;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.listeners.QrFaceLoginListener;
import com.telrofen.welcome_sdk.listeners.ReportListener;
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.QrFaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import kotlin.Pair;
import okhttp3.ResponseBody;
import functional.SingleConsumer;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

public final class CallbackRouter implements SingleConsumer, BiConsumer, SingleOnSubscribe {
    /**
     * Cast differently per branch: an IncodeWelcome in most cases, a String in case 6, a
     * BaseListener in case 11 and the default, and a Pair in subscribe.
     */
    public final Object target;
    public final Object argument;
    /**
     * Only the one-argument accept reads this code; the two-argument accept and subscribe ignore
     * it.
     */
    public final int switching_field;

    /**
     * Nothing is checked here: if the code does not match the runtime types of target and
     * argument, the cast in the chosen branch throws ClassCastException only when the callback
     * fires.
     */
    public CallbackRouter(int type, Object target, Object argument) {
        this.switching_field = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void accept(Object obj) {
        // Cases 12 to 14 still match even though they follow the default label; code 11 and any
        // value outside 0 to 14 reach the default branch.
        switch (this.switching_field) {
            case 0:
                IncodeWelcome.onOnboardingError((IncodeWelcome) this.target, (IncodeWelcome.OnboardingListener) this.argument, (Throwable) obj);
                return;
            case 1:
                IncodeWelcome.handleListenerError((IncodeWelcome) this.target, (BaseListener) this.argument, (Throwable) obj);
                return;
            case 2:
                IncodeWelcome.onIdProcessResult((IncodeWelcome) this.target, (IdProcessListener) this.argument, (IdProcessResult) obj);
                return;
            case 3:
                IncodeWelcome.onSessionError((IncodeWelcome) this.target, (OnboardingSessionListener) this.argument, (Throwable) obj);
                return;
            case 4:
                IncodeWelcome.onQrFaceLoginResult((IncodeWelcome) this.target, (QrFaceLoginListener) this.argument, (QrFaceLoginResult) obj);
                return;
            case 5:
                // The event value is forwarded uncast, so this branch accepts any type.
                IncodeWelcome.onContextEvent((IncodeWelcome) this.target, (Context) this.argument, obj);
                return;
            case 6:
                // Here target is a String rather than the IncodeWelcome instance.
                IncodeWelcome.onNamedError((String) this.target, (BaseListener) this.argument, (Throwable) obj);
                return;
            case 7:
                IncodeWelcome.onSyncWorkInfo((IncodeWelcome) this.target, (SyncDelayedOnboardingListener) this.argument, (androidx.work.WorkInfo) obj);
                return;
            case 8:
                IncodeWelcome.onFinishOnboardingResponse((IncodeWelcome) this.target, (FinishOnboardingListener) this.argument, (ResponseFinishOnboarding) obj);
                return;
            case 9:
                IncodeWelcome.onVerifyResponse((IncodeWelcome) this.target, (IncodeWelcome.VerifyListener) this.argument, (ResponseBody) obj);
                return;
            case 10:
                IncodeWelcome.onEventReportResponse((IncodeWelcome) this.target, (ReportListener) this.argument, (ResponseEventReport) obj);
                return;
            case 11:
            default:
                // Here target is the listener itself and argument is a Runnable, unlike the other
                // branches.
                IncodeWelcome.onResultCode((BaseListener) this.target, (Runnable) this.argument, (ResultCode) obj);
                return;
            case 12:
                IncodeWelcome.onUserScoreResponse((IncodeWelcome) this.target, (GetUserScoreListener) this.argument, (ResponseResults) obj);
                return;
            case 13:
                IncodeWelcome.onGeolocationResult((IncodeWelcome) this.target, (GeolocationListener) this.argument, (GeolocationResult) obj);
                return;
            case 14:
                IncodeWelcome.onOnboardingIdProcessResult((IncodeWelcome) this.target, (IncodeWelcome.OnboardingListener) this.argument, (IdProcessResult) obj);
                return;
        }
    }

    @Override
    public void accept(Object first, Object second) {
        // Takes the same path for every code: argument must be a BiConsumer, and both values pass
        // through unchanged.
        IncodeWelcome.forwardToBiConsumer((IncodeWelcome) this.target, (BiConsumer) this.argument, first, second);
    }

    @Override
    public void subscribe(SingleEmitter booleanSingleEmitter) {
        // The emitter is handed over, so the handler decides when to emit success or error. A
        // target that is not a Pair throws ClassCastException on subscription.
        SyncDelayedOnboardingHandler.emitSyncResult((Pair) this.target, (SyncDelayedOnboardingHandler) this.argument, booleanSingleEmitter);
    }
}
