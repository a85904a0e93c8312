/*
 * Adapts a Kotlin Function1 to the SingleConsumer and Predicate interfaces, using an integer
 * target code fixed at construction to pick which UI class's static helper receives the function
 * along with each value. accept routes the listed codes to consumer helpers across the waveform,
 * activity, antifraud, approval, consent, camera, video selfie, passport, recording and upload
 * screens. test routes to one of two Passport checks. Apart from the function and the code, the
 * instance keeps no state, so every call with the same code takes the same branch.
 */
package com.telrofen.welcome_sdk.commons.ui;

import functional.SingleConsumer;
import functional.Predicate;

import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.antifraud.AntifraudPresenter;
import com.telrofen.welcome_sdk.ui.approve.ApproveActivity;
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentPresenter;
import com.telrofen.welcome_sdk.ui.camera.CameraFragment;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Passport;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadPresenter;

import kotlin.jvm.functions.Function1;

public final class Function1Dispatcher implements SingleConsumer, Predicate {
    /**
     * Selects the branch in both accept and test; being final, it sends every call on this
     * instance to the same helper.
     */
    public final int targetId;
    /**
     * Forwarded unchanged, together with each incoming value, to whichever static helper the code
     * selects.
     */
    public final Function1 function;

    /**
     * The function comes first and the code second, the reverse of the field order.
     */
    public Function1Dispatcher(Function1 function1, int i) {
        this.targetId = i;
        this.function = function1;
    }

    @Override // functional.SingleConsumer
    public void accept(Object obj) {
        // Each case hands the function and value to one static helper and returns; no case falls
        // through, and nothing is returned to the caller.
        switch (this.targetId) {
            case 0:
                WaveformAnimationView.runCallback(this.function, obj);
                return;
            case 1:
                BaseActivity.invokeEventCallback(this.function, obj);
                return;
            case 2:
                AntifraudPresenter.invokeResultCallback(this.function, obj);
                return;
            case 3:
                AntifraudPresenter.invokeErrorCallback(this.function, obj);
                return;
            case 4:
                ApproveActivity.invokeApprovalCallback(this.function, obj);
                return;
            case 5:
                ApproveActivity.invokeStatusCallback(this.function, obj);
                return;
            case 6:
                ApproveActivity.invokeResultCallback(this.function, obj);
                return;
            case 7:
                ApproveActivity.invokeErrorCallback(this.function, obj);
                return;
            case 8:
                ApproveActivity.invokeProgressCallback(this.function, obj);
                return;
            case 9:
                ApproveActivity.invokeCompletionCallback(this.function, obj);
                return;
            case 10:
                ApproveActivity.invokeUpdateCallback(this.function, obj);
                return;
            case 11:
                BiometricConsentPresenter.invokeConsentCallback(this.function, obj);
                return;
            case 12:
                BiometricConsentPresenter.invokeErrorCallback(this.function, obj);
                return;
            case 13:
                CameraFragment.invokeFrameCallback(this.function, obj);
                return;
            case 14:
                CameraFragment.invokeResultCallback(this.function, obj);
                return;
            case 15:
                CameraFragment.invokeErrorCallback(this.function, obj);
                return;
            case 16:
                VideoSelfieActivity.invokeResultCallback(this.function, obj);
                return;
            case 17:
                VideoSelfieActivity.invokeErrorCallback(this.function, obj);
                return;
            case 18:
                Passport.invokeScanCallback(this.function, obj);
                return;
            case 19:
                Passport.invokeErrorCallback(this.function, obj);
                return;
            // Codes 20 and 21 have no case in accept; test is where code 20 is handled.
            case 22:
                VideoRecordingFragment.invokeRecordingCallback(this.function, obj);
                return;
            case 23:
                VideoRecordingFragment.invokeResultCallback(this.function, obj);
                return;
            case 24:
                VideoRecordingFragment.invokeErrorCallback(this.function, obj);
                return;
            case 25:
                VideoUploadPresenter.invokeUploadCallback(this.function, obj);
                return;
            case 26:
                VideoUploadPresenter.invokeProgressCallback(this.function, obj);
                return;
            case 27:
                VideoUploadPresenter.invokeResultCallback(this.function, obj);
                return;
            case 28:
                VideoUploadPresenter.invokeErrorCallback(this.function, obj);
                return;
            // Catches every unlisted code, including 20, 21, 29 or a negative value, and sends it
            // to the upload completion helper.
            default:
                VideoUploadPresenter.invokeCompletionCallback(this.function, obj);
                return;
        }
    }

    @Override // functional.Predicate
    public boolean test(Object obj) {
        // Only code 20 selects the scan-state check; any other code, for example 21, goes to the
        // scan-result check, and the helper's boolean is returned as is.
        switch (this.targetId) {
            case 20:
                return Passport.checkScanState(this.function, obj);
            default:
                return Passport.checkScanResult(this.function, obj);
        }
    }
}
