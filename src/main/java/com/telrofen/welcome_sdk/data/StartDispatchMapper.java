/*
 * Wraps a repository and a single string as an RxJava Function. It forwards each
 * ResponseOnboardingStart, together with that string, to one of eleven repository helpers selected
 * by kind. Every branch casts the item to the same type, so a wrong kind never fails on the cast;
 * it just calls a different helper with the same arguments.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class StartDispatchMapper implements Function {
    // Selects which repository call apply() forwards to.
    public final int kind;
    /**
     * Passed unchanged as the second argument of every helper call.
     */
    public final String text;
    public final IncodeWelcomeRepository repository;

    public StartDispatchMapper(IncodeWelcomeRepository repository, String text, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.text = text;
    }

    @Override
    public final Object apply(Object item) {
        // Kinds 0 through 9 each map to their own helper, while 10 and every other value,
        // including negatives, go to dispatchBuildString. For example, kind 5 calls
        // bridgeGetSpoofThreshold and kind 42 calls dispatchBuildString.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.bridgeGetIdGlareThreshold(this.repository, this.text, (ResponseOnboardingStart) item);
            case 1:
                return IncodeWelcomeRepository.dispatchStringFlow(this.repository, this.text, (ResponseOnboardingStart) item);
            case 2:
                return IncodeWelcomeRepository.dispatchStringValues(this.repository, this.text, (ResponseOnboardingStart) item);
            case 3:
                return IncodeWelcomeRepository.dispatchCommonConfig(this.repository, this.text, (ResponseOnboardingStart) item);
            case 4:
                return IncodeWelcomeRepository.dispatchRecognition(this.repository, this.text, (ResponseOnboardingStart) item);
            case 5:
                return IncodeWelcomeRepository.bridgeGetSpoofThreshold(this.repository, this.text, (ResponseOnboardingStart) item);
            case 6:
                return IncodeWelcomeRepository.dispatchFetchByName(this.repository, this.text, (ResponseOnboardingStart) item);
            case 7:
                return IncodeWelcomeRepository.dispatchGetByString(this.repository, this.text, (ResponseOnboardingStart) item);
            case 8:
                return IncodeWelcomeRepository.dispatchMaskThreshold(this.repository, this.text, (ResponseOnboardingStart) item);
            case 9:
                return IncodeWelcomeRepository.dispatchStringRequest(this.repository, this.text, (ResponseOnboardingStart) item);
            default:
                return IncodeWelcomeRepository.dispatchBuildString(this.repository, this.text, (ResponseOnboardingStart) item);
        }
    }
}
