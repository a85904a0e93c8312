/*
 * Handles the capture session lifecycle for a Camera2VideoCapturer. A configured session becomes
 * the capturer's session and starts a repeating request built from its requestBuilder. A failed
 * configuration sets ERROR and queues an exception. A closed session closes the capturer's camera
 * device if one is still held.
 */
package com.opentok.android;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

/**
 * Capture session state callback
 */
public final class CaptureSessionCallback extends CameraCaptureSession.StateCallback {
    public final Camera2VideoCapturer capturer;

    public CaptureSessionCallback(Camera2VideoCapturer capturer) {
        this.capturer = capturer;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        try {
            // State becomes CAPTURE before the request starts, so the image listener passes frames
            // on as soon as they arrive.
            capturer.state = Camera2VideoCapturer.CameraState.CAPTURE;
            capturer.captureSession = session;
            CaptureRequest captureRequest = capturer.requestBuilder.build();
            capturer.captureSession.setRepeatingRequest(
                    captureRequest, capturer.captureCallback, /*handler*/ null);
        } catch (CameraAccessException e) {
            // On an access failure the state stays CAPTURE although no repeating request is
            // running.
            e.printStackTrace();
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
        capturer.state = Camera2VideoCapturer.CameraState.ERROR;

        Camera2VideoCapturer.Camera2Exception exception =
                new Camera2VideoCapturer.Camera2Exception("Camera session configuration failed");
        capturer.exceptions.add(exception);
    }

    @Override
    public final void onClosed(CameraCaptureSession session) {
        if (capturer.cameraDevice != null) {
            capturer.cameraDevice.close();
        }
    }
}
