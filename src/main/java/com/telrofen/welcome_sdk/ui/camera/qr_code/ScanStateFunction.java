/*
 * Maps a QR scan stream value to a QRCodeScanPresenter handler that also receives the Runnable
 * stored here. Selector 0 treats the value as a Throwable for handleScanError, and any other
 * selector treats it as a QRScanState for handleScanState.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import functional.Mapper;

public final class ScanStateFunction implements Mapper {
    public final int selector;
    public final QRCodeScanPresenter presenter;
    public final Runnable onDone;

    public ScanStateFunction(QRCodeScanPresenter qRCodeScanPresenter, Runnable runnable, int i) {
        this.selector = i;
        this.presenter = qRCodeScanPresenter;
        this.onDone = runnable;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.selector) {
            case 0:
                return QRCodeScanPresenter.handleScanError(this.presenter, this.onDone, (Throwable) obj);
            default:
                return QRCodeScanPresenter.handleScanState(this.presenter, this.onDone, (QRScanState) obj);
        }
    }
}
