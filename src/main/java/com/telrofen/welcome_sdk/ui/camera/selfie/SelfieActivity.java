package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import app.resources.StringResources;
import timber.log.Timber;

/**
 * The selfie capture screen: shows the front camera in a circle, tells the user how to place the
 * face while the presenter looks for it, and publishes the selfie, enrolment or face-login result.
 */
public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    public SelfiePresenter mSelfiePresenter;

    private OnboardSdkActivitySelfieCircleCameraBinding binding;

    @Override
    public Modules getModule() {
        return Modules.SELFIE;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivitySelfieCircleCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerSelfieComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .selfiePresenterModule(new SelfiePresenterModule(this))
                .build()
                .inject(this);
        safeOnCreate(mSelfiePresenter);

        mSelfiePresenter.setIntent(getIntent());
        mSelfiePresenter.prepare();
        binding.btnShutter.setOnClickListener(view -> k0(this, view));
        setShutterButtonVisible(false);
        checkCameraPermissions();
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> mSelfiePresenter.publishResult(new SelfieScanResult(ResultCode.USER_CANCELLED)));
    }

    @Override
    public int getDefaultCameraId() {
        return android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public void onCameraSourceCreated() {
        mSelfiePresenter.startFaceDetection(true);
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
        int text = feedbackText(state);
        if (text != 0) {
            binding.tvFeedback.setText(text);
            binding.tvFeedback.setVisibility(View.VISIBLE);
        }
        boolean detected = state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED
                || state == FaceProcessingUtils.FaceProcessingState.COMPLETED;
        binding.ivSuccessCameraOutline.setVisibility(detected ? View.VISIBLE : View.GONE);
        binding.ivDetectingCameraOutline.setVisibility(detected ? View.GONE : View.VISIBLE);
    }

    private int feedbackText(FaceProcessingUtils.FaceProcessingState state) {
        switch (state) {
            case GET_READY:
                return StringResources.onboard_sdk_face_scan_get_ready;
            case FACE_PROCESSING_STARTED:
                return mSelfiePresenter.getProcessingText();
            case FACE_MASK_DETECTED:
                return StringResources.onboard_sdk_mask_check_info;
            case LIGHT_TOO_DARK:
                return StringResources.onboard_sdk_face_scan_warn_selfie_too_dark;
            case BLURRED_CROP:
                return StringResources.onboard_sdk_blurriness;
            default:
                return 0;
        }
    }

    @Override
    public void closeTheScreen() {
        finish();
    }

    @Override
    public void setShutterButtonVisible(boolean visible) {
        binding.btnShutter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enteredManualCaptureMode() {
        binding.manualCaptureInstructions.setText(StringResources.onboard_sdk_face_scan_manual_capture_instructions);
        binding.manualCaptureInstructions.setVisibility(View.VISIBLE);
        setShutterButtonVisible(true);
    }

    @Override
    public boolean isVoiceOverActive() {
        AccessibilityManager manager = (AccessibilityManager) getSystemService(Context.ACCESSIBILITY_SERVICE);
        return manager != null && manager.isTouchExplorationEnabled();
    }

    @Override
    public void showInfo(int infoStringRes) {
        binding.tvFeedback.setText(infoStringRes);
        binding.tvFeedback.setVisibility(View.VISIBLE);
    }

    @Override
    public void onInternetUnavailable() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFaceScanFailed(Throwable error) {
        binding.ivFailCameraOutline.setVisibility(View.VISIBLE);
        mSelfiePresenter.publishResult(new SelfieScanResult(ResultCode.ERROR, error));
    }

    /** A face behind a mask is sent back to the camera; otherwise the selfie stands. */
    @Override
    public void onMaskCheckComplete(boolean hasMask, String selfiePath, String fullFrameSelfiePath) {
        if (hasMask) {
            showInfo(StringResources.onboard_sdk_mask_check_failed);
            mSelfiePresenter.startFaceDetection(false);
            return;
        }
        onSelfieCaptureComplete(selfiePath, fullFrameSelfiePath);
    }

    @Override
    public void onSelfieCaptureComplete(String selfiePath, String fullFrameSelfiePath) {
        binding.progressBar.setVisibility(View.GONE);
        mSelfiePresenter.publishResult(new SelfieScanResult(ResultCode.SUCCESS, null, -1.0, null, -1.0, null, -1.0,
                selfiePath, selfiePath, fullFrameSelfiePath));
    }

    @Override
    public void onEnrollComplete(double confidence, String enrollInfo, String croppedSelfiePath,
                                 String fullFrameSelfiePath, int errorType, String errorMessage) {
        binding.progressBar.setVisibility(View.GONE);
        if (errorType != 0) {
            onEnrollError(errorMessage);
            return;
        }
        mSelfiePresenter.publishResult(new SelfieScanResult(ResultCode.SUCCESS, null, -1.0, null, confidence, null, -1.0,
                croppedSelfiePath, croppedSelfiePath, fullFrameSelfiePath));
    }

    @Override
    public void onEnrollError(String errorMessage) {
        onFaceScanFailed(new IllegalStateException(errorMessage));
    }

    @Override
    public void onLoginComplete(boolean success, boolean spoofAttempt, Boolean faceMatched, String selfiePath,
                                String fullFrameSelfiePath, FaceLoginResult result) {
        binding.progressBar.setVisibility(View.GONE);
        ResultCode code = success ? ResultCode.SUCCESS : ResultCode.ERROR;
        mSelfiePresenter.publishResult(new SelfieScanResult(code, null, -1.0, null, -1.0, null, -1.0,
                selfiePath, selfiePath, fullFrameSelfiePath, 0, null, null, null, null, result));
    }

    private void takePicture() {
        setShutterButtonVisible(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        mSelfiePresenter.takePicture();
    }

    /** The shutter button. */
    public static void k0(SelfieActivity activity, View view) {
        activity.takePicture();
    }

    public static void runPendingAction(SelfieActivity activity) {
        activity.checkCameraPermissions();
    }

    public static void runDeferredAction(SelfieActivity activity) {
        activity.mSelfiePresenter.startFaceDetection(false);
    }

    public static void runScheduledAction(SelfieActivity activity) {
        activity.enteredManualCaptureMode();
    }

    public static void runQueuedAction(SelfieActivity activity) {
        activity.takePicture();
    }

    public static void runDelayedAction(SelfieActivity activity) {
        activity.binding.tvFeedback.setVisibility(View.GONE);
    }

    public static void runPostedAction(SelfieActivity activity) {
        activity.closeTheScreen();
    }

    /** Seconds left before the automatic capture gives way to the shutter button. */
    public static void handleTickValue(SelfieActivity activity, Long secondsLeft) {
        if (secondsLeft <= 0) {
            activity.enteredManualCaptureMode();
        }
    }

    public static void handleDelayValue(SelfieActivity activity, Long delay) {
        activity.mSelfiePresenter.startFaceDetection(false);
    }

    public static void handleIntValue(SelfieActivity activity, Integer infoStringRes) {
        activity.showInfo(infoStringRes);
    }

    public static void handleEvent(SelfieActivity activity, Object event) {
        if (event instanceof FaceProcessingUtils.FaceProcessingState) {
            activity.onDetectionResult((FaceProcessingUtils.FaceProcessingState) event);
        }
    }

    public static void handleSignal(SelfieActivity activity, Object signal) {
        activity.setShutterButtonVisible(activity.mSelfiePresenter.isManualCaptureMode());
    }

    public static void handleIndexedEvent(SelfieActivity activity, int kind, Object event) {
        if (event instanceof Throwable) {
            activity.onFaceScanFailed((Throwable) event);
        } else {
            handleEvent(activity, event);
        }
    }

    public static void handleTextEvent(SelfieActivity activity, String selfiePath, String fullFrameSelfiePath, Object event) {
        activity.onSelfieCaptureComplete(selfiePath, fullFrameSelfiePath);
    }

    public static void handleTextResult(SelfieActivity activity, String selfiePath, String fullFrameSelfiePath, Object result) {
        activity.onMaskCheckComplete(Boolean.TRUE.equals(result), selfiePath, fullFrameSelfiePath);
    }

    public static Object mapWithResource(SelfieActivity activity, int stringRes, Object value) {
        return activity.getString(stringRes);
    }

    public static Object mapResultWithResource(SelfieActivity activity, int stringRes, Object value) {
        return activity.getString(stringRes, value);
    }

    public static Object mapFaceLoginResult(SelfieActivity activity, boolean success, boolean spoofAttempt,
                                            FaceLoginResult result, Object item) {
        return new SelfieScanResult(success ? ResultCode.SUCCESS : ResultCode.ERROR, null, -1.0, null, -1.0, null, -1.0,
                null, null, null, 0, null, null, null, null, result);
    }

    public static Object transformEvent(SelfieActivity activity, Object event) {
        return event;
    }

    public static Object transformResult(SelfieActivity activity, Object result) {
        return result;
    }

    public static Object transformSignal(SelfieActivity activity, Object signal) {
        return signal;
    }

    public static Object transformState(SelfieActivity activity, Object state) {
        return state;
    }

    public static Object transformValue(SelfieActivity activity, Object value) {
        return value;
    }

    public static void onEvent(Object event) {
        Timber.d("%s", event);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
