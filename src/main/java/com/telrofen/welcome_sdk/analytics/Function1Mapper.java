/*
 * Turns a Function1 into a Mapper: apply passes the function and the incoming value to one of four
 * ExternalEventTracker methods, chosen by kind, and returns that method's result as it is.
 */
package com.telrofen.welcome_sdk.analytics;

import functional.Mapper;

import kotlin.jvm.functions.Function1;

public final class Function1Mapper implements Mapper {
    public final Function1 function;
    public final int kind;

    public Function1Mapper(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // functional.Mapper
    public final Object apply(Object obj) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return ExternalEventTracker$onQuickShotSuccess$1.applyWith(function1, obj);
            case 1:
                return ExternalEventTracker.mapWithFunction(function1, obj);
            case 2:
                return ExternalEventTracker.transformWithFunction(function1, obj);
            // Kinds other than 0, 1 and 2 fall through to convertWithFunction.
            default:
                return ExternalEventTracker.convertWithFunction(function1, obj);
        }
    }
}
