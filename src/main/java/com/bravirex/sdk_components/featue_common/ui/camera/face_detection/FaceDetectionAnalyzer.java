/*
 * Forwards every camera image event to the wrapped CameraFaceDetector. onImage does no work on the
 * event itself but launches a CameraFaceDetector$createImageAnalysis$1$1 body in the detector's
 * own scope with that event.
 */
package com.bravirex.sdk_components.featue_common.ui.camera.face_detection;

import app.tasks.ImageEvent;

import app.tasks.ImageEventSink;

public final class FaceDetectionAnalyzer implements ImageEventSink {
    public final CameraFaceDetector detector;

    public FaceDetectionAnalyzer(CameraFaceDetector cameraFaceDetector) {
        this.detector = cameraFaceDetector;
    }

    @Override // app.tasks.ImageEventSink
    public final void onImage(ImageEvent imageEvent) {
        kotlinx.coroutines.a_2.d(this.detector.scope, null, null, new CameraFaceDetector$createImageAnalysis$1$1(this.detector, imageEvent, null), 3);
    }
}
