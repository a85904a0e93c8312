package com.telrofen.welcome_sdk.commons.utils;

import com.telrofen.recogkitandroid.Face;

public class FaceUtils {

    public static FaceProcessingUtils.FaceLandmarksState getLandmarkState(Face face) {
        return new FaceProcessingUtils.FaceLandmarksState(face.rightEye, face.leftEye,
                face.rightMouthCorner, face.leftMouthCorner);
    }
}
