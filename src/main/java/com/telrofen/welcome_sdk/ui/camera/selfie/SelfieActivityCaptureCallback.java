/*
 * Either forwards an RxJava item to SelfieActivity.handleIndexedEvent with its stored index, or,
 * through the H.a_2 interface, handles a camera TotalCaptureResult for a t_2 step. What target
 * holds depends on which interface the caller uses.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import D.f0_2;

import android.hardware.camera2.TotalCaptureResult;

import app.dispatch2.b_2;

import x.t_2;

public final class SelfieActivityCaptureCallback implements io.reactivex.functions.Consumer, H.a_2 {
    public final Object target;
    public final int kind;

    public SelfieActivityCaptureCallback(int i, Object obj) {
        this.target = obj;
        this.kind = i;
    }

    @Override
    public void accept(Object obj) {
        // The cast succeeds only when this instance was built with a SelfieActivity as its target.
        SelfieActivity.handleIndexedEvent((SelfieActivity) this.target, this.kind, obj);
    }

    // Used with a camera capture step: here the target is that step, not the activity.
    @Override
    public b_2 apply(Object obj) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        t_2 step = (t_2) this.target;
        // When f0_2.f accepts the kind and the result, the step's f is set to t_2.j before the
        // result is passed on through step.h.
        if (f0_2.f(this.kind, totalCaptureResult)) {
            step.f = t_2.j;
        }
        return step.h.a(totalCaptureResult);
    }
}
