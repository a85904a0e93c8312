/*
 * Defers one of two pieces of work to call(), so the work runs on whichever thread invokes the
 * Callable. The integer code picks which work runs, and target and argument are cast to the types
 * that work needs.
 */
package com.telrofen.welcome_sdk;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;

import java.util.concurrent.Callable;

public final class DelayedOnboardingCallable implements Callable {
    public final Object target;
    public final Object argument;
    public final int switching_field;

    public DelayedOnboardingCallable(int type, Object target, Object argument) {
        this.switching_field = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.switching_field) {
            case 0:
                return SyncDelayedOnboardingHandler.buildHandlerFlowEntry((SyncDelayedOnboardingHandler) this.target, (DelayedOnboardingEntity) this.argument);
            default:
                // Every code other than 0 takes this branch, with target as the Bitmap and
                // argument as the handler.
                return DelayedOnboardingHandler.processBitmap((Bitmap) this.target, (DelayedOnboardingHandler) this.argument);
        }
    }
}
