/*
 * Capture callback whose completion handling depends on kind: kind 1 ignores completed captures,
 * and every other kind defers to the base CaptureCallback. It holds no capturer reference, so
 * results are not passed anywhere.
 */
package com.opentok.android;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture result state callback
 */
public final class CaptureResultCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Fixed at construction; only the value 1 changes behaviour.
     */
    public final int kind;

    public CaptureResultCallback(int kind) {
        this.kind = kind;
    }

    private final void ignoreCaptureResult(CameraCaptureSession session,
                                           CaptureRequest request,
                                           TotalCaptureResult result) {
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session,
                                   CaptureRequest request,
                                   TotalCaptureResult result) {
        switch (kind) {
            case 1:
                break;
            default:
                super.onCaptureCompleted(session, request, result);
                break;
        }
    }
}
