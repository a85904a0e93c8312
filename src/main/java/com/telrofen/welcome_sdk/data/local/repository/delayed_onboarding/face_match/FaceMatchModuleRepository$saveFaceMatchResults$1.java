package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match;

import kotlin.jvm.functions.Function1;

// Body of a FaceMatchFunction holder: applies the wrapped function to the value.
final class FaceMatchModuleRepository$saveFaceMatchResults$1 {
    private FaceMatchModuleRepository$saveFaceMatchResults$1() {
    }

    static Object applyFunction(Function1 function, Object value) {
        return function.invoke(value);
    }
}
