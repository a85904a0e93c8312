package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import io.reactivex.Observable;

/**
 * One step of the video selfie session. The recording screen starts a step, feeds it camera
 * frames while it processes frames, and cleans it up once the step is complete.
 */
public abstract class IScanStep {

    protected final int assetId;

    protected final VideoRecordingContract.View stepView;

    public IScanStep(int assetId, VideoRecordingContract.View view) {
        this.assetId = assetId;
        this.stepView = view;
    }

    public abstract void start();

    public abstract void cleanup(Runnable runnable);

    public abstract Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint facePositionConstraint, Runnable runnable);

    public abstract boolean isComplete();

    public abstract boolean processesFrames();

    // Steps without end states, server events or frame feedback keep these as they are.
    public void showWinState() {
    }

    public void showDoneStateWithError() {
    }

    public void logServerEvent(IncodeWelcomeRepository repository) {
    }

    public void logProcessingEvents(IncodeWelcomeRepository repository) {
    }

    public void addProcessingErrorState(Object state) {
    }

    public void showRealtimeFeedback(Object state) {
    }
}
