/*
 * Holds the QR code scan view given at construction and returns it through provideQRCodeScanView,
 * which the view factory calls.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

public class QRCodeScanPresenterModule {
    private static int counter = 1;
    private static int seed;
    private final QRCodeScanContract.View mView;

    public QRCodeScanPresenterModule(QRCodeScanContract.View view) {
        this.mView = view;
    }

    public QRCodeScanContract.View provideQRCodeScanView() {
        int i = seed + 35;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.mView;
    }
}
