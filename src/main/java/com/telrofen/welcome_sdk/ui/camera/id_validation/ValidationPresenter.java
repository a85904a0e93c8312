package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import timber.log.Timber;

/** Saving and error handling of the ID validation screen. */
public final class ValidationPresenter {

    private ValidationPresenter() {
    }

    /** Writes the captured image; a passport or ID side keeps full quality for reading. */
    public static void saveImage(Bitmap bitmap, File file, DocumentType documentType) throws IOException {
        int quality = documentType == DocumentType.PASSPORT || documentType == DocumentType.FRONT_ID
                || documentType == DocumentType.BACK_ID ? 100 : 90;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
