package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording;

import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.camera.CameraContract;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationFeedback;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;

public interface VideoRecordingContract {

    interface View extends CameraContract.View {
        void onError(Throwable error);

        FacePositionConstraint getPositionConstraint();

        void done();

        void showAllDone();

        void onCompletedConcatAudioVideo(VideoSelfieResult videoSelfieResult);

        void startVideoSelfieProgressStep(VideoSelfieScanState videoSelfieScanState);

        void finishVideoSelfieProgressStep(VideoSelfieScanState videoSelfieScanState);

        void showNoNetworkMessage(VideoSelfieScanState videoSelfieScanState);

        void updateRecordingTimer(String newTime);

        void showQuestion(String question, boolean isLastQuestion);

        void showTextToSpeechInstructions();

        void showProcessingUI();

        void hideProcessingUI();

        void showPassportOverlay();

        void hidePassportOverlay();

        void showCircleCameraOutline();

        void hideCircleCameraOutline();

        void showCameraReconfigurationUi(boolean isCameraFacingChanged);

        void hideCameraReconfigurationUi();

        void showFeedbackCenter(String feedbackString);

        void showFeedbackBottom(int feedbackStringRes);

        void showFeedbackId(ValidationFeedback feedback, int cameraFacing);

        void setFeedbackCenterVisible(boolean isVisible);

        void setFeedbackBottomVisible(boolean isVisible);

        void setFeedbackTopVisible(boolean hasLenses, boolean hasMask);

        void setFeedbackIdVisible(boolean isVisible, int cameraFacing);

        void setBackgroundFullscreenOverlayVisible(boolean isVisible);

        void setIdFrameColor(IdScan.IdType idType, UiState uiState, int cameraFacing);

        void setIdFrameVisible(IdScan.IdType idType, boolean isVisible, int cameraFacing);

        void setSelfieUIState(UiState uiState, int stringRes);

        void setSelfieUIVisible(boolean isVisible, Runnable onComplete);

        void setTapToAnswerButtonText(int resId);

        void setTapToAnswerContentVisible(boolean isVisible);

        void setTapToAnswerLayoutVisible(boolean isVisible);

        void setTapToAnswerResultVisible(boolean isVisible);

        void playWaveformAnimation(boolean playAnimation);

        void continueWithVoiceConsentAnswerProcess();

        void restartVoiceConsentUiOnStart();

        void onVoiceConsentTotalFailure(Throwable error);

        void setVoiceConsentCameraOverlay(boolean isVisible, Runnable onComplete);

        void setVoiceConsentFaceMatchErrorUiState();

        void setVoiceConsentFaceRecognitionUIState(UiState uiState, int stringRes);

        void setVoiceConsentFaceRecognitionUIVisible(boolean isVisible);

        void setVoiceConsentPlaceholderFaceVisible(boolean isVisible);

        void setVoiceConsentRetryFaceRecognitionUiState();

        void setVoiceConsentText(String voiceConsentText);

        void setVoiceConsentUIDone(boolean isDone);

        void setVoiceConsentUIVisible(boolean isVisible);
    }
}
