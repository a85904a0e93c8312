package com.telrofen.welcome_sdk.ui.signature_form.base;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormContract;

import java.io.File;

public interface BaseSignatureFormContract {
    interface View extends SignatureFormContract.View {
        void showLoading(boolean loading);

        /** The signature upload has reached this percent. */
        void showUploadProgress(int percent);
    }

    interface Presenter {
        /** Saves the drawn signature to the given file, uploads it and publishes the result. */
        void submitSignature(Bitmap signature, File file);

        void onDestroy();
    }
}
