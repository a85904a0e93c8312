/*
 * RxJava Consumer that applies stream results to a SelfiePresenter together with the DetectionData
 * fixed at construction. Kind 0 and the default branch both take a kotlin Triple and send it to
 * applyTriple or forwardTriple. Kind 1 takes a ResponseAddFace and sends it to applyFaceInfo.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;

import kotlin.Triple;

public final class SelfiePresenterTripleCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final SelfiePresenter presenter;
    /**
     * Captured once, so every item this consumer handles is paired with the same detection.
     */
    public final FaceProcessingUtils.DetectionData data;

    public SelfiePresenterTripleCallback(SelfiePresenter selfiePresenter, FaceProcessingUtils.DetectionData detectionData, int i) {
        this.kind = i;
        this.presenter = selfiePresenter;
        this.data = detectionData;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        SelfiePresenter selfiePresenter = this.presenter;
        FaceProcessingUtils.DetectionData detectionData = this.data;
        switch (i) {
            case 0:
                // The raw Triple is passed through without any check on its element types.
                Triple triple = (Triple) obj;
                SelfiePresenter.applyTriple(selfiePresenter, detectionData, triple);
                return;
            case 1:
                ResponseAddFace responseAddFace = (ResponseAddFace) obj;
                SelfiePresenter.applyFaceInfo(selfiePresenter, detectionData, responseAddFace);
                return;
            default:
                Triple triple2 = (Triple) obj;
                SelfiePresenter.forwardTriple(selfiePresenter, detectionData, triple2);
                return;
        }
    }
}
