package com.telrofen.welcome_sdk.ui.camera.qr_code;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Looks for a QR code in the preview frames; the first code found is sent to the server, and the
 * scan ends once the server accepts it.
 */
public class QRCodeScanPresenter extends CameraPresenter {

    private final IncodeWelcomeRepository repository;
    private final BarcodeDetector barcodeDetector;
    private final QRCodeScanContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String qrCodeText;

    public QRCodeScanPresenter(IncodeWelcomeRepository repository, BarcodeDetector barcodeDetector,
                               QRCodeScanContract.View view) {
        super(view, repository);
        this.repository = repository;
        this.barcodeDetector = barcodeDetector;
        this.view = view;
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewObservable, Runnable onValidated) {
        return previewObservable
                .map(bitmap -> processBitmap(this, bitmap))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(state -> t(this, onValidated, state))
                .map(state -> (Object) state);
    }

    /** Sends the code found to the server; onValidated runs once it is accepted. */
    private void validateQrCode(Runnable onValidated) {
        disposables.add(repository.addQrCodeText(qrCodeText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(QRCodeScanPresenter::mapQrCodeResponse)
                .map(state -> handleScanState(this, onValidated, state))
                .onErrorReturn(error -> handleScanError(this, onValidated, error))
                .subscribe());
    }

    public void restartScanning() {
        qrCodeText = null;
        view.onScanStateChanged(QRScanState.SCANNING);
        startFaceDetection(false);
    }

    public void publishResult(QRScanResult result) {
        IncodeWelcome.getInstance().getQrScanBus().onNext(result);
        view.closeScreen();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** Runs on the detection scheduler: the first readable code stops the frame processing. */
    public static QRScanState processBitmap(QRCodeScanPresenter presenter, Bitmap bitmap) {
        SparseArray<Barcode> barcodes = presenter.barcodeDetector.detect(new Frame.Builder().setBitmap(bitmap).build());
        for (int i = 0; i < barcodes.size(); i++) {
            String text = barcodes.valueAt(i).rawValue;
            if (text != null && !text.isEmpty()) {
                presenter.stopProcessing();
                presenter.qrCodeText = text;
                return QRScanState.QR_DETECTED;
            }
        }
        return QRScanState.SCANNING;
    }

    public static void t(QRCodeScanPresenter presenter, Runnable onValidated, QRScanState state) {
        if (state == QRScanState.QR_DETECTED) {
            presenter.view.onScanStateChanged(state);
            presenter.validateQrCode(onValidated);
        }
    }

    public static QRScanState mapQrCodeResponse(ResponseSuccess response) {
        return response.isSuccess() ? QRScanState.QR_VALIDATED : QRScanState.QR_INVALID;
    }

    public static QRScanState handleScanState(QRCodeScanPresenter presenter, Runnable onValidated, QRScanState state) {
        presenter.view.onScanStateChanged(state);
        if (state == QRScanState.QR_VALIDATED) {
            onValidated.run();
        }
        return state;
    }

    public static QRScanState handleScanError(QRCodeScanPresenter presenter, Runnable onValidated, Throwable error) {
        Timber.e(error);
        presenter.view.onScanStateChanged(QRScanState.ERROR);
        return QRScanState.ERROR;
    }

    /** The server's answer on a code sent earlier. */
    public static void v(QRCodeScanPresenter presenter, ResponseSuccess response) {
        presenter.view.onScanStateChanged(mapQrCodeResponse(response));
    }
}
