/*
 * RxJava Function that lets SelfieActivity use its static transform methods as stream operators.
 * The kind picks one of five transforms, and the object it returns becomes the next item
 * downstream.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public final class SelfieActivityResultMapper implements io.reactivex.functions.Function {
    /**
     * Values 0 to 3 select a named transform; every other value, including negatives, selects
     * transformValue.
     */
    public final int kind;
    public final SelfieActivity activity;

    public SelfieActivityResultMapper(SelfieActivity selfieActivity, int i) {
        this.kind = i;
        this.activity = selfieActivity;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        SelfieActivity selfieActivity = this.activity;
        switch (i) {
            case 0:
                // Each branch returns directly, so only one transform runs per item.
                return SelfieActivity.transformEvent(selfieActivity, obj);
            case 1:
                return SelfieActivity.transformResult(selfieActivity, obj);
            case 2:
                return SelfieActivity.transformSignal(selfieActivity, obj);
            case 3:
                return SelfieActivity.transformState(selfieActivity, obj);
            default:
                return SelfieActivity.transformValue(selfieActivity, obj);
        }
    }
}
