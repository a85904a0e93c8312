package com.telrofen.welcome_sdk.ui.camera

/** Layout of the camera preview: filling the screen or a fixed width. */
enum class CameraPreviewType {
    FULLSCREEN,
    FIXED_WIDTH
}
