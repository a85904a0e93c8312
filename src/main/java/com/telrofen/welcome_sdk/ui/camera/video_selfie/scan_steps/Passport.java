package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.resources.StringResources;

import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;

/**
 * Shows the passport to the camera, in place of the two sides of an ID; the frame is compared with
 * the passport scanned earlier.
 */
public class Passport extends IScanStep {

    private final VideoRecordingContract.View view;

    private final CameraPresenter presenter;

    private final IncodeWelcomeRepository repository;

    private final int cameraFacing;

    private boolean complete;

    public Passport(VideoRecordingContract.View view, CameraPresenter cameraPresenter, IncodeWelcomeRepository incodeWelcomeRepository, int cameraFacing, int assetId) {
        super(assetId, view);
        this.view = view;
        presenter = cameraPresenter;
        repository = incodeWelcomeRepository;
        this.cameraFacing = cameraFacing;
    }

    @Override
    public void start() {
        complete = false;
        view.showPassportOverlay();
        view.setIdFrameVisible(IdScan.IdType.PASSPORT, true, cameraFacing);
        view.setIdFrameColor(IdScan.IdType.PASSPORT, UiState.NEUTRAL, cameraFacing);
        view.setFeedbackIdVisible(true, cameraFacing);
    }

    @Override
    public void cleanup(Runnable runnable) {
        view.setFeedbackIdVisible(false, cameraFacing);
        view.setIdFrameVisible(IdScan.IdType.PASSPORT, false, cameraFacing);
        view.hidePassportOverlay();
        if (runnable != null) {
            runnable.run();
        }
    }

    // The whole frame is sent: there is no passport detector here to narrow it down.
    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint facePositionConstraint, Runnable runnable) {
        Rect frame = bitmap != null ? new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()) : null;
        PassportFindAndProcessCheck check = new PassportFindAndProcessCheck(runnable);
        PassportScanResultHandler handler = new PassportScanResultHandler(runnable);
        return Observable.just(Something.from(bitmap, frame, ValidationState.PASSPORT_DETECTED))
                .filter(check::invoke)
                .observeOn(presenter.getDetectionScheduler())
                .flatMap(something -> repository.videoSelfieCompareFrontId(BitmapUtils.getBase64FromBitmap(something.first))
                        .map(this::onCompareResult))
                .doOnError(PassportErrorLogger.INSTANCE::invoke)
                .onErrorReturnItem(ScanResult.FAILED)
                .flatMap(PassportScanResultDelay.INSTANCE::invoke)
                .filter(handler::invoke);
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean processesFrames() {
        return !complete;
    }

    @Override
    public void showWinState() {
        view.setIdFrameColor(IdScan.IdType.PASSPORT, UiState.SUCCESS, cameraFacing);
    }

    @Override
    public void showDoneStateWithError() {
        view.setIdFrameColor(IdScan.IdType.PASSPORT, UiState.DONE_WITH_ERROR, cameraFacing);
        view.showFeedbackBottom(StringResources.onboard_sdk_video_selfie_final_feedback_passport_scan_failed);
    }

    // A matching passport ends the step; any other answer asks for another frame.
    private ScanResult onCompareResult(ResponseCompareId response) {
        if (response.isEnabled()) {
            complete = true;
            return ScanResult.DONE;
        }
        view.setIdFrameColor(IdScan.IdType.PASSPORT, UiState.RETRY, cameraFacing);
        view.showFeedbackBottom(StringResources.onboard_sdk_video_selfie_feedback_passport_photo_verification_failed);
        return ScanResult.RETRY;
    }
}
