package com.telrofen.welcome_sdk.data.remote.beans;

import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.io.File;

/**
 * One side of an ID to upload: the image, how it was captured, and where progress goes.
 */
public class UploadIdScanRequest {
    public final IdScan.IdType idType;
    private final File imageFile;
    private final int attemptNumber;
    private final CaptureType captureType;
    private final Integer glare;
    private final UploadProgressRequestBody.UploadProgressListener progressListener;

    public UploadIdScanRequest(IdScan.IdType idType, File imageFile, int attemptNumber, CaptureType captureType,
            Integer glare, UploadProgressRequestBody.UploadProgressListener progressListener) {
        this.idType = idType;
        this.imageFile = imageFile;
        this.attemptNumber = attemptNumber;
        this.captureType = captureType;
        this.glare = glare;
        this.progressListener = progressListener;
    }

    public File getImageFile() {
        return imageFile;
    }

    public int getAttemptNumber() {
        return attemptNumber;
    }

    public CaptureType getCaptureType() {
        return captureType;
    }

    public Integer getGlare() {
        return glare;
    }

    public UploadProgressRequestBody.UploadProgressListener getProgressListener() {
        return progressListener;
    }
}
