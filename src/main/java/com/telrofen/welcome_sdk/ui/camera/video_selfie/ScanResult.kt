package com.telrofen.welcome_sdk.ui.camera.video_selfie

/** Outcome of one video selfie step. */
enum class ScanResult {
    WAIT,
    SUCCESS,
    RETRY,
    ERROR,
    FAILED,
    DONE,
    DONE_WITH_ERROR
}
