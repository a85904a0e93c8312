package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import kotlin.jvm.functions.Function1;

// Body of a DocumentScanFunction holder: applies the wrapped function to the value.
final class DocumentScanModuleRepository$saveDocumentScanResult$1 {
    private DocumentScanModuleRepository$saveDocumentScanResult$1() {
    }

    static Object applyFunction(Function1 function, Object value) {
        return function.invoke(value);
    }
}
