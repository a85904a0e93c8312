package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;

public interface SelfieContract {

    interface View extends CameraContract.View {
        void closeTheScreen();

        void setShutterButtonVisible(boolean visible);

        void enteredManualCaptureMode();

        boolean isVoiceOverActive();

        void showInfo(int infoStringRes);

        void showNoNetworkMessage();

        void onInternetUnavailable();

        void onFaceScanFailed(Throwable error);

        void onMaskCheckComplete(boolean hasMask, String selfiePath, String fullFrameSelfiePath);

        void onSelfieCaptureComplete(String selfiePath, String fullFrameSelfiePath);

        void onEnrollComplete(double confidence, String enrollInfo, String croppedSelfiePath,
                              String fullFrameSelfiePath, int errorType, String errorMessage);

        void onEnrollError(String errorMessage);

        void onLoginComplete(boolean success, boolean spoofAttempt, Boolean faceMatched, String selfiePath,
                             String fullFrameSelfiePath, FaceLoginResult result);
    }

    interface Presenter extends CameraContract.Presenter {
        void checkDeviceEnvironmentInCaptureOnlyMode();

        FaceProcessingUtils.DetectionData getDetectionData();

        int getProcessingText();

        FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap frameImage);

        boolean isAutoCaptureEnabled();

        boolean isManualCaptureMode();

        void publishResult(SelfieScanResult result);

        void saveUnsafeEnvironmentResult(int environmentResult);

        void setAllowFaceAuthModeFallback(boolean allow);

        void setAutoCaptureEnabled(boolean enabled);

        void setAutoCaptureTimeout(int timeout);

        void setCaptureAttempts(int attempts);

        void setCustomerUUID(String uuid);

        void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode);

        void setFacePositionConstraint(FacePositionConstraint constraint);

        void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode recognitionMode);

        void setIntent(Intent intent);

        void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode mode);

        void setMinFaceWidth(float width);

        void setMode(SelfieScan.Mode mode);
    }
}
