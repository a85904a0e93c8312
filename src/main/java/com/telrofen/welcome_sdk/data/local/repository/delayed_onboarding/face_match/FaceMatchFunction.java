/*
 * Wraps a Kotlin Function1 as an RxJava Function. It hands the stored lambda and each incoming
 * item to one of six static helpers on FaceMatchModuleRepository or a related class, picked by the
 * selector set at construction.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class FaceMatchFunction implements Function {
    // selects which body apply() runs
    public final int switching_field;
    public final Function1 function;

    public FaceMatchFunction(Function1 function, int i) {
        this.switching_field = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 4 reach named helpers; every other value, such as 5 or -1, reaches
        // invokeCompletableMapper, so the switch rejects no selector.
        switch (this.switching_field) {
            case 0:
                return FaceMatchModuleRepository$saveFaceMatchResults$1.applyFunction(this.function, obj);
            case 1:
                return FaceMatchModuleRepository.invokeResultMapper(this.function, obj);
            case 2:
                return FaceMatchModuleRepository.invokeEntityMapper(this.function, obj);
            case 3:
                return FaceMatchModuleRepository.invokeSaveMapper(this.function, obj);
            case 4:
                return FaceMatchModuleRepository.invokeInsertMapper(this.function, obj);
            default:
                return FaceMatchModuleRepository.invokeCompletableMapper(this.function, obj);
        }
    }
}
