/*
 * Dispatches an RxJava emission to one of five IncodeWelcome handlers bound to a single
 * IncodeWelcome instance, with caseIndex fixing both the handler and the type the object is cast
 * to.
 */
package com.telrofen.welcome_sdk;

import androidx.lifecycle.Lifecycle;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;

import java.util.Map;

public final class OnboardingEventConsumer2 implements io.reactivex.functions.Consumer {
    public final int caseIndex;
    public final IncodeWelcome welcome;

    public OnboardingEventConsumer2(IncodeWelcome incodeWelcome, int n) {
        this.caseIndex = n;
        this.welcome = incodeWelcome;
    }

    @Override
    public final void accept(Object object) {
        int n = this.caseIndex;
        IncodeWelcome incodeWelcome = this.welcome;
        // Indexes 0 to 2 return after their own handler; 3 breaks to the lifecycle call below and
        // expects a Lifecycle.Event; any index above 3 or below 0 takes the default Map update.
        switch (n) {
            default:
                IncodeWelcome.handleMapUpdate(incodeWelcome, (Map) object);
                return;
            case 0:
                IncodeWelcome.onFlowConfiguration(incodeWelcome, (ResponseFlowConfiguration) object);
                return;
            case 1:
                incodeWelcome.setBiometricConsentContent((ResponseConsent) object);
                return;
            case 2:
                IncodeWelcome.handleMap(incodeWelcome, (Map) object);
                return;
            case 3:
                break;
        }
        IncodeWelcome.onLifecycleEvent(incodeWelcome, (Lifecycle.Event) object);
    }
}
