/*
 * Wraps a QRCodeScanPresenterModule as a Provider of the QR code scan view. get calls getView,
 * which calls the static provideQRCodeScanView; that method asks the module for its view and
 * passes it through Preconditions.checkNotNull before returning it. The static counter and seed
 * fields are shared by all instances and rewritten on each call, and the modulo keeps each of them
 * in the range 0 to 127.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory implements Provider {
    private static int counter;
    private static int seed = 1;
    private final QRCodeScanPresenterModule module;

    public QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(QRCodeScanPresenterModule qRCodeScanPresenterModule) {
        this.module = qRCodeScanPresenterModule;
    }

    /**
     * Equivalent to calling the constructor, apart from the update to counter.
     */
    public static QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory create(QRCodeScanPresenterModule qRCodeScanPresenterModule) {
        QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory qRCodeScanPresenterModule_ProvideQRCodeScanViewFactory = new QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory(qRCodeScanPresenterModule);
        counter = (seed + 83) % 128;
        return qRCodeScanPresenterModule_ProvideQRCodeScanViewFactory;
    }

    public static QRCodeScanContract.View provideQRCodeScanView(QRCodeScanPresenterModule qRCodeScanPresenterModule) {
        seed = (counter + 11) % 128;
        QRCodeScanContract.View provideQRCodeScanView = qRCodeScanPresenterModule.provideQRCodeScanView();
        // checkNotNull throws NullPointerException if the module returned null, so a null view is
        // never handed out.
        Preconditions.checkNotNull(provideQRCodeScanView);
        seed = (counter + 121) % 128;
        return provideQRCodeScanView;
    }

    @Override
    public final Object get() {
        int i = counter + 15;
        seed = i % 128;
        int i2 = i % 2;
        QRCodeScanContract.View view = getView();
        if (i2 == 0) {
            int i3 = 51 / 0;
        }
        counter = (seed + 59) % 128;
        return view;
    }

    public final QRCodeScanContract.View getView() {
        counter = (seed + 11) % 128;
        QRCodeScanContract.View provideQRCodeScanView = provideQRCodeScanView(this.module);
        seed = (counter + 61) % 128;
        return provideQRCodeScanView;
    }
}
