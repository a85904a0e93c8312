package app.camera

/**
 * State of a camera screen: the camera opening, ready or missing, and the steps of a recording.
 */
abstract class CameraEvent

/** The camera is being opened. */
object CameraLoading : CameraEvent()

/** The camera is open and the preview runs. */
object CameraReady : CameraEvent()

/** The camera could not be opened. */
object CameraNotAvailable : CameraEvent()

/** No camera was found on the device. */
object CamerasNotFound : CameraEvent()

/** The user asked to start recording. */
object RecordingRequested : CameraEvent()

/** A recording has started. */
object RecordingStarted : CameraEvent()

/** The recording reached its maximum length. */
object RecordingTimeout : CameraEvent()

/** The recording was stopped. */
object RecordingStopped : CameraEvent()

/** The screen went back to its state before recording. */
object RecordingReset : CameraEvent()
