/*
 * Wraps one Runnable and an int selector so a single object can act as an RxJava Consumer or
 * Predicate. Each call casts its argument and hands it, with the Runnable, to a static method on
 * QRCodeScanActivity, CameraActivity, Selfie, BackId or FrontId. The selector is fixed at
 * construction and is read by both accept and test, so one instance answers both through the same
 * switch value.
 */
package com.telrofen.welcome_sdk.ui.camera;

import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;

import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;

public final class CameraActionConsumer
implements Consumer,
Predicate {
    // Chooses which callback or check runs.
    public final int selector;
    public final Runnable task;

    public CameraActionConsumer(int selector, Runnable runnable) {
        this.selector = selector;
        this.task = runnable;
    }

    /**
     * Selector 1 goes to runOnTick and 0 falls through the empty case to onActionError with a
     * Throwable. Any other value, such as 2, takes the default branch, and a non-Long argument
     * there throws ClassCastException.
     */
    @Override
    public void accept(Object object) {
        int selector = this.selector;
        Runnable runnable = this.task;
        switch (selector) {
            default: {
                QRCodeScanActivity.runAfterDelay(runnable, (Long)object);
                return;
            }
            case 1: {
                QRCodeScanActivity.runOnTick(runnable, (Long)object);
                return;
            }
            case 0: 
        }
        CameraActivity.onActionError(runnable, (Throwable)object);
    }

    /**
     * Values 3 to 6 each pick their own check, and 7 falls through to checkScanResultStatic. Every
     * other value, including 0 and 1 used by accept, reaches runIfEmptyStatic with a Something
     * cast.
     */
    @Override
    public boolean test(Object object) {
        int selector = this.selector;
        Runnable runnable = this.task;
        switch (selector) {
            default: {
                return Selfie.runIfEmptyStatic(runnable, (Something)object);
            }
            case 3: {
                return BackId.checkSomething(runnable, (Something)object);
            }
            case 4: {
                return BackId.checkScanResult(runnable, (ScanResult)object);
            }
            case 5: {
                return FrontId.isScanResultValid(runnable, (ScanResult)object);
            }
            case 6: {
                return FrontId.isSomethingValid(runnable, (Something)object);
            }
            case 7: 
        }
        return Selfie.checkScanResultStatic(runnable, (ScanResult)object);
    }
}
