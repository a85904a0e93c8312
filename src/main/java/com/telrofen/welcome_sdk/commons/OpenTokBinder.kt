package com.telrofen.welcome_sdk.commons

import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/** Starts the video stream of a capture screen and reports whether its session came up. */
class OpenTokBinder(private val videoStreamingManager: VideoStreamingManager) {

    enum class OpenTokSessionInitResult { SUCCESS, FAILURE }

    private val sessionInitResult = MutableStateFlow<OpenTokSessionInitResult?>(null)

    fun startSession() {
        sessionInitResult.value = try {
            videoStreamingManager.startStreamRecording(null, null)
            OpenTokSessionInitResult.SUCCESS
        } catch (e: Exception) {
            OpenTokSessionInitResult.FAILURE
        }
    }

    fun observeSessionInitResult(): Flow<OpenTokSessionInitResult> = sessionInitResult.filterNotNull()
}
