/*
 * Feeds camera2 device lifecycle events into a Camera2VideoCapturer. It updates the capturer's
 * state and device field, and it runs one-shot openAction and closeAction hooks, clearing each
 * after use. Errors are not thrown but queued on the capturer's exceptions list for later
 * handling.
 */
package com.opentok.android;

import android.hardware.camera2.CameraDevice;

/**
 * Camera device state callback
 */
public final class CameraDeviceCallback extends CameraDevice.StateCallback {
    public final Camera2VideoCapturer capturer;

    public CameraDeviceCallback(Camera2VideoCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public final void onOpened(CameraDevice cameraDevice) {
        capturer.state = Camera2VideoCapturer.CameraState.OPEN;
        capturer.cameraDevice = cameraDevice;

        if (capturer.openAction != null) {
            capturer.openAction.run();
        }
        // Cleared even when it is already null, so a hook set for one open never runs on a later
        // open.
        capturer.openAction = null;
    }

    @Override
    public final void onDisconnected(CameraDevice cameraDevice) {
        try {
            // Clearing closeAction before closing means onClosed runs no hook after a disconnect.
            capturer.closeAction = null;
            capturer.cameraDevice.close();
        } catch (NullPointerException e) {
            // ignore
        }
    }

    @Override
    public final void onError(CameraDevice camera, int error) {
        try {
            // The device passed to this callback is closed, even if none was stored in the
            // capturer yet.
            camera.close();
        } catch (NullPointerException e) {
            // ignore
        }
        Camera2VideoCapturer.Camera2Exception exception =
                new Camera2VideoCapturer.Camera2Exception("Camera Open Error: " + error);
        capturer.exceptions.add(exception);
    }

    @Override
    public final void onClosed(CameraDevice cameraDevice) {
        super.onClosed(cameraDevice);
        // Clearing cameraDevice here lets other callbacks check for null instead of using a closed
        // device.
        capturer.state = Camera2VideoCapturer.CameraState.CLOSED;
        capturer.cameraDevice = null;

        if (capturer.closeAction != null) {
            capturer.closeAction.run();
        }
        capturer.closeAction = null;
    }
}
