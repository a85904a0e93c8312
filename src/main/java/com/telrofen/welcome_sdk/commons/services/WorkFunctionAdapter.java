/*
 * Adapts one of three fixed operations to the Mapper interface, choosing the operation by the kind
 * set at construction. Kinds 0 and 1 cast the stored target to Function1 and pass it, with the
 * input, to a static helper on a worker class. Any other kind treats the target as a List and the
 * input as a Throwable and hands both to a failure handler.
 */
package com.telrofen.welcome_sdk.commons.services;

import functional.Mapper;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WorkFunctionAdapter implements Mapper {
    public final int kind;
    public final Object target;

    public WorkFunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return SyncDelayedOnboardingWorker$createWork$1$2.invokeFunction((Function1) this.target, obj);
            case 1:
                return SyncDelayedOnboardingWorker.applyFunction((Function1) this.target, obj);
            // Every kind other than 0 and 1 ends here, so a target that is not a List, or an input
            // that is not a Throwable, throws ClassCastException.
            default:
                return SyncDelayedOnboardingWorker$createWork$1$2.handleFailure((List) this.target, (Throwable) obj);
        }
    }
}
