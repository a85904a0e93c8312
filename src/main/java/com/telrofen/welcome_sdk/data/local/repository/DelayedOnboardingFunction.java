/*
 * Adapts a Kotlin Function1 into an RxJava Function. apply() forwards the stored lambda and the
 * incoming item to one of twelve static helpers, picked by the selector given at construction. It
 * returns that helper's result as is.
 */
package com.telrofen.welcome_sdk.data.local.repository;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

public final class DelayedOnboardingFunction implements Function {
    // selects which body apply() runs
    public final int switching_field;
    /**
     * apply() never invokes this lambda directly; it only passes it on to whichever helper the
     * selector chooses.
     */
    public final Function1 function;

    public DelayedOnboardingFunction(Function1 function, int i) {
        this.switching_field = i;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Selectors 0 to 2 go to helpers on the document, ID scan and selfie scan deletion
        // classes, and 3 to 10 go to DelayedOnboardingRepository mapping helpers. Any other value,
        // including 11 or a negative number, reaches mapEntity.
        switch (this.switching_field) {
            case 0:
                return DelayedOnboardingRepository$deleteDocumentsRemovePathFromDb$1.invokeSingleOf(this.function, obj);
            case 1:
                return DelayedOnboardingRepository$deleteIdScanImagesAndRemovePathFromDb$1.invokeSingleOf(this.function, obj);
            case 2:
                return DelayedOnboardingRepository$deleteSelfieScanImagesAndRemovePathFromDb$1.invokeSingleOf(this.function, obj);
            case 3:
                return DelayedOnboardingRepository.mapSingle(this.function, obj);
            case 4:
                return DelayedOnboardingRepository.mapCompletableValue(this.function, obj);
            case 5:
                return DelayedOnboardingRepository.mapIdCompletable(this.function, obj);
            case 6:
                return DelayedOnboardingRepository.mapCompletable(this.function, obj);
            case 7:
                return DelayedOnboardingRepository.mapMaskCompletable(this.function, obj);
            case 8:
                return DelayedOnboardingRepository.mapSpoofCompletable(this.function, obj);
            case 9:
                return DelayedOnboardingRepository.mapSelfieCompletable(this.function, obj);
            case 10:
                return DelayedOnboardingRepository.mapRecognitionCompletable(this.function, obj);
            default:
                return DelayedOnboardingRepository.mapEntity(this.function, obj);
        }
    }
}
