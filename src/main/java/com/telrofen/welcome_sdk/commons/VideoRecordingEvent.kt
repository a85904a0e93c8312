package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.modules.ScreenRecordModule

/** Steps of a module's screen recording, posted to VideoRecordingStatus. */
sealed class VideoRecordingEvent {
    data class VideoRecordingStarted(val module: ScreenRecordModule) : VideoRecordingEvent()

    data class VideoRecordingUploadStarted(val module: ScreenRecordModule) : VideoRecordingEvent()
}
