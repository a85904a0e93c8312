/*
 * RxJava Function that plugs SelfiePresenter's static steps into its selfie pipeline. It turns
 * Bitmaps into detection results and maps errors, add-face responses and detection data, with the
 * kind choosing one of six steps.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;

public final class SelfiePresenterMapper implements io.reactivex.functions.Function {
    /**
     * Values 0 to 4 select named steps; every other value selects resolveBlurThreshold.
     */
    public final int kind;
    public final SelfiePresenter presenter;

    public SelfiePresenterMapper(SelfiePresenter selfiePresenter, int i) {
        this.kind = i;
        this.presenter = selfiePresenter;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        SelfiePresenter selfiePresenter = this.presenter;
        switch (i) {
            case 0:
                return SelfiePresenter.forwardDetection(selfiePresenter, (Bitmap) obj);
            case 1:
                // Kinds 0 and 1 both take a Bitmap, so swapping them still compiles but changes
                // which step runs.
                return SelfiePresenter.detectFace(selfiePresenter, (Bitmap) obj);
            case 2:
                // Expects a Throwable item, so this kind suits error-mapping operators; any other
                // item type fails the cast.
                return SelfiePresenter.mapErrorResponse(selfiePresenter, (Throwable) obj);
            case 3:
                return SelfiePresenter.observeExitConfirmation(selfiePresenter, (FaceProcessingUtils.DetectionData) obj);
            case 4:
                return SelfiePresenter.forwardAddFace(selfiePresenter, (ResponseAddFace) obj);
            default:
                return SelfiePresenter.resolveBlurThreshold(selfiePresenter, (FaceProcessingUtils.DetectionData) obj);
        }
    }
}
