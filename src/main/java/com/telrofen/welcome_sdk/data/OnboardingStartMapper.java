/*
 * Holds a repository and three strings and, as an RxJava Function, maps a ResponseOnboardingStart
 * by passing it with those strings to a repository helper picked by kind.
 */
package com.telrofen.welcome_sdk.data;

import io.reactivex.functions.Function;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;

public final class OnboardingStartMapper implements Function {
    // Selects which repository call apply() forwards to.
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    public final IncodeWelcomeRepository repository;

    public OnboardingStartMapper(IncodeWelcomeRepository repository, String first, String second, String third, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object item) {
        // Kind 0 goes to dispatchVoiceConsent and every other value goes to
        // bridgeValuesWithStrings. Both receive first, second and third in that fixed order, so
        // swapping constructor arguments silently swaps them in the call.
        switch (this.kind) {
            case 0:
                return IncodeWelcomeRepository.dispatchVoiceConsent(this.repository, this.first, this.second, this.third, (ResponseOnboardingStart) item);
            default:
                return IncodeWelcomeRepository.bridgeValuesWithStrings(this.repository, this.first, this.second, this.third, (ResponseOnboardingStart) item);
        }
    }
}
