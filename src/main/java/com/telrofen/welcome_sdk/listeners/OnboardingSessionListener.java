package com.telrofen.welcome_sdk.listeners;

/** Told when an onboarding session is created; cancel and error have empty defaults. */
public interface OnboardingSessionListener extends BaseListener {
    void onOnboardingSessionCreated(String token, String interviewId, String region);

    default void onUserCancelled() {
    }

    @Override
    default void onError(Throwable error) {
    }
}
