package com.telrofen.welcome_sdk.ui.document_scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelectAddressStatementSourceBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelectMedicalDocSourceBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelectOtherDocument1SourceBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelectOtherDocument2SourceBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelectOtherDocument3SourceBinding;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelectPaymentProofSourceBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload.VideoUploadRouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * Asks where a document comes from: the camera opens the document capture, the photo library and
 * the file browser upload the picked file and publish the result.
 */
public class SelectDocumentSourceActivity extends BaseActivity implements DocumentScanOptionsListener {
    private static final int REQUEST_PICK_FILE = 1;
    private DocumentType documentType;

    public static void t(SelectDocumentSourceActivity activity, View view) {
        BottomSheetDocumentValidationOptions.Companion.newInstance(true).show(activity.getSupportFragmentManager(), null);
    }

    public static void deliverResult(kotlin.jvm.functions.Function1 function, Object value) {
        function.invoke(value);
    }

    public static void deliverError(kotlin.jvm.functions.Function1 function, Object error) {
        function.invoke(error);
    }

    public Modules getModule() {
        return Modules.DOCUMENT_CAPTURE;
    }

    @Override
    public void safeOnCreate(Bundle bundle) {
        super.safeOnCreate(bundle);
        documentType = IntentUtils.getDocumentType(getIntent());
        View continueButton;
        switch (documentType) {
            case PAYMENT_PROOF: {
                OnboardSdkActivitySelectPaymentProofSourceBinding binding = OnboardSdkActivitySelectPaymentProofSourceBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                continueButton = binding.btnContinue;
                break;
            }
            case MEDICAL_DOC: {
                OnboardSdkActivitySelectMedicalDocSourceBinding binding = OnboardSdkActivitySelectMedicalDocSourceBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                continueButton = binding.btnContinue;
                break;
            }
            case OTHER_DOCUMENT_1: {
                OnboardSdkActivitySelectOtherDocument1SourceBinding binding = OnboardSdkActivitySelectOtherDocument1SourceBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                continueButton = binding.btnContinue;
                break;
            }
            case OTHER_DOCUMENT_2: {
                OnboardSdkActivitySelectOtherDocument2SourceBinding binding = OnboardSdkActivitySelectOtherDocument2SourceBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                continueButton = binding.btnContinue;
                break;
            }
            case OTHER_DOCUMENT_3: {
                OnboardSdkActivitySelectOtherDocument3SourceBinding binding = OnboardSdkActivitySelectOtherDocument3SourceBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                continueButton = binding.btnContinue;
                break;
            }
            default: {
                OnboardSdkActivitySelectAddressStatementSourceBinding binding = OnboardSdkActivitySelectAddressStatementSourceBinding.inflate(getLayoutInflater());
                setContentView(binding.getRoot());
                continueButton = binding.btnContinue;
                break;
            }
        }
        continueButton.setOnClickListener(new app.ui.ClickDispatcher(26, this));
    }

    @Override
    public void onBtnTakePhoto() {
        BaseValidationActivity.startDocumentValidation(this, ValidationActivity.class, documentType, null);
        finish();
    }

    @Override
    public void onBtnPhotoLibrary() {
        pickFile("image/*");
    }

    @Override
    public void onBtnBrowse() {
        pickFile("application/pdf");
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> publish(new DocumentValidationResult(ResultCode.USER_CANCELLED)));
    }

    private void pickFile(String mimeType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        File file;
        try {
            file = copyToCache(data.getData());
        } catch (Exception e) {
            publish(new DocumentValidationResult(ResultCode.ERROR));
            return;
        }
        getRepo().sendDocumentScan(documentType, file, null, null, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoUploadRouter(response -> {
                    publish(new DocumentValidationResult(ResultCode.SUCCESS, file.getAbsolutePath()));
                    return Unit.INSTANCE;
                }, 22), new VideoUploadRouter(error -> {
                    publish(new DocumentValidationResult(ResultCode.ERROR));
                    return Unit.INSTANCE;
                }, 23));
    }

    private File copyToCache(Uri uri) throws Exception {
        File file = new File(getCacheDir(), documentType.getImageFilename());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private void publish(DocumentValidationResult result) {
        IncodeWelcome.getInstance().getDocumentValidationBus().onNext(result);
        finish();
    }
}
