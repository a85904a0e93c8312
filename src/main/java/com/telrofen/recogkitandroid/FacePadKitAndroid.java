package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

// Presentation-attack (spoof) detection on a frame and its face crop.
public class FacePadKitAndroid {

    public FacePadKitAndroid(String modelPath) {
        loadModel(modelPath);
    }

    public native void loadModel(String modelPath);

    public native void removeCPPObject();

    public native void setNumThreads(int threadCount, int option);

    public native float detectSpoof(Bitmap frame, Bitmap faceCrop, int mode);
}
