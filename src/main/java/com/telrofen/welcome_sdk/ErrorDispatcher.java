/*
 * Hands a single incoming value to a handler chosen by the integer code, with target holding the
 * listener or consumer the value belongs to. Most codes treat the value as a Throwable and pass it
 * to the matching error handler on IncodeWelcome.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.listeners.FaceMatchListener;
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener;
import com.telrofen.welcome_sdk.listeners.GeolocationListener;
import com.telrofen.welcome_sdk.listeners.GetUserScoreListener;
import com.telrofen.welcome_sdk.listeners.IdProcessListener;
import com.telrofen.welcome_sdk.listeners.QrFaceLoginListener;
import com.telrofen.welcome_sdk.listeners.ReportListener;
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener;

import functional.SingleConsumer;

public final class ErrorDispatcher implements SingleConsumer {
    public final Object target;
    /**
     * Codes 0 to 7 each have their own branch; code 8 and every other value reach the geolocation
     * error branch.
     */
    public final int switching_field;

    public ErrorDispatcher(int type, Object target) {
        this.switching_field = type;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.switching_field) {
            case 0:
                IncodeWelcome.onFaceMatchError((FaceMatchListener) this.target, (Throwable) obj);
                return;
            case 1:
                IncodeWelcome.onIdProcessError((IdProcessListener) this.target, (Throwable) obj);
                return;
            case 2:
                IncodeWelcome.onQrFaceLoginError((QrFaceLoginListener) this.target, (Throwable) obj);
                return;
            case 3:
                ((SingleConsumer) this.target).accept((ResponseWorkflowNode) obj);
                return;
            case 4:
                IncodeWelcome.onSyncDelayedOnboardingError((SyncDelayedOnboardingListener) this.target, (Throwable) obj);
                return;
            case 5:
                IncodeWelcome.onFinishOnboardingError((FinishOnboardingListener) this.target, (Throwable) obj);
                return;
            case 6:
                IncodeWelcome.onReportError((ReportListener) this.target, (Throwable) obj);
                return;
            case 7:
                IncodeWelcome.onUserScoreError((GetUserScoreListener) this.target, (Throwable) obj);
                return;
            default:
                // A wrong code shows up here as a ClassCastException when target is not a
                // GeolocationListener.
                IncodeWelcome.onGeolocationError((GeolocationListener) this.target, (Throwable) obj);
                return;
        }
    }
}
