package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public class FaceAttributesDetectorKitAndroid {

    public FaceAttributesDetectorKitAndroid(String modelPath) {
        loadModel(modelPath);
    }

    public native void loadModel(String modelPath);

    public native void removeCPPObject();

    public native void setNumThreads(int threadCount, int option);

    public native FaceAttributes detectAttributes(Bitmap frame, Bitmap faceCrop);
}
