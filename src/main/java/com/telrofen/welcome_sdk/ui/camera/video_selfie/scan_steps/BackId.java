package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;

import app.resources.StringResources;
import app.welcome.callbacks.ArgumentFunction;

import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ScanResultMapper;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.CameraActionConsumer;
import com.telrofen.welcome_sdk.ui.camera.CameraCallback;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/** Shows the back of the ID to the camera; the frame is compared with the back scanned earlier. */
public class BackId extends IScanStep {

    private final VideoRecordingContract.View view;

    private final CameraPresenter presenter;

    private final IncodeWelcomeRepository repository;

    private final int cameraFacing;

    private boolean complete;

    public BackId(VideoRecordingContract.View view, CameraPresenter cameraPresenter, IncodeWelcomeRepository incodeWelcomeRepository, int cameraFacing, int assetId) {
        super(assetId, view);
        this.view = view;
        presenter = cameraPresenter;
        repository = incodeWelcomeRepository;
        this.cameraFacing = cameraFacing;
    }

    @Override
    public void start() {
        complete = false;
        view.setIdFrameVisible(IdScan.IdType.BACK, true, cameraFacing);
        view.setIdFrameColor(IdScan.IdType.BACK, UiState.NEUTRAL, cameraFacing);
        view.setFeedbackIdVisible(true, cameraFacing);
    }

    @Override
    public void cleanup(Runnable runnable) {
        view.setFeedbackIdVisible(false, cameraFacing);
        view.setIdFrameVisible(IdScan.IdType.BACK, false, cameraFacing);
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint facePositionConstraint, Runnable runnable) {
        Observable observable = Observable.just(Something.from(bitmap, null, BitmapUtils.getBase64FromBitmap(bitmap)))
                .observeOn(presenter.getDetectionScheduler())
                .filter(new CameraActionConsumer(3, runnable)::test)
                .flatMap(something -> {
                    String image = (String) ((Something) something).second;
                    return repository.videoSelfieCompareBackId(image).map(new ArgumentFunction(12, this, image))
                            .doOnError(new CameraCallback(28));
                })
                .flatMap(new ScanResultMapper(9))
                .filter(new CameraActionConsumer(4, runnable)::test);
        return observable;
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
        view.setIdFrameColor(IdScan.IdType.BACK, UiState.SUCCESS, cameraFacing);
    }

    @Override
    public void showDoneStateWithError() {
        view.setIdFrameColor(IdScan.IdType.BACK, UiState.DONE_WITH_ERROR, cameraFacing);
        view.showFeedbackBottom(StringResources.onboard_sdk_video_selfie_final_feedback_id_scan_failed);
    }

    // A matching back ends the step; any other answer asks for another frame.
    private ScanResult onCompareResult(ResponseCompareId response) {
        if (response.isEnabled()) {
            complete = true;
            return ScanResult.SUCCESS;
        }
        view.setIdFrameColor(IdScan.IdType.BACK, UiState.RETRY, cameraFacing);
        view.showFeedbackBottom(StringResources.onboard_sdk_video_selfie_feedback_id_photo_verification_failed);
        return ScanResult.RETRY;
    }

    public static ScanResult handleCompareResult(BackId step, String image, ResponseCompareId response) {
        return step.onCompareResult(response);
    }

    // A frame without an image is skipped and the runnable asks for the next one.
    public static boolean checkSomething(Runnable runnable, Something something) {
        if (something.second != null) {
            return true;
        }
        runnable.run();
        return false;
    }

    public static boolean checkScanResult(Runnable runnable, ScanResult result) {
        if (result == ScanResult.RETRY) {
            runnable.run();
        }
        return result == ScanResult.SUCCESS || result == ScanResult.ERROR || result == ScanResult.DONE_WITH_ERROR;
    }

    // A retry is held back for a moment so the feedback stays readable.
    public static ObservableSource mapScanResult(ScanResult result) {
        if (result == ScanResult.RETRY) {
            return Observable.just(result).delay(2L, TimeUnit.SECONDS);
        }
        return Observable.just(result);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
