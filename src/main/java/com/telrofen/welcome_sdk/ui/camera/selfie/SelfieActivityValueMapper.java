/*
 * Function that maps an RxJava item through SelfieActivity with a fixed int res. Kind 0 calls
 * mapWithResource; every other kind calls mapResultWithResource.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public final class SelfieActivityValueMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final SelfieActivity activity;
    public final int res;

    /**
     * The first int becomes res and the second becomes kind, the reverse of field order. For
     * example, new SelfieActivityValueMapper(a, 5, 0) maps each item with res 5 through
     * mapWithResource.
     */
    public SelfieActivityValueMapper(SelfieActivity selfieActivity, int i, int i2) {
        this.kind = i2;
        this.activity = selfieActivity;
        this.res = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        SelfieActivity selfieActivity = this.activity;
        int i2 = this.res;
        switch (i) {
            case 0:
                return SelfieActivity.mapWithResource(selfieActivity, i2, obj);
            default:
                return SelfieActivity.mapResultWithResource(selfieActivity, i2, obj);
        }
    }
}
