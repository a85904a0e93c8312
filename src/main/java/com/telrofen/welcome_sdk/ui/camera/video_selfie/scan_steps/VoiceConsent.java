package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;

import app.resources.StringResources;

import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VoiceConsentFaceRecognitionState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The user reads the consent text aloud while a frame of their face is taken and sent for
 * recognition; the step ends once the server accepts the face.
 */
public class VoiceConsent extends IScanStep {

    private final VideoRecordingContract.View view;

    private final CameraPresenter presenter;

    private final IncodeWelcomeRepository repository;

    private final String interviewMode;

    private final float positiveConfidence;

    private final float negativeConfidence;

    private final int durationSeconds;

    private final CompositeDisposable disposables = new CompositeDisposable();

    private VoiceConsentFaceRecognitionState state = VoiceConsentFaceRecognitionState.IDLE;

    private boolean complete;

    public VoiceConsent(VideoRecordingContract.View view, CameraPresenter cameraPresenter, IncodeWelcomeRepository incodeWelcomeRepository, String interviewMode, float positiveConfidence, float negativeConfidence, int durationSeconds, int assetId) {
        super(assetId, view);
        this.view = view;
        presenter = cameraPresenter;
        repository = incodeWelcomeRepository;
        this.interviewMode = interviewMode;
        this.positiveConfidence = positiveConfidence;
        this.negativeConfidence = negativeConfidence;
        this.durationSeconds = durationSeconds;
    }

    @Override
    public void start() {
        complete = false;
        state = VoiceConsentFaceRecognitionState.DETECTING;
        view.restartVoiceConsentUiOnStart();
        view.setVoiceConsentUIVisible(true);
        view.setVoiceConsentFaceRecognitionUIVisible(true);
        view.setVoiceConsentFaceRecognitionUIState(UiState.FEEDBACK, StringResources.onboard_sdk_video_selfie_feedback_voice_consent);
        disposables.add(Observable.interval(1L, TimeUnit.SECONDS)
                .take(durationSeconds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VoiceConsentConsumer(this, 2), new VoiceConsentConsumer(this, 1)));
    }

    @Override
    public void cleanup(Runnable runnable) {
        disposables.clear();
        state = VoiceConsentFaceRecognitionState.IDLE;
        view.setVoiceConsentFaceRecognitionUIVisible(false);
        view.setVoiceConsentCameraOverlay(false, runnable);
    }

    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint facePositionConstraint, Runnable runnable) {
        Observable observable = Observable.just(Something.from(bitmap, null, null))
                .filter(new VoiceConsentPredicate(this, runnable, 0))
                .map(new VoiceConsentMapper(this, 0))
                .observeOn(presenter.getDetectionScheduler())
                .map(new VoiceConsentMapper(this, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .map(new VoiceConsentMapper(this, 2))
                .filter(new VoiceConsentPredicate(this, runnable, 1))
                .map(new VoiceConsentMapper(this, 3));
        return observable;
    }

    @Override
    public boolean isComplete() {
        return complete;
    }

    @Override
    public boolean processesFrames() {
        return state == VoiceConsentFaceRecognitionState.DETECTING;
    }

    @Override
    public void showWinState() {
        view.setVoiceConsentFaceRecognitionUIState(UiState.SUCCESS, StringResources.onboard_sdk_video_selfie_voice_consent_success);
    }

    @Override
    public void showDoneStateWithError() {
        view.setVoiceConsentFaceMatchErrorUiState();
    }

    // Frames are taken only while a face is looked for; otherwise the runnable asks for the next one.
    public static boolean filterSomething(VoiceConsent consent, Runnable runnable, Something something) {
        if (consent.state == VoiceConsentFaceRecognitionState.DETECTING && something.first != null) {
            return true;
        }
        runnable.run();
        return false;
    }

    public static boolean filterScanResult(VoiceConsent consent, Runnable runnable, ScanResult result) {
        if (result == ScanResult.RETRY) {
            runnable.run();
        }
        return result == ScanResult.SUCCESS || result == ScanResult.ERROR || result == ScanResult.DONE_WITH_ERROR;
    }

    // The frame is taken: no further frames are looked at while it is processed.
    public static Something mapSomething(VoiceConsent consent, Something something) {
        consent.state = VoiceConsentFaceRecognitionState.IN_PROGRESS;
        return something;
    }

    // Saves the frame where the repository keeps the voice consent selfie.
    public static ScanResult convertSomething(VoiceConsent consent, Something something) {
        File target = new File(consent.repository.getVsVoiceConsentSelfiePath());
        try {
            BitmapUtils.saveBitmapToFile((Bitmap) something.first, target.getParentFile(), target.getName());
            return ScanResult.SUCCESS;
        } catch (RuntimeException e) {
            return ScanResult.RETRY;
        }
    }

    public static ScanResult mapScanResult(VoiceConsent consent, ScanResult result) {
        if (result == ScanResult.RETRY) {
            consent.state = VoiceConsentFaceRecognitionState.DETECTING;
            consent.view.setVoiceConsentRetryFaceRecognitionUiState();
        } else {
            consent.view.setVoiceConsentFaceRecognitionUIState(UiState.PROCESSING, StringResources.onboard_sdk_video_selfie_feedback_selfie_processing);
        }
        return result;
    }

    // A saved frame is sent for recognition; the answer comes back through handleResponseSuccess.
    public static ScanResult convertScanResult(VoiceConsent consent, ScanResult result) {
        if (result == ScanResult.SUCCESS) {
            consent.state = VoiceConsentFaceRecognitionState.CONFIRM;
            consent.disposables.add(consent.repository.addVoiceConsentFace(consent.interviewMode, consent.positiveConfidence, consent.negativeConfidence)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VoiceConsentConsumer(consent, 0), new VoiceConsentConsumer(consent, 1)));
        }
        return result;
    }

    public static void handleResponseSuccess(VoiceConsent consent, ResponseSuccess response) {
        if (response.isSuccess()) {
            consent.complete = true;
            consent.view.setVoiceConsentUIDone(true);
            consent.view.continueWithVoiceConsentAnswerProcess();
        } else {
            consent.state = VoiceConsentFaceRecognitionState.DETECTING;
            consent.view.setVoiceConsentFaceMatchErrorUiState();
        }
    }

    public static void handleError(VoiceConsent consent, Throwable error) {
        consent.disposables.clear();
        consent.view.onVoiceConsentTotalFailure(error);
    }

    // Counts the time left for reading the consent.
    public static void handleTick(VoiceConsent consent, Long tick) {
        long left = consent.durationSeconds - tick - 1;
        consent.view.updateRecordingTimer(String.format(Locale.US, "%02d:%02d", left / 60, left % 60));
    }

    public static void handleText(VoiceConsent consent, String text) {
        consent.view.setVoiceConsentText(text);
    }
}
