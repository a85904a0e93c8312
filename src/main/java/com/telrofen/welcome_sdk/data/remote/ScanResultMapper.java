/*
 * Serves as an RxJava mapping step whose behaviour is picked by an index: the early cases parse
 * server replies into flow, face and session beans, and the later ones forward to static helpers
 * on validation, QR-code, scan-step and video-conference classes, so one class covers mapping
 * steps from several screens. Each apply call casts the incoming item to the type its case expects
 * and returns the helper's result unchanged.
 */
package com.telrofen.welcome_sdk.data.remote;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;



import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferencePresenter;


// Dispatches to one of several mapping functions, chosen by functionId.
public final class ScanResultMapper implements Function {
    /**
     * 0 to 14 select a case, and any other value reaches retryWhenHandler in the default branch.
     */
    public final int functionId;

    public ScanResultMapper(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        // Each case casts obj to a different type: ResponseBody for 0 to 3, ResponseSuccess, Long,
        // ScanResult or m for the rest. A mismatch throws ClassCastException.
        switch (this.functionId) {
            case 0:
                return ResponseFlowIndexes.fromResponse((ResponseBody) obj);
            case 1:
                return ResponseAddFace.fromResponse((ResponseBody) obj);
            case 2:
                return ResponseFetchAllFlows.parse((ResponseBody) obj);
            case 3:
                return ResponseCreateSession.parse((ResponseBody) obj);
            case 4:
                // Returns the item unchanged inside a one-item Observable rather than transforming
                // it.
                return Observable.just((ResponseSuccess) obj);
            case 5:
                return ValidationActivity.mapTimerTick((Long) obj);
            case 6:
                return ValidationActivity.mapCountdownTick((Long) obj);
            case 7:
                return BaseValidationPresenter.mapMedicalDocResponse((ResponseMedicalDoc) obj);
            case 8:
                return QRCodeScanPresenter.mapQrCodeResponse((ResponseSuccess) obj);
            case 9:
                return BackId.mapScanResult((ScanResult) obj);
            case 10:
                return FrontId.mapScanResult((ScanResult) obj);
            case 11:
                // Unlike the neighbouring front and back ID cases, the selfie case calls a delay
                // helper rather than a mapper.
                return Selfie.delayScanResult((ScanResult) obj);
            case 12:
                // The only case that calls an instance method on the item itself; a null item
                // passes the cast and then throws NullPointerException here.
                return ((ResponseVideoSelfieQuestions) obj).getQuestions();
            case 13:
                // Case 13 and the default both take an Observable, the argument shape RxJava
                // passes to repeatWhen and retryWhen handlers.
                return VideoConferencePresenter.repeatWhenHandler((Observable) obj);
            case 14:
                return VideoConferencePresenter.mapAddToQueueResponse((ResponseAddToQueue) obj);
            default:
                return VideoConferencePresenter.retryWhenHandler((Observable) obj);
        }
    }
}
