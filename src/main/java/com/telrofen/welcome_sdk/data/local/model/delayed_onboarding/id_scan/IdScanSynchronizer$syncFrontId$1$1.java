package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan;

import kotlin.jvm.functions.Function1;

// Body of an IdScanFunction holder: applies the wrapped function to the value.
final class IdScanSynchronizer$syncFrontId$1$1 {
    private IdScanSynchronizer$syncFrontId$1$1() {
    }

    static Object applyFrontId(Function1 function, Object value) {
        return function.invoke(value);
    }
}
