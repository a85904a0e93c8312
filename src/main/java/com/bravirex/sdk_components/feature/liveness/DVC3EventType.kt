package com.bravirex.sdk_components.feature.liveness

/**
 * The buttons of the video liveness hint: starting the capture, or retrying it after an error.
 */
internal enum class DVC3EventType {
    START_VIDEO_LIVENESS_BUTTON_TAPPED,
    RETRY_VIDEO_LIVENESS_BUTTON_TAPPED
}
