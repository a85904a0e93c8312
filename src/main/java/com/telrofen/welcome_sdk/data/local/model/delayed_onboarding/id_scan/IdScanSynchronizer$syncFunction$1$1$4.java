package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan;

import kotlin.jvm.functions.Function1;

// Body of an IdScanFunction holder: applies the wrapped function to the value.
final class IdScanSynchronizer$syncFunction$1$1$4 {
    private IdScanSynchronizer$syncFunction$1$1$4() {
    }

    static Object applyPairStep(Function1 function, Object value) {
        return function.invoke(value);
    }
}
