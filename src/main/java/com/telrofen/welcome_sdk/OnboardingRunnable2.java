/*
 * Runs a completion step with no input. Code 0 calls DelayedOnboardingHandler.onCompleted with
 * target as the handler, and every other code calls IncodeWelcome.onActionCompleted with target as
 * the IncodeWelcome instance.
 */
package com.telrofen.welcome_sdk;

import functional.Action;

public final class OnboardingRunnable2 implements Action {

    public final int switching_field;
    public final Object target;

    public OnboardingRunnable2(int type, Object target) {
        this.switching_field = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                DelayedOnboardingHandler.onCompleted((DelayedOnboardingHandler) this.target);
                return;
            default:
                IncodeWelcome.onActionCompleted((IncodeWelcome) this.target);
                return;
        }
    }
}
