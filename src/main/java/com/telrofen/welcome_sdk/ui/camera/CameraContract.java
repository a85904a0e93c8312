package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;

import io.reactivex.Observable;

public interface CameraContract {

    interface View {
        Context getContext();

        CameraPreview getCameraPreview();

        void onDetectionResult(FaceProcessingUtils.FaceProcessingState state);
    }

    interface Presenter {
        void onCameraSizeParamsChanged(int previewWidth, int previewHeight, int layoutWidth, int layoutHeight,
                                       CropUtils.CropDimension cropDimension, boolean mirrored);

        void createCameraSourceAndFaceProcessor(int cameraId);

        void onPreviewFrame(byte[] frame);

        Observable<Object> processPreviewFrame(Observable<Bitmap> previewObservable, Runnable exposureRunnable);

        boolean skipProcessingFrame();

        void startFaceDetection(boolean firstFrame);

        void stopFaceDetection();

        void onIdealCaptureEnvironmentFound();

        void onDetectionError(Throwable error);

        void takePicture();

        void prepare();

        void onPause();

        void onDestroy();
    }
}
