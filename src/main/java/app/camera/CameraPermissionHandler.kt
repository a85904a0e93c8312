package app.camera

/**
 * A camera screen that checks the camera permission before it opens the camera.
 */
interface CameraPermissionHandler {
    fun checkPermissionAndOpenCamera()
}
