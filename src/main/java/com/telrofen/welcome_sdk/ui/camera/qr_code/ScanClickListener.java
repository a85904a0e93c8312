/*
 * Forwards a view click to one of three static QRCodeScanActivity handlers, chosen by the selector
 * fixed at construction, and passes along the clicked view.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import android.view.View;

public final class ScanClickListener implements View.OnClickListener {
    public final int selector;
    public final QRCodeScanActivity activity;

    public ScanClickListener(QRCodeScanActivity qRCodeScanActivity, int i) {
        this.selector = i;
        this.activity = qRCodeScanActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        QRCodeScanActivity qRCodeScanActivity = this.activity;
        // 0 is close, 1 is retry, and every other value, such as 2, is help.
        switch (i) {
            case 0:
                QRCodeScanActivity.onCloseClick(qRCodeScanActivity, view);
                return;
            case 1:
                QRCodeScanActivity.onRetryClick(qRCodeScanActivity, view);
                return;
            default:
                QRCodeScanActivity.onHelpClick(qRCodeScanActivity, view);
                return;
        }
    }
}
