package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

// Face recognition: builds templates from faces, keeps named template sets and predicts the
// closest enrolled template.
public class RecogKitAndroid {

    public RecogKitAndroid(String modelPath, boolean quantized) {
        loadModel(modelPath, quantized);
    }

    public native void loadModel(String modelPath, boolean quantized);

    public native void removeCPPObject();

    public native void setNumThreads(int threadCount, int option);

    public native void createTemplateSet(String setName, int capacity);

    public native void clear(String setName);

    // Template of the face whose eyes are at the given points of the frame.
    public native String getTemplate(Bitmap frame, float rightEyeX, float rightEyeY, float leftEyeX, float leftEyeY);

    // Enrolls a template in the recognition set.
    public native void addTemplate(String templateId, String template);

    // Removes every template enrolled in the recognition set.
    public native void clearTemplates();

    // The enrolled template closest to the given one, or null when none is enrolled.
    public native Prediction predict(String template);

    public static class Prediction {
        public String templateId;
        public float confidence;

        public String getTemplateId() {
            return templateId;
        }

        public float getPredictionConfidence() {
            return confidence;
        }
    }
}
