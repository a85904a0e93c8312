package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import androidx.annotation.Keep

/** The user refused the screen recording permission the video selfie needs. */
@Keep
class ScreenRecordingPermissionDeniedException : PermissionsDeniedException()
