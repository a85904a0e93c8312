package com.telrofen.recogkitandroid;

// Attributes of one face (lenses, mask, eyes), filled in by FaceAttributesDetectorKitAndroid's native code.
public class FaceAttributes {
    public float lensesScore;
    public float maskScore;
    public float eyesClosedScore;
}
