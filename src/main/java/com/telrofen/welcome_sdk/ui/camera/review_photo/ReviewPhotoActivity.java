package com.telrofen.welcome_sdk.ui.camera.review_photo;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityReviewPhotoBinding;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.io.File;

/**
 * Shows the photo just taken of a document; the user keeps it or scans again, which removes the
 * temporary files.
 */
public class ReviewPhotoActivity extends BaseActivity implements ReviewPhotoContract.View {

    public static final String EXTRA_DOCUMENT_TYPE = "documentType";

    public ReviewPhotoPresenter presenter;

    private OnboardSdkActivityReviewPhotoBinding binding;
    private DocumentType documentType;

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityReviewPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerReviewPhotoComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .build()
                .inject(this);

        documentType = (DocumentType) getIntent().getSerializableExtra(EXTRA_DOCUMENT_TYPE);
        binding.btnContinue.setOnClickListener(new ReviewPhotoClickListener(this, 0));
        binding.btnScanAgain.setOnClickListener(new ReviewPhotoClickListener(this, 1));
        binding.imageView.post(() -> runDelayedAction(this));
    }

    @Override
    public void onBackPressed() {
        scanAgain();
    }

    private void showPhoto() {
        File imageFile = presenter.getImageFile(documentType);
        binding.imageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
    }

    private void scanAgain() {
        presenter.deleteTempFiles(documentType);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /** Continue: the photo is kept. */
    public static void onFirstListenerClick(ReviewPhotoActivity activity, View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /** Scan again. */
    public static void onSecondListenerClick(ReviewPhotoActivity activity, View view) {
        activity.scanAgain();
    }

    public static void runDelayedAction(ReviewPhotoActivity activity) {
        activity.showPhoto();
    }
}
