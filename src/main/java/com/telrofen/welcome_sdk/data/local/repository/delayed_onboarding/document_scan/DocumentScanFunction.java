/*
 * Adapts a Kotlin Function1 into an RxJava Function. It forwards the stored lambda and each
 * incoming item to one of six static helpers, on DocumentScanModuleRepository or one related
 * class, chosen by the selector passed at construction.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class DocumentScanFunction implements Function {
    // selects which body apply() runs
    public final int switching_field;
    public final Function1 function;

    public DocumentScanFunction(Function1 function, int i) {
        this.switching_field = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 4 each map to one helper; any other value, such as 5 or -1, reaches
        // invokeCompletableMapper instead of throwing.
        switch (this.switching_field) {
            case 0:
                return DocumentScanModuleRepository$saveDocumentScanResult$1.applyFunction(this.function, obj);
            case 1:
                return DocumentScanModuleRepository.invokeResultMapper(this.function, obj);
            case 2:
                return DocumentScanModuleRepository.invokeEntityMapper(this.function, obj);
            case 3:
                return DocumentScanModuleRepository.invokeSaveMapper(this.function, obj);
            case 4:
                return DocumentScanModuleRepository.invokeInsertMapper(this.function, obj);
            default:
                return DocumentScanModuleRepository.invokeCompletableMapper(this.function, obj);
        }
    }
}
