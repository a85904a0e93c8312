/*
 * Adapts a Kotlin Function1 to an RxJava Function so one class can serve several stream steps: the
 * constructor fixes a helper index and the wrapped lambda, and each apply call hands both the
 * lambda and the incoming item to the helper that index selects.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

// Dispatches to one of several repository helpers, chosen by functionId.
public final class SelfieScanFunction implements Function {
    /**
     * Index of the helper; 0 to 4 pick a named helper, and any other value, negative included,
     * falls through to invokeBuild.
     */
    public final int functionId;
    public final Function1 function;

    public SelfieScanFunction(Function1 function, int functionId) {
        this.functionId = functionId;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.functionId) {
            case 0:
                return SelfieScanModuleRepository$setSelfieScanResult$1.invokeFunction(this.function, obj);
            case 1:
                return SelfieScanModuleRepository.invokeMaybe(this.function, obj);
            case 2:
                return SelfieScanModuleRepository.invokeSingle(this.function, obj);
            case 3:
                return SelfieScanModuleRepository.invokeK(this.function, obj);
            case 4:
                return SelfieScanModuleRepository.invokeKSingle(this.function, obj);
            default:
                return SelfieScanModuleRepository.invokeBuild(this.function, obj);
        }
    }
}
