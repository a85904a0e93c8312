/*
 * Wraps one of three session tasks as a Callable so it runs only when call() is invoked; caseIndex
 * picks the task and the stored argument is cast to that task's input type.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;

import java.util.List;
import java.util.concurrent.Callable;

public final class SessionCallable implements Callable {
    public final int caseIndex;
    public final Object argument;

    public SessionCallable(int n, Object object) {
        this.caseIndex = n;
        this.argument = object;
    }

    @Override
    public final Object call() {
        int n = this.caseIndex;
        Object object = this.argument;
        // Index 0 prepares a session from a SessionConfig, 1 processes a ResponseFinishOnboarding,
        // and any other index syncs a List of onboardings.
        switch (n) {
            default:
                return SyncDelayedOnboardingHandler.syncOnboardings((List) object);
            case 1:
                return IncodeWelcome.processFinishOnboarding((ResponseFinishOnboarding) object);
            case 0:
                break;
        }
        return IncodeWelcome.prepareSession((SessionConfig) object);
    }
}
