package com.telrofen.welcome_sdk.data

/** Analytics events; [value] is the name the backend receives. */
enum class Event(val value: String) {
    CLOSE_INTRO("closeIntro"),
    CONFERENCE_USER_STREAM_SHOWN("conferenceUserStreamShown"),
    CONTINUE("continue"),
    EXIT_CONFIRMED("exitConfirmed"),
    EXIT_PROMPT("exitPrompt"),
    FRAME_LOGS("frameLogs"),
    INTRO("intro"),
    LOCAL_LIVENESS_FAILED("localLivenessFailed"),
    SCREEN_CLOSED("screenClosed"),
    SCREEN_OPENED("screenOpened"),
    SCREEN_RECORDING_STARTED("screenRecordingStarted"),
    SWITCH_TO_MANUAL_CAPTURE_BACK_ID("switchToManualCaptureBackId"),
    SWITCH_TO_MANUAL_CAPTURE_FRONT_ID("switchToManualCaptureFrontId"),
    SWITCH_TO_MANUAL_CAPTURE_SELFIE("switchToManualCaptureSelfie"),
    TUTORIAL_SHOWN("tutorialShown"),
    VIDEO_SELFIE_FACE_ATTEMPT_FAILED("videoSelfieFaceAttemptFailed"),
    VIDEO_SELFIE_FACE_CAPTURE("videoSelfieFaceCapture"),
    VIDEO_SELFIE_FACE_PROCESSING_STATES("videoSelfieFaceProcessingStates"),
    VIDEO_SELFIE_FACE_UPLOAD_PROGRESS("videoSelfieFaceUploadProgress"),
    VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED("videoSelfieFaceUploadSucceeded"),
    VIDEO_SELFIE_SELFIE_MATCHED("videoSelfieSelfieMatched"),
    VIDEO_SELFIE_VIDEO_METADATA("videoSelfieVideoMetadata"),
    VIDEO_SELFIE_VIDEO_UPLOADED("videoSelfieVideoUploaded"),
    VIDEO_SELFIE_VIDEO_UPLOAD_ERROR("videoSelfieVideoUploadError"),
}

/** Keys of the values sent with an [Event]. */
enum class EventValues(val value: String) {
    ANSWER("answer"),
    AUDIO_ENABLED("audioEnabled"),
    ERROR_MESSAGE("errorMessage"),
    FILE_SIZE("fileSize"),
    ID_CATEGORY("idCategory"),
    LOGS("logs"),
    SCREEN_NAME("screenName"),
    SPOOF_RESULTS("spoofResults"),
    STATES("states"),
    TIMESTAMP("timestamp"),
}
