package app.camera

import capture.CaptureEvent

/**
 * Describes event of recording capture
 * @param event that contains capture details
 */
data class RecordedEvent(val event: CaptureEvent) : CameraEvent() {
    /**
     * Prints as "Recorded(...)" rather than the data class default "RecordedEvent(...)".
     */
    override fun toString(): String = "Recorded(event=$event)"
}
