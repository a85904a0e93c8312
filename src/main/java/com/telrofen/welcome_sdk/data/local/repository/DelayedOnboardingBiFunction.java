/*
 * Adapts a Kotlin Function2 into an RxJava BiFunction, passing the stored lambda plus both
 * incoming items to one of two DelayedOnboardingRepository static helpers.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import kotlin.jvm.functions.Function2;

public final class DelayedOnboardingBiFunction implements io.reactivex.functions.BiFunction {
    // selects which body h() runs
    public final int switching_field;
    public final Function2 function;

    public DelayedOnboardingBiFunction(Function2 function, int i) {
        this.switching_field = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Only selector 0 reaches mapPair; any other value, such as 1 or -1, uses invokePair.
        switch (this.switching_field) {
            case 0:
                return DelayedOnboardingRepository.mapPair(this.function, obj, obj2);
            default:
                return DelayedOnboardingRepository.invokePair(this.function, obj, obj2);
        }
    }
}
