package camera;

import android.hardware.Camera;

/**
 * The camera that was opened for a preview and its facing and orientation.
 */
public class CameraInfoResult {
    public final int cameraId;
    public final Camera.CameraInfo info;

    public CameraInfoResult(int cameraId, Camera.CameraInfo info) {
        this.cameraId = cameraId;
        this.info = info;
    }
}
