/*
 * Builds a QRCodeScanPresenter from three Providers: one for the repository, one for the barcode
 * detector and one for the scan view. Each get call asks every provider for a value and constructs
 * a new presenter through newInstance, so whether dependencies are shared between presenters
 * depends on the providers passed in.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import javax.inject.Provider;

import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class QRCodeScanPresenter_Factory implements Provider {
    private static int counter;
    private static int seed = 1;
    private final Provider barcodeDetectorProvider;
    private final Provider incodeWelcomeRepositoryProvider;
    private final Provider viewProvider;

    /**
     * The parameter order is repository, detector, view; passing the providers in a different
     * order makes the casts in getPresenter throw ClassCastException on first use.
     */
    public QRCodeScanPresenter_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.incodeWelcomeRepositoryProvider = provider;
        this.barcodeDetectorProvider = provider2;
        this.viewProvider = provider3;
    }

    public static QRCodeScanPresenter_Factory create(Provider provider, Provider provider2, Provider provider3) {
        QRCodeScanPresenter_Factory qRCodeScanPresenter_Factory = new QRCodeScanPresenter_Factory(provider, provider2, provider3);
        counter = (seed + 31) % 128;
        return qRCodeScanPresenter_Factory;
    }

    public static QRCodeScanPresenter newInstance(IncodeWelcomeRepository incodeWelcomeRepository, BarcodeDetector barcodeDetector, QRCodeScanContract.View view) {
        QRCodeScanPresenter qRCodeScanPresenter = new QRCodeScanPresenter(incodeWelcomeRepository, barcodeDetector, view);
        seed = (counter + 103) % 128;
        return qRCodeScanPresenter;
    }

    @Override
    public final Object get() {
        seed = (counter + 41) % 128;
        QRCodeScanPresenter presenter = getPresenter();
        seed = (counter + 29) % 128;
        return presenter;
    }

    public final QRCodeScanPresenter getPresenter() {
        seed = (counter + 71) % 128;
        // Java evaluates arguments left to right, so the providers are queried repository first,
        // then detector, then view, and any side effects of their get methods happen in that
        // order.
        QRCodeScanPresenter newInstance = newInstance((IncodeWelcomeRepository) this.incodeWelcomeRepositoryProvider.get(),
                (BarcodeDetector) this.barcodeDetectorProvider.get(), (QRCodeScanContract.View) this.viewProvider.get());
        seed = (counter + 61) % 128;
        return newInstance;
    }
}
