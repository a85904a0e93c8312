/*
 * RxJava Function that combines a DetectionData captured at construction with the item arriving on
 * the stream. Kind 0 merges it with an incoming DetectionData through mapDetectionData. Kind 1 and
 * all other kinds take a ResponseLiveness and pass it to forwardLiveness or buildLivenessPair.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;

public final class SelfiePresenterLivenessMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final SelfiePresenter presenter;
    /**
     * Fixed for the life of the mapper, so every stream step sees the detection that was current
     * when the mapper was created, not any later one.
     */
    public final FaceProcessingUtils.DetectionData data;

    /**
     * Kind is the last argument, after the detection data.
     */
    public SelfiePresenterLivenessMapper(SelfiePresenter selfiePresenter, FaceProcessingUtils.DetectionData detectionData, int i) {
        this.kind = i;
        this.presenter = selfiePresenter;
        this.data = detectionData;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        SelfiePresenter selfiePresenter = this.presenter;
        FaceProcessingUtils.DetectionData detectionData = this.data;
        switch (i) {
            case 0:
                FaceProcessingUtils.DetectionData detectionData2 = (FaceProcessingUtils.DetectionData) obj;
                // The stored data is passed first and the incoming item second.
                return SelfiePresenter.mapDetectionData(selfiePresenter, detectionData, detectionData2);
            case 1:
                ResponseLiveness responseLiveness = (ResponseLiveness) obj;
                return SelfiePresenter.forwardLiveness(selfiePresenter, detectionData, responseLiveness);
            default:
                ResponseLiveness responseLiveness2 = (ResponseLiveness) obj;
                return SelfiePresenter.buildLivenessPair(selfiePresenter, detectionData, responseLiveness2);
        }
    }
}
