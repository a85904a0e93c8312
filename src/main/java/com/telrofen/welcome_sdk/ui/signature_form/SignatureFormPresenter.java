package com.telrofen.welcome_sdk.ui.signature_form;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormContract;
import com.telrofen.welcome_sdk.ui.signature_form.base.BaseSignatureFormPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import app.welcome.callbacks.ArgumentFunction;
import app.welcome.callbacks.ErrorConsumer;
import app.welcome.callbacks.PresenterCallable;
import app.welcome.callbacks.SourceFunction;
import app.welcome.callbacks.UploadProgressAdapter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The signature screen's presenter: the drawn signature is saved to its file, then uploaded with
 * progress (primary), or in capture-only mode just saved (secondary), and the result published.
 */
public class SignatureFormPresenter extends BaseSignatureFormPresenter {
    private final IncodeWelcomeRepository repository;
    private final BaseSignatureFormContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Bitmap signature;
    private File file;

    public SignatureFormPresenter(IncodeWelcomeRepository repository, BaseSignatureFormContract.View view) {
        super(repository, view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void submitSignature(Bitmap signature, File file) {
        this.signature = signature;
        this.file = file;
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            disposables.add(Observable.fromCallable(new PresenterCallable(this, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> publish((SignatureFormResult) result), new ErrorConsumer(this, 1)));
            return;
        }
        view.showLoading(true);
        disposables.add(Observable.fromCallable(new PresenterCallable(this, 0))
                .flatMap(new ArgumentFunction(0, this, new UploadProgressAdapter(0, this)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.showLoading(false);
                    view.onUploadFinished((SignatureFormResult) result);
                }, new ErrorConsumer(this, 0)));
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    private File saveSignature() {
        try (FileOutputStream out = new FileOutputStream(file)) {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    /** Saves the signature; the file is then uploaded. */
    public static File createPrimaryResult(SignatureFormPresenter presenter) {
        return presenter.saveSignature();
    }

    /** Saves the signature for capture-only mode, where it is the result as it stands. */
    public static SignatureFormResult createSecondaryResult(SignatureFormPresenter presenter) {
        return new SignatureFormResult(ResultCode.SUCCESS, presenter.saveSignature().getAbsolutePath());
    }

    public static Observable uploadFile(SignatureFormPresenter presenter, UploadProgressAdapter progressListener, File file) {
        return presenter.repository.sendSignature(file, progressListener).map(new SourceFunction(0, file));
    }

    public static SignatureFormResult onFileUploaded(File file, ResponseSuccess response) {
        return new SignatureFormResult(ResultCode.SUCCESS, file.getAbsolutePath());
    }

    public static void onUploadProgress(SignatureFormPresenter presenter, long bytesWritten, long contentLength) {
        if (contentLength > 0) {
            presenter.view.showUploadProgress((int) (bytesWritten * 100 / contentLength));
        }
    }

    /** The upload failed: without network the user may retry, otherwise the result is an error. */
    public static void handlePrimaryError(SignatureFormPresenter presenter, Throwable error) {
        presenter.view.showLoading(false);
        if (error instanceof NoConnectivityException) {
            presenter.view.showNoNetworkMessage(() -> {
                presenter.submitSignature(presenter.signature, presenter.file);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            Timber.e(error);
            presenter.view.onUploadFinished(new SignatureFormResult(ResultCode.ERROR, null));
        }
    }

    /** The signature could not be saved in capture-only mode. */
    public static void handleSecondaryError(SignatureFormPresenter presenter, Throwable error) {
        Timber.e(error);
        presenter.publish(new SignatureFormResult(ResultCode.ERROR, null));
    }
}
