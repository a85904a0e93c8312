package com.telrofen.welcome_sdk.commons;

import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;

/**
 * Holds the native kits that FaceRecogModule creates from their models. A kit whose model is
 * missing stays null.
 */
public class RecogManager {
    private SelfieFaceDetectorKit selfieFaceDetectorKit;
    private IdFaceDetectorKit idFaceDetectorKit;
    private RecogKitAndroid recogKitAndroid;
    private FacePadKitAndroid facePadKitAndroid;
    private FaceAttributesDetectorKitAndroid faceAttributesDetectorKit;

    public SelfieFaceDetectorKit getSelfieFaceDetectorKit() {
        return selfieFaceDetectorKit;
    }

    public void setSelfieFaceDetectorKit(SelfieFaceDetectorKit selfieFaceDetectorKit) {
        this.selfieFaceDetectorKit = selfieFaceDetectorKit;
    }

    public IdFaceDetectorKit getIdFaceDetectorKit() {
        return idFaceDetectorKit;
    }

    public void setIdFaceDetectorKit(IdFaceDetectorKit idFaceDetectorKit) {
        this.idFaceDetectorKit = idFaceDetectorKit;
    }

    public RecogKitAndroid getRecogKitAndroid() {
        return recogKitAndroid;
    }

    public void setRecogKitAndroid(RecogKitAndroid recogKitAndroid) {
        this.recogKitAndroid = recogKitAndroid;
    }

    public FacePadKitAndroid getFacePadKitAndroid() {
        return facePadKitAndroid;
    }

    public void setFacePadKitAndroid(FacePadKitAndroid facePadKitAndroid) {
        this.facePadKitAndroid = facePadKitAndroid;
    }

    public FaceAttributesDetectorKitAndroid getFaceAttributesDetectorKit() {
        return faceAttributesDetectorKit;
    }

    public void setFaceAttributesDetectorKit(FaceAttributesDetectorKitAndroid faceAttributesDetectorKit) {
        this.faceAttributesDetectorKit = faceAttributesDetectorKit;
    }
}
