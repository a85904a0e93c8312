/*
 * Routes one onboarding step result to a static IncodeWelcome handler together with the stored
 * IncodeWelcome. For variants 0 to 4 the stored target must be an OnboardingListener and the
 * argument is cast to the matching result type; any other variant treats target as an androidx
 * Consumer and passes the argument on uncast through forwardResult.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.IdInfoResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;

public final class OnboardingStepCallback implements androidx.core.util.Consumer {
    public final int variant;
    public final IncodeWelcome welcome;
    /**
     * Typed as Object because its meaning depends on variant; a wrong type shows up only as
     * ClassCastException inside accept.
     */
    public final Object target;

    public OnboardingStepCallback(IncodeWelcome incodeWelcome, Object obj, int i) {
        this.variant = i;
        this.welcome = incodeWelcome;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        IncodeWelcome incodeWelcome = this.welcome;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                IncodeWelcome.handleVideoSelfieResult(incodeWelcome, (IncodeWelcome.OnboardingListener) obj2, (VideoSelfieResult) obj);
                return;
            case 1:
                IncodeWelcome.handleCurpValidationResult(incodeWelcome, (IncodeWelcome.OnboardingListener) obj2, (CurpValidationResult) obj);
                return;
            case 2:
                IncodeWelcome.handleIdProcessResult(incodeWelcome, (IncodeWelcome.OnboardingListener) obj2, (IdProcessResult) obj);
                return;
            case 3:
                IncodeWelcome.handleIdInfoResult(incodeWelcome, (IncodeWelcome.OnboardingListener) obj2, (IdInfoResult) obj);
                return;
            case 4:
                IncodeWelcome.handleNfcScanResult(incodeWelcome, (IncodeWelcome.OnboardingListener) obj2, (NfcScanResult) obj);
                return;
            // obj is not cast here, so any value reaches forwardResult; target must still be a
            // Consumer.
            default:
                IncodeWelcome.forwardResult(incodeWelcome, (androidx.core.util.Consumer) obj2, obj);
                return;
        }
    }
}
