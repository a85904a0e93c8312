/*
 * Adapts a Kotlin Function1 into an RxJava Function. The constructor stores the lambda and a
 * selector, and apply() hands the lambda and the incoming item to one of six static helpers chosen
 * by that selector, returning that helper's result unchanged.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class IdScanFunction implements Function {
    // selects which body apply() runs
    public final int switching_field;
    public final Function1 function;

    public IdScanFunction(Function1 function, int i) {
        this.switching_field = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 4 each reach one named helper; every other value, such as 5 or -1,
        // reaches invokeSyncFunction, so the switch itself rejects no selector.
        switch (this.switching_field) {
            case 0:
                return IdScanSynchronizer$syncFrontId$1$1.applyFrontId(this.function, obj);
            case 1:
                return IdScanSynchronizer$syncFunction$1$1$4.applyPairStep(this.function, obj);
            case 2:
                return IdScanSynchronizer.applyPairFunction(this.function, obj);
            case 3:
                return IdScanSynchronizer.applyPairFunctionChecked(this.function, obj);
            case 4:
                return IdScanSynchronizer.invokeFunctionPair(this.function, obj);
            default:
                return IdScanSynchronizer.invokeSyncFunction(this.function, obj);
        }
    }
}
