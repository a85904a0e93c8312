/*
 * Serves as both an RxJava Consumer and an RxJava Predicate for SelfiePresenter's face-detection
 * streams. As a Consumer, the kind routes detection data, delay ticks, frame lists or errors to
 * one of eight static presenter handlers. As a Predicate, test asks hasFace whether a Bitmap may
 * pass and ignores the kind entirely.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

import java.util.List;

public final class SelfiePresenterFilterCallback implements io.reactivex.functions.Consumer, io.reactivex.functions.Predicate {
    /**
     * Values 0 to 5 and 7 select named handlers; 6 and any other value reach the default branch,
     * updateFrameLogs.
     */
    public final int kind;
    public final SelfiePresenter presenter;

    public SelfiePresenterFilterCallback(SelfiePresenter selfiePresenter, int i) {
        this.kind = i;
        this.presenter = selfiePresenter;
    }

    @Override
    public void accept(Object obj) {
        int i = this.kind;
        SelfiePresenter selfiePresenter = this.presenter;
        switch (i) {
            case 0:
                SelfiePresenter.triggerCloseButton(selfiePresenter, (FaceProcessingUtils.DetectionData) obj);
                return;
            case 1:
                SelfiePresenter.applyDetectionData(selfiePresenter, (FaceProcessingUtils.DetectionData) obj);
                return;
            case 2:
                SelfiePresenter.restartAfterDelay(selfiePresenter, (Long) obj);
                return;
            case 3:
                SelfiePresenter.handleFrameList(selfiePresenter, (List) obj);
                return;
            case 4:
                SelfiePresenter.forwardError(selfiePresenter, (Throwable) obj);
                return;
            case 5:
                SelfiePresenter.reportFailure(selfiePresenter, (Throwable) obj);
                return;
            // The default label appears before case 7, but a switch matches exact case labels
            // first, so kind 7 still runs applyOnboardingIntro.
            default:
                SelfiePresenter.updateFrameLogs(selfiePresenter, (List) obj);
                return;
            case 7:
                SelfiePresenter.applyOnboardingIntro(selfiePresenter, (FaceProcessingUtils.DetectionData) obj);
                return;
        }
    }

    @Override
    public boolean test(Object obj) {
        // Returning false drops the Bitmap from a filtered stream; the cast requires the item to
        // be a Bitmap.
        return SelfiePresenter.hasFace(this.presenter, (Bitmap) obj);
    }
}
