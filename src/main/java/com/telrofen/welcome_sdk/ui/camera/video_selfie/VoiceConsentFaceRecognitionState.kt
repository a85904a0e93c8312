package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** Face recognition while the voice consent is recorded. */
enum class VoiceConsentFaceRecognitionState {
    IDLE,
    DETECTING,
    IN_PROGRESS,
    CONFIRM
}
