// Stand-in for the video-conference client library's camera capturer (the library is not served):
// only the members this project calls. It keeps the requested settings and the state that the
// project's camera callbacks (CameraDeviceCallback, CaptureSessionCallback, CameraImageListener,
// CameraTask) read and write; it opens no camera itself and has no encoder to hand frames to.
package com.opentok.android;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Camera2VideoCapturer extends BaseVideoCapturer {
    public enum CameraState {
        CLOSED, SETUP, OPEN, CAPTURE, ERROR
    }

    public static class Camera2Exception extends RuntimeException {
        public Camera2Exception(String message) {
            super(message);
        }
    }

    public final Context context;
    public final Publisher.CameraCaptureResolution resolution;
    public final Publisher.CameraCaptureFrameRate frameRate;
    public CameraState state = CameraState.CLOSED;
    public CameraDevice cameraDevice;
    public Runnable openAction;
    public Runnable closeAction;
    public final List<RuntimeException> exceptions = new ArrayList<>();
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public CameraCaptureSession.CaptureCallback captureCallback = new CaptureResultCallback(1);
    public RotationInfo rotationInfo;
    public final IntPair orientation = new IntPair();

    public Camera2VideoCapturer(Context context, Publisher.CameraCaptureResolution resolution,
            Publisher.CameraCaptureFrameRate frameRate) {
        this.context = context;
        this.resolution = resolution;
        this.frameRate = frameRate;
    }

    public void openCamera() {
        state = CameraState.SETUP;
    }

    public void releaseCamera() {
        if (cameraDevice != null) {
            cameraDevice.close();
        }
    }

    public void reopenCamera() {
        releaseCamera();
        openCamera();
    }

    @Override
    public int stopCapture() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (state == CameraState.CAPTURE) {
            state = CameraState.OPEN;
        }
        return 0;
    }

    /** Takes one YUV frame; without the library's encoder there is no one to pass it to. */
    public void provideBufferFramePlanar(ByteBuffer y, ByteBuffer u, ByteBuffer v,
            int pixelStrideY, int rowStrideY, int pixelStrideU, int rowStrideU,
            int pixelStrideV, int rowStrideV, int width, int height, int rotation, boolean mirror) {
    }
}
