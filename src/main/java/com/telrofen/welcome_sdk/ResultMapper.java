/*
 * Maps session-related emissions through IncodeWelcome static methods that also receive the stored
 * IncodeWelcome and SessionConfig, with caseIndex choosing among four mappings.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.Observable;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class ResultMapper implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final IncodeWelcome welcome;
    public final SessionConfig config;

    public ResultMapper(IncodeWelcome incodeWelcome, SessionConfig sessionConfig, int n) {
        this.caseIndex = n;
        this.welcome = incodeWelcome;
        this.config = sessionConfig;
    }

    @Override
    public final Object apply(Object object) {
        int n = this.caseIndex;
        IncodeWelcome incodeWelcome = this.welcome;
        SessionConfig sessionConfig = this.config;
        // Index 0 breaks to mapSessionValue below; 1 expects an Observable and any index outside 0
        // to 2 expects a ResponseOnboardingStart, while 2 and 0 pass the object uncast.
        switch (n) {
            default:
                return IncodeWelcome.mapOnboardingStart(incodeWelcome, sessionConfig, (ResponseOnboardingStart) object);
            case 1:
                return IncodeWelcome.mapSessionItem(incodeWelcome, sessionConfig, (Observable) object);
            case 2:
                return IncodeWelcome.mapSessionResult(incodeWelcome, sessionConfig, object);
            case 0:
                break;
        }
        return IncodeWelcome.mapSessionValue(incodeWelcome, sessionConfig, object);
    }
}
