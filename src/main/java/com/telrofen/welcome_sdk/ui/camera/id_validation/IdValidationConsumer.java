package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.functions.Consumer;

/** Hands the ideal capture environment test's result to the validation screen's transition listener. */
public final class IdValidationConsumer implements Consumer<Integer> {
    public final int kind;
    public final Object target;

    public IdValidationConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Integer result) {
        ValidationActivity$1.dispatchCaptureEnvironmentResult((ValidationActivity$1) target, result);
    }
}
