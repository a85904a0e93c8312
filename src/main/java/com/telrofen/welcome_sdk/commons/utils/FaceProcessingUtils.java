package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.telrofen.recogkitandroid.Face;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FaceProcessingUtils {

    // Outcome of checking one camera frame for a usable face.
    public enum FaceProcessingState {
        EMPTY,
        NOT_READY,
        GET_READY,
        FACE_PROCESSING_STARTED,
        NO_FACE,
        MULTIPLE_FACES_DETECTED,
        FACE_DETECTED,
        FACE_NOT_IN_CONSTRAINT,
        FACE_TOO_CLOSE,
        INSUFFICIENT_FACE_SIZE,
        FACE_ROTATED_LEFT,
        FACE_ROTATED_RIGHT,
        FACE_TILTED_LEFT,
        FACE_TILTED_RIGHT,
        NO_LANDMARKS,
        LENSES_DETECTED,
        FACE_MASK_DETECTED,
        EYES_CLOSED,
        LIGHT_TOO_DARK,
        BLURRED_CROP,
        SUSPECTED,
        COMPLETED
    }

    // Eye and mouth-corner positions of a detected face, in frame pixels.
    public static class FaceLandmarksState {
        public PointF rightEye;
        public PointF leftEye;
        public PointF rightMouth;
        public PointF leftMouth;
        public boolean rightMouthDetected;
        public boolean leftMouthDetected;

        public FaceLandmarksState(PointF rightEye, PointF leftEye, PointF rightMouth, PointF leftMouth) {
            this.rightEye = rightEye;
            this.leftEye = leftEye;
            this.rightMouth = rightMouth;
            this.leftMouth = leftMouth;
            rightMouthDetected = rightMouth != null;
            leftMouthDetected = leftMouth != null;
        }

        // Recognition and cropping both need the two eyes.
        public boolean recognitionLandmarksDetected() {
            return rightEye != null && leftEye != null;
        }
    }

    // One frame and what was found in it.
    public static class DetectionData {
        public Bitmap bitmap;
        public ArrayList<Face> detectedFaces = new ArrayList<>();
        public FaceProcessingState detectionResultState;
        public Face face;
        public FaceLandmarksState faceLandmarksState;

        public DetectionData(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    // The head pose of the frame's face, sent with the face it was found on; empty without a face.
    public static Map<String, Float> getFaceMetadata(DetectionData data) {
        Map<String, Float> metadata = new HashMap<>();
        if (data.face != null) {
            metadata.put("yaw", data.face.yaw);
            metadata.put("roll", data.face.roll);
            metadata.put("pitch", data.face.pitch);
        }
        return metadata;
    }
}
