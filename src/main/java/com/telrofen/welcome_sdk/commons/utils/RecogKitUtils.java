package com.telrofen.welcome_sdk.commons.utils;

import android.util.Pair;

import com.telrofen.recogkitandroid.BuildConfigUtils;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;
import java.util.UUID;

/**
 * Face recognition on the device through RecogKitAndroid: templates from detected faces, training
 * with stored faces and prediction against them.
 */
public class RecogKitUtils {

    public static boolean isFullRecogKitAvailable() {
        return BuildConfigUtils.isFullRecogKitAvailable();
    }

    // Template of the face found in the frame, under a new id.
    public static TemplateModel getTemplateFromDetectionData(RecogKitAndroid recogKitAndroid, FaceProcessingUtils.DetectionData data) {
        FaceProcessingUtils.FaceLandmarksState landmarks = data.faceLandmarksState;
        String template = recogKitAndroid.getTemplate(data.bitmap, landmarks.rightEye.x, landmarks.rightEye.y,
                landmarks.leftEye.x, landmarks.leftEye.y);
        return new TemplateModel(UUID.randomUUID().toString(), template);
    }

    public static FaceInfo getFaceInfoFromDetectionData(RecogKitAndroid recogKitAndroid, FaceProcessingUtils.DetectionData data) {
        TemplateModel template = getTemplateFromDetectionData(recogKitAndroid, data);
        return new FaceInfo(0L, template.getTemplateId(), template.getTemplate(), "");
    }

    public static void trainRecogKitWithFaceInfo(RecogKitAndroid recogKitAndroid, FaceInfo faceInfo) {
        recogKitAndroid.addTemplate(faceInfo.getTemplateId(), faceInfo.getFaceTemplate());
    }

    public static void trainRecogKitWithFaceInfos(RecogKitAndroid recogKitAndroid, List<FaceInfo> faceInfos) {
        for (FaceInfo faceInfo : faceInfos) {
            trainRecogKitWithFaceInfo(recogKitAndroid, faceInfo);
        }
    }

    public static void clearRecogKitRecognitionSet(RecogKitAndroid recogKitAndroid) {
        recogKitAndroid.clearTemplates();
    }

    // The closest enrolled template id and its confidence, or null when nothing is enrolled.
    public static Pair<String, Float> predictFaceInfo(RecogKitAndroid recogKitAndroid, String template) {
        RecogKitAndroid.Prediction prediction = recogKitAndroid.predict(template);
        if (prediction == null) {
            return null;
        }
        return new Pair<>(prediction.getTemplateId(), prediction.getPredictionConfidence());
    }

    public static RecogKitAndroid.Prediction predictFace(RecogKitAndroid recogKitAndroid, FaceInfo faceInfo) {
        return recogKitAndroid.predict(faceInfo.getFaceTemplate());
    }
}
