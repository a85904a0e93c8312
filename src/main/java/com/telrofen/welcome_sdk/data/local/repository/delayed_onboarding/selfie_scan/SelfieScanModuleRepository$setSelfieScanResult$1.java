package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan;

import kotlin.jvm.functions.Function1;

// Body of a SelfieScanFunction holder: applies the wrapped function to the value.
final class SelfieScanModuleRepository$setSelfieScanResult$1 {
    private SelfieScanModuleRepository$setSelfieScanResult$1() {
    }

    static Object invokeFunction(Function1 function, Object value) {
        return function.invoke(value);
    }
}
