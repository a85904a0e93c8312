package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** Steps of the video selfie session, in the order the session walks through them. */
enum class VideoSelfieScanState {
    NOT_STARTED,
    CAMERA_PERMISSION,
    CameraFacing,
    LOADING_QUESTIONS,
    IDLE,
    SELFIE,
    SPEECH_TO_TEXT_RETRY,
    PROCESSING,
    UPLOADING,
    FINISHED,
    FAILED
}
