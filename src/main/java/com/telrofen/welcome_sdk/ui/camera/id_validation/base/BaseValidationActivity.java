package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.resources.ViewIds;
import app.resources.LayoutIds;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.IntentUtils;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;

/**
 * Base of the document capture screens: shows the back camera, lets the presenter pick and upload
 * a frame, and shows the upload and the validation outcome.
 */
public abstract class BaseValidationActivity extends CameraActivity implements BaseValidationContract.View {

    public static final String EXTRA_DOCUMENT_TYPE = "extraDocumentType";
    public static final String EXTRA_SELECTED_DOCUMENT = "extraSelectedDocument";

    /** The presenter (the injector names the field so). */
    public BaseValidationPresenter getIdBlurThreshold;

    public final CompositeDisposable disposables = new CompositeDisposable();

    protected ImageView mPhotoPreview;
    protected ProgressBar mUploadProgress;
    protected View mShutterButton;
    protected View mRetryButton;
    protected View mContinueButton;

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        setContentView(LayoutIds.onboard_sdk_activity_fullscreen_camera);
        mPhotoPreview = findViewById(ViewIds.ivIdPhoto);
        mUploadProgress = findViewById(ViewIds.progressBar);
        mShutterButton = findViewById(ViewIds.btnShutter);
        mRetryButton = findViewById(ViewIds.btnRetry);
        mContinueButton = findViewById(ViewIds.btnContinue);

        DaggerBaseValidationComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .baseValidationPresenterModule(new BaseValidationPresenterModule(this))
                .build()
                .inject(this);
        safeOnCreate(getIdBlurThreshold);

        getIdBlurThreshold.setDocumentType(getDocumentType(getIntent()), getIntent().getStringExtra(EXTRA_SELECTED_DOCUMENT));
        getIdBlurThreshold.prepare();
        mShutterButton.setOnClickListener(view -> getIdBlurThreshold.takePicture());
        checkCameraPermissions();
    }

    @Override
    public void safeOnDestroy() {
        disposables.dispose();
        super.safeOnDestroy();
    }

    private static DocumentType getDocumentType(Intent intent) {
        DocumentType documentType = (DocumentType) intent.getSerializableExtra(EXTRA_DOCUMENT_TYPE);
        return documentType != null ? documentType : IntentUtils.getDocumentType(intent);
    }

    public ValidationPhase getValidationPhase() {
        return getIdBlurThreshold.getValidationPhase();
    }

    @Override
    public int getDefaultCameraId() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public void onCameraSourceCreated() {
        if (mPreview != null) {
            mPreview.addOnLayoutCameraPreviewListener(new LayoutCameraPreviewListener(this, 0));
        } else {
            getIdBlurThreshold.startFaceDetection(true);
        }
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
    }

    @Override
    public void onImageTaken(Bitmap bitmap) {
        mPhotoPreview.setImageBitmap(bitmap);
        mPhotoPreview.setVisibility(View.VISIBLE);
        mShutterButton.setVisibility(View.GONE);
    }

    /** Auto-capture is off: the shutter takes the picture. */
    @Override
    public void hideAutocaptureUI() {
        mShutterButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUploadProgress(int percent) {
        mUploadProgress.setVisibility(percent < 100 ? View.VISIBLE : View.GONE);
        mUploadProgress.setProgress(percent);
    }

    @Override
    public void onValidationStateChanged(ValidationState state) {
        switch (state) {
            case ID_FRONT_VALIDATION_COMPLETED:
            case ID_BACK_VALIDATION_COMPLETED:
            case PASSPORT_VALIDATION_COMPLETED:
            case DOCUMENT_VALIDATION_COMPLETED:
                mRetryButton.setVisibility(View.GONE);
                mContinueButton.setVisibility(View.VISIBLE);
                break;
            case ID_FRONT_VALIDATION_ERROR:
            case ID_BACK_VALIDATION_ERROR:
            case PASSPORT_VALIDATION_ERROR:
            case DOCUMENT_VALIDATION_ERROR:
            case ID_FRONT_CLASSIFICATION_ERROR:
            case ID_BACK_CLASSIFICATION_ERROR:
            case PASSPORT_CLASSIFICATION_ERROR:
            case ID_FRONT_READABILITY_ERROR:
            case ID_BACK_READABILITY_ERROR:
            case PASSPORT_READABILITY_ERROR:
            case ID_TYPE_UNACCEPTABLE:
                mRetryButton.setVisibility(View.VISIBLE);
                break;
            case ID_FRONT_VALIDATION_TOTAL_FAILURE:
            case ID_BACK_VALIDATION_TOTAL_FAILURE:
            case PASSPORT_VALIDATION_TOTAL_FAILURE:
            case DOCUMENT_VALIDATION_TOTAL_FAILURE:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    /** Hides the taken photo and scans again. */
    protected void resumeScanning() {
        mPhotoPreview.setVisibility(View.GONE);
        mRetryButton.setVisibility(View.GONE);
        getIdBlurThreshold.startFaceDetection(true);
    }

    public static void startDocumentValidation(Activity activity, Class<? extends BaseValidationActivity> activityClass,
                                               DocumentType documentType, String selectedDocument) {
        Intent intent = new Intent(activity, activityClass);
        intent.putExtras(activity.getIntent());
        intent.putExtra(EXTRA_DOCUMENT_TYPE, documentType);
        intent.putExtra(EXTRA_SELECTED_DOCUMENT, selectedDocument);
        activity.startActivity(intent);
    }

    /** Detection starts once the preview has its place on the screen. */
    public static void onCameraPreviewLayout(BaseValidationActivity activity, int layoutWidth, int layoutHeight,
                                             int previewWidth, int previewHeight) {
        activity.getIdBlurThreshold.startFaceDetection(true);
    }

    public static void M(BaseValidationActivity activity, Object tick) {
        activity.resumeScanning();
    }

    public static void runDelayedAction(BaseValidationActivity activity) {
        if (!activity.isFinishing()) {
            activity.resumeScanning();
        }
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
