package com.telrofen.welcome_sdk.ui.signature_form.base;

import android.graphics.Bitmap;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.ui.BaseModulePresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class BaseSignatureFormPresenter extends BaseModulePresenter implements BaseSignatureFormContract.Presenter {
    private final IncodeWelcomeRepository repository;
    private final BaseSignatureFormContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseSignatureFormPresenter(IncodeWelcomeRepository repository, BaseSignatureFormContract.View view) {
        super(view);
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void submitSignature(Bitmap signature, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Timber.e(e);
            publish(new SignatureFormResult(ResultCode.ERROR, null));
            return;
        }
        if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            publish(new SignatureFormResult(ResultCode.SUCCESS, file.getAbsolutePath()));
            return;
        }
        view.showLoading(true);
        disposables.add(repository.sendSignature(file, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    view.showLoading(false);
                    view.onUploadFinished(new SignatureFormResult(ResultCode.SUCCESS, file.getAbsolutePath()));
                }, error -> {
                    view.showLoading(false);
                    if (error instanceof NoConnectivityException) {
                        view.showNoNetworkMessage(() -> {
                            submitSignature(signature, file);
                            return kotlin.Unit.INSTANCE;
                        });
                    } else {
                        Timber.e(error);
                        view.onUploadFinished(new SignatureFormResult(ResultCode.ERROR, null));
                    }
                }));
    }

    public void publish(SignatureFormResult result) {
        publishResult(IncodeWelcome.getInstance().getSignatureFormBus(), result);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }
}
