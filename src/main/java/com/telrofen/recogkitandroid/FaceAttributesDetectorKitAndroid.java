package com.telrofen.recogkitandroid;

public class FaceAttributesDetectorKitAndroid {

    public FaceAttributesDetectorKitAndroid(String modelPath) {
        loadModel(modelPath);
    }

    public native void loadModel(String modelPath);

    public native void removeCPPObject();

    public native void setNumThreads(int threadCount, int option);
}
