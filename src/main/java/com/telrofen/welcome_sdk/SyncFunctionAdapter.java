/*
 * Adapts a Kotlin Function1 to the Mapper interface so it can serve as a mapping step. apply
 * passes the function and the incoming value to a static helper chosen by the integer code and
 * returns that helper's result unchanged.
 */
package com.telrofen.welcome_sdk;

import kotlin.jvm.functions.Function1;

import functional.Mapper;

public final class SyncFunctionAdapter implements Mapper {
    public final Function1 function;
    /**
     * Codes 0 to 6 pick helpers on the nested SyncDelayedOnboardingHandler$ classes, 7 and 8 pick
     * helpers on DelayedOnboardingHandler, and 9 onwards pick helpers on
     * SyncDelayedOnboardingHandler.
     */
    public final int switching_field;

    public SyncFunctionAdapter(Function1 function, int type) {
        this.switching_field = type;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The function is never called here directly; whether and how it is applied is left to the
        // chosen helper.
        switch (this.switching_field) {
            case 0:
                return SyncDelayedOnboardingHandler$getModuleSynchronizer$1$5.getMinimalProgress(this.function, obj);
            case 1:
                return SyncDelayedOnboardingHandler$sync$2.toCompletableBridge(this.function, obj);
            case 2:
                return SyncDelayedOnboardingHandler$sync$2$1.invokeCheckedEntry(this.function, obj);
            case 3:
                return SyncDelayedOnboardingHandler$sync$2$1.invokeFunctionEntry(this.function, obj);
            case 4:
                return SyncDelayedOnboardingHandler$sync$2$1$2.invokeFunctionEntry(this.function, obj);
            case 5:
                return SyncDelayedOnboardingHandler$sync$2$1$2$1.invokeFunctionEntry(this.function, obj);
            case 6:
                return SyncDelayedOnboardingHandler$sync$2$1$2$1$2.invokeFunctionEntry(this.function, obj);
            case 7:
                return DelayedOnboardingHandler.mapValue(this.function, obj);
            case 8:
                return DelayedOnboardingHandler.convertValue(this.function, obj);
            case 9:
                return SyncDelayedOnboardingHandler.mapValue(this.function, obj);
            case 10:
                return SyncDelayedOnboardingHandler.transformValue(this.function, obj);
            case 11:
                return SyncDelayedOnboardingHandler.convertValue(this.function, obj);
            case 12:
                return SyncDelayedOnboardingHandler.computeValue(this.function, obj);
            case 13:
                return SyncDelayedOnboardingHandler.resolveValue(this.function, obj);
            case 14:
                return SyncDelayedOnboardingHandler.projectValue(this.function, obj);
            case 15:
                return SyncDelayedOnboardingHandler.deriveValue(this.function, obj);
            case 16:
                return SyncDelayedOnboardingHandler.evaluateValue(this.function, obj);
            // Code 17 and every value outside 0 to 16, negative ones included, end up in
            // translateValue, so an out-of-range code does not throw here.
            default:
                return SyncDelayedOnboardingHandler.translateValue(this.function, obj);
        }
    }
}
