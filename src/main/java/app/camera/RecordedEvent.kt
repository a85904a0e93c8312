package app.camera

import androidx.camera.video.VideoRecordEvent

/**
 * Describes event of recording capture
 * @param event that contains capture details
 */
data class RecordedEvent(val event: VideoRecordEvent.Finalize) : CameraEvent() {
    /**
     * Prints as "Recorded(...)" rather than the data class default "RecordedEvent(...)".
     */
    override fun toString(): String = "Recorded(event=$event)"
}
