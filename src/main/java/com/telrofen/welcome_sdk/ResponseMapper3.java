/*
 * Acts as an RxJava Function whose caseIndex selects one of nine IncodeWelcome mapping methods,
 * each given the stored IncodeWelcome instance and the emitted object, and returns whatever that
 * method returns.
 */
package com.telrofen.welcome_sdk;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult;

public final class ResponseMapper3 implements io.reactivex.functions.Function {
    /**
     * Fixed at construction; values 0 to 7 each have their own mapping, and any other value maps a
     * geolocation result.
     */
    public final int caseIndex;
    public final IncodeWelcome welcome;

    public ResponseMapper3(IncodeWelcome incodeWelcome, int n) {
        this.caseIndex = n;
        this.welcome = incodeWelcome;
    }

    @Override
    public final Object apply(Object object) {
        IncodeWelcome incodeWelcome;
        int n = this.caseIndex;
        incodeWelcome = this.welcome;

        // Index 0 breaks to mapResult below; 1 and 3 pass the object uncast, while 2, 4, 5, 6 and
        // 7 cast it to their response or result type, so an object of another type throws
        // ClassCastException.
        switch (n) {
            default:
                return IncodeWelcome.mapGeolocationResult(incodeWelcome, (OnDeviceGeolocationResult) object);
            case 1:
                return IncodeWelcome.mapResponse(incodeWelcome, object);
            case 2:
                return IncodeWelcome.mapDeviceFingerprint(incodeWelcome, (ResponseDeviceFingerprint) object);
            case 3:
                return IncodeWelcome.mapValue(incodeWelcome, object);
            case 4:
                return IncodeWelcome.mapStartedOnboarding(incodeWelcome, (ResponseOnboardingStart) object);
            case 5:
                return IncodeWelcome.mapOcrData(incodeWelcome, (ResponseOCRData) object);
            case 6:
                return IncodeWelcome.mapFinishOnboarding(incodeWelcome, (ResponseFinishOnboarding) object);
            case 7:
                return IncodeWelcome.mapIdScanResult(incodeWelcome, (IdScanResult) object);
            case 0:
                break;
        }
        return IncodeWelcome.mapResult(incodeWelcome, object);
    }
}
