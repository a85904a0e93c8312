/*
 * Runnable that performs one camera action chosen by kind: 0 reopens the camera, 1 releases and
 * then opens it, and any other value stops capture.
 */
package com.opentok.android;

public final class CameraTask implements Runnable {
    public final int kind;
    public final Camera2VideoCapturer camera;

    public CameraTask(Camera2VideoCapturer camera, int kind) {
        this.kind = kind;
        this.camera = camera;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                camera.reopenCamera();
                return;
            }
            case 1: {
                Camera2VideoCapturer capturer = camera;
                // The release comes before the open so the device is freed for the new open.
                capturer.releaseCamera();
                capturer.openCamera();
                return;
            }
            default: {
                camera.stopCapture();
                return;
            }
        }
    }
}
