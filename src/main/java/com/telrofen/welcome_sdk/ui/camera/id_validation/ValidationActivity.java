package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.app.Activity;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;

import timber.log.Timber;

/**
 * The ID, passport and document capture screen. Frames go to the presenter only while frame
 * streaming is allowed, that is once the capture environment has been tested.
 */
public class ValidationActivity extends BaseValidationActivity {

    /** Seconds of auto-capture before the shutter is offered. */
    private static final long AUTOCAPTURE_SECONDS = 10;
    /** Seconds counted down before scanning resumes after a failed attempt. */
    private static final long RETRY_COUNTDOWN_SECONDS = 3;

    private boolean frameStreamingAllowed;

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        findViewById(app.resources.ViewIds.btnClose).setOnClickListener(new ValidationClickListener(this, 0));
        mShutterButton.setOnClickListener(new ValidationClickListener(this, 1));
        mRetryButton.setOnClickListener(new ValidationClickListener(this, 2));
        mContinueButton.setOnClickListener(new ValidationClickListener(this, 3));
        Transition enterTransition = getWindow().getEnterTransition();
        if (enterTransition != null) {
            enterTransition.addListener(new ValidationActivity$1(this));
        }
    }

    public void setFrameStreamingAllowed(boolean allowed) {
        frameStreamingAllowed = allowed;
        if (allowed) {
            getIdBlurThreshold.enableProcessing(true);
        }
    }

    public boolean isFrameStreamingAllowed() {
        return frameStreamingAllowed;
    }

    public static BaseValidationPresenter getCaptureCallback(ValidationActivity activity) {
        return activity.getIdBlurThreshold;
    }

    public static BaseValidationPresenter getCaptureTester(ValidationActivity activity) {
        return activity.getIdBlurThreshold;
    }

    /** Seconds of auto-capture left after the given tick. */
    public static Long mapTimerTick(Long tick) {
        return Math.max(AUTOCAPTURE_SECONDS - tick, 0);
    }

    /** Seconds of the retry countdown left after the given tick. */
    public static Long mapCountdownTick(Long tick) {
        return Math.max(RETRY_COUNTDOWN_SECONDS - tick, 0);
    }

    // The tick handlers below only mark time: what follows a tick is chained after it.
    public static void onTimerTick(Long secondsLeft) {
    }

    public static void onDelayElapsed(Long tick) {
    }

    public static void onCountdownTick(Long secondsLeft) {
    }

    public static void onTimerError(Throwable error) {
        Timber.e(error);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void onFirstViewClick(ValidationActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSecondViewClick(ValidationActivity activity, View view) {
        activity.getIdBlurThreshold.takePicture();
    }

    public static void onThirdViewClick(ValidationActivity activity, View view) {
        activity.resumeScanning();
    }

    public static void onFourthViewClick(ValidationActivity activity, View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Sizes the photo preview to the taken photo's frame. */
    public static void runFirstPostedTask(ValidationActivity activity, int width, int height) {
        ViewGroup.LayoutParams params = activity.mPhotoPreview.getLayoutParams();
        params.width = width;
        params.height = height;
        activity.mPhotoPreview.setLayoutParams(params);
    }

    /** Shows the upload's progress out of its total. */
    public static void runSecondPostedTask(ValidationActivity activity, int progress, int max) {
        activity.mUploadProgress.setMax(max);
        activity.onUploadProgress(progress);
    }
}
