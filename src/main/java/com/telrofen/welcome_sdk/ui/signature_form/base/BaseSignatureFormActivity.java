package com.telrofen.welcome_sdk.ui.signature_form.base;

import android.os.Bundle;
import android.view.View;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySignatureFormBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;

import java.io.File;

/**
 * Base of the signature screens: the user draws a signature, which is saved, uploaded and
 * published as the module's result.
 */
public abstract class BaseSignatureFormActivity extends BaseActivity implements BaseSignatureFormContract.View {
    public BaseSignatureFormPresenter mBaseSignatureFormPresenter;
    protected OnboardSdkActivitySignatureFormBinding binding;

    @Override
    public Modules getModule() {
        return Modules.SIGNATURE;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivitySignatureFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerBaseSignatureFormComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .baseSignatureFormPresenterModule(new BaseSignatureFormPresenterModule(this))
                .build()
                .inject(this);

        binding.btnDone.setEnabled(false);
        binding.signature.setOnSignatureUpdatedListener(new SignatureView.OnSignatureUpdatedListener() {
            @Override
            public void onSignatureTouched() {
                binding.btnDone.setEnabled(true);
            }

            @Override
            public void onSignatureUpdated(boolean reset) {
                binding.btnDone.setEnabled(!reset);
            }
        });
        binding.btnClear.setOnClickListener(v -> binding.signature.reset());
        binding.btnDone.setOnClickListener(v -> mBaseSignatureFormPresenter.submitSignature(
                binding.signature.getSignature(), new File(getFilesDir(), getSignatureFileName())));
    }

    /** Name of the file the signature image is saved to. */
    protected abstract String getSignatureFileName();

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> mBaseSignatureFormPresenter.publish(new SignatureFormResult(ResultCode.USER_CANCELLED, null)));
    }

    @Override
    public void safeOnDestroy() {
        mBaseSignatureFormPresenter.onDestroy();
        super.safeOnDestroy();
    }

    @Override
    public void onUploadFinished(SignatureFormResult result) {
        mBaseSignatureFormPresenter.publish(result);
    }

    @Override
    public void showLoading(boolean loading) {
        binding.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.btnDone.setEnabled(!loading);
        binding.signature.setDrawingEnabled(!loading);
    }

    @Override
    public void showUploadProgress(int percent) {
        binding.loader.setProgress(percent);
    }
}
