package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.ui.camera.CameraContract;

public interface BaseValidationContract {

    interface View extends CameraContract.View {
        void onImageTaken(Bitmap bitmap);

        void hideAutocaptureUI();

        void onValidationStateChanged(ValidationState state);

        void onUploadProgress(int percent);
    }

    interface Presenter extends CameraContract.Presenter {
        void setDocumentType(DocumentType documentType, String selectedDocument);

        ValidationPhase getValidationPhase();

        void uploadImage(Bitmap bitmap);
    }
}
