package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** Receives the buttons of the voice consent dialog. */
interface VoiceConsentDialogListener {
    fun onVoiceConsentDialogDoneButtonClick()

    fun onVoiceConsentDialogTryAgainButtonClick()
}
