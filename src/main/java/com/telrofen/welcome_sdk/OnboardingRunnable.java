/*
 * Runs one no-argument callback on the stored listener as a Runnable: variant 0 calls
 * onUserConsentCompleted, 1 calls onConferenceEnded, and any other value calls onIntroCompleted.
 */
package com.telrofen.welcome_sdk;

public final class OnboardingRunnable implements Runnable {
    public final int variant;
    public final IncodeWelcome.OnboardingListener listener;

    public OnboardingRunnable(IncodeWelcome.OnboardingListener onboardingListener, int i) {
        this.variant = i;
        this.listener = onboardingListener;
    }

    @Override
    public final void run() {
        int i = this.variant;
        IncodeWelcome.OnboardingListener onboardingListener = this.listener;
        switch (i) {
            case 0:
                onboardingListener.onUserConsentCompleted();
                return;
            case 1:
                onboardingListener.onConferenceEnded();
                return;
            // Covers every variant except 0 and 1, such as 2 or -1.
            default:
                onboardingListener.onIntroCompleted();
                return;
        }
    }
}
