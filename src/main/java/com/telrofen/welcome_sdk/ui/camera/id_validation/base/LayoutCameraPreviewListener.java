/*
 * Routes a camera preview layout callback and its four integers to one of two static handlers. The
 * integer fixed at construction picks the handler: 0 goes to the ID validation screen's handler,
 * and any other value goes to the QR code scan screen's handler.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanActivity;

public final class LayoutCameraPreviewListener implements CameraPreview.OnLayoutCameraPreviewListener {
    public final int selector;
    public final CameraActivity activity;

    /**
     * The activity must be the type the selector picks, or the cast in layoutCameraPreview throws
     * ClassCastException; for example, selector 1 with a BaseValidationActivity fails.
     */
    public LayoutCameraPreviewListener(CameraActivity cameraActivity, int i) {
        this.selector = i;
        this.activity = cameraActivity;
    }

    @Override
    public final void layoutCameraPreview(int i, int i2, int i3, int i4) {
        int i5 = this.selector;
        CameraActivity cameraActivity = this.activity;
        // the selector decides which activity type receives the layout callback
        switch (i5) {
            case 0:
                BaseValidationActivity.onCameraPreviewLayout((BaseValidationActivity) cameraActivity, i, i2, i3, i4);
                return;
            default:
                QRCodeScanActivity.onCameraPreviewLayout((QRCodeScanActivity) cameraActivity, i, i2, i3, i4);
                return;
        }
    }
}
