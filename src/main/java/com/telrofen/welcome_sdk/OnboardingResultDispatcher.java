/*
 * Delivers one onboarding value to the stored listener, with variant choosing which listener
 * method runs and what the argument is cast to. Variants 0 to 18 each map to a single callback,
 * and every value outside that range falls to onGovernmentValidationCompleted. One instance always
 * calls the same method, so each callback needs its own instance.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.AntifraudResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.CaptchaResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.EKYBResult;
import com.telrofen.welcome_sdk.results.EKYCResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GlobalWatchlistResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;

public final class OnboardingResultDispatcher implements androidx.core.util.Consumer {
    /**
     * Selects the listener method; for example 5 makes accept cast its argument to
     * GeolocationResult and call onGeolocationFetched.
     */
    public final int variant;
    public final IncodeWelcome.OnboardingListener listener;

    public OnboardingResultDispatcher(IncodeWelcome.OnboardingListener onboardingListener, int i) {
        this.variant = i;
        this.listener = onboardingListener;
    }

    /**
     * The argument must match the type the current variant casts to, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        int i = this.variant;
        IncodeWelcome.OnboardingListener onboardingListener = this.listener;
        switch (i) {
            case 0:
                // Unboxing throws NullPointerException if obj is null; a non-Boolean fails the
                // cast.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                onboardingListener.onTaxIdValidationCompleted(booleanValue);
                return;
            case 1:
                // Result objects go to the listener as they are after the cast; no null check is
                // made here.
                onboardingListener.onSignatureCollected((SignatureFormResult) obj);
                return;
            case 2:
                onboardingListener.onResultsShown((UserScoreResult) obj);
                return;
            case 3:
                onboardingListener.onApproveCompleted((ApproveResult) obj);
                return;
            case 4:
                onboardingListener.onCaptchaCollected((CaptchaResult) obj);
                return;
            case 5:
                onboardingListener.onGeolocationFetched((GeolocationResult) obj);
                return;
            case 6:
                // Unlike the cases around it, this one takes a Throwable rather than a result
                // object.
                onboardingListener.onGeolocationUnavailable((Throwable) obj);
                return;
            case 7:
                onboardingListener.onAddEmailCompleted((EmailAddressResult) obj);
                return;
            case 8:
                onboardingListener.onAddNameCompleted((NameResult) obj);
                return;
            case 9:
                onboardingListener.onAESCompleted((AESResult) obj);
                return;
            case 10:
                onboardingListener.onCustomWatchlistProcessed((CustomWatchlistResult) obj);
                return;
            case 11:
                onboardingListener.onGlobalWatchlistProcessed((GlobalWatchlistResult) obj);
                return;
            case 12:
                onboardingListener.onMachineLearningConsentCompleted((MachineLearningConsentResult) obj);
                return;
            case 13:
                onboardingListener.onAddPhoneCompleted((PhoneNumberResult) obj);
                return;
            case 14:
                onboardingListener.onEKYBChecksCompleted((EKYBResult) obj);
                return;
            case 15:
                onboardingListener.onEKYCChecksCompleted((EKYCResult) obj);
                return;
            case 16:
                onboardingListener.onAntifraudCompleted((AntifraudResult) obj);
                return;
            case 17:
                onboardingListener.onDynamicFormsCompleted((DynamicFormsResult) obj);
                return;
            case 18:
                onboardingListener.onQRScanCompleted((QRScanResult) obj);
                return;
            // Reached by any variant other than 0 to 18, for example 19 or -1, and unboxes a
            // Boolean like case 0.
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                onboardingListener.onGovernmentValidationCompleted(booleanValue2);
                return;
        }
    }
}
