package com.telrofen.recogkitandroid;

import android.graphics.Point;

// ID document segmentation: finds the document's corners and its barcodes.
public class IdCaptureKitAndroid {

    public IdCaptureKitAndroid(String modelPath) {
        loadModel(modelPath);
    }

    public native void loadModel(String modelPath);

    public native void removeCPPObject();

    public native void setNumThreads(int threadCount, int option);

    // The document found in a frame, as the four corners of its outline.
    public static class Result {
        public Point[] quad;
    }

    // A barcode found on the document, as the four corners of its outline.
    public static class BarcodeQuad {
        public Point[] quad;
    }
}
