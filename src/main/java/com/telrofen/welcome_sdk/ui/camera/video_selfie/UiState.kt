package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** Look of a video selfie element: its frame colour and feedback text follow this state. */
enum class UiState {
    IDLE,
    NEUTRAL,
    FEEDBACK,
    PROCESSING,
    OK,
    SUCCESS,
    RETRY,
    ERROR,
    ERROR_GLARE,
    ERROR_FACE_MISSING,
    DONE_WITH_ERROR
}
