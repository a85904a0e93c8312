package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;

import io.reactivex.functions.Function;

/**
 * One mapping class for the selfie step's stream stages; type picks the Selfie handler that each
 * value goes to.
 */
public final class StepFunction implements Function {
    public final Selfie selfie;
    public final int type;

    public StepFunction(Selfie selfie, int type) {
        this.selfie = selfie;
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return Selfie.finishWithResultStatic(this.selfie, (ScanResult) obj);
            case 1:
                return Selfie.recoverFromError(this.selfie, (Throwable) obj);
            case 2:
                return Selfie.uploadFaceStatic(this.selfie, (ResponseAddFace) obj);
            case 3:
                return Selfie.onUploadFailureStatic(this.selfie, (Throwable) obj);
            case 4:
                return Selfie.showSelfieStateStatic(this.selfie, (Long) obj);
            case 5:
                return Selfie.handleDetectionStatic(this.selfie, (Something) obj);
            default:
                return Selfie.processDetectionStatic(this.selfie, (Something) obj);
        }
    }
}
