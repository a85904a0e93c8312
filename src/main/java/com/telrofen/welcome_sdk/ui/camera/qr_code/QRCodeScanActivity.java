package com.telrofen.welcome_sdk.ui.camera.qr_code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityQrScanBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

/** Scans a QR code with the back camera and publishes the module's result once it is accepted. */
public class QRCodeScanActivity extends CameraActivity implements QRCodeScanContract.View {

    public QRCodeScanPresenter presenter;

    private OnboardSdkActivityQrScanBinding binding;

    @Override
    public Modules getModule() {
        return Modules.QR_SCAN;
    }

    @Override
    public void safeOnCreate(Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityQrScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        DaggerQRCodeScanComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .qRCodeScanPresenterModule(new QRCodeScanPresenterModule(this))
                .build()
                .inject(this);
        safeOnCreate(presenter);

        binding.btnTryAgain.setOnClickListener(new ScanClickListener(this, 1));
        binding.btnNeedHelp.setOnClickListener(new ScanClickListener(this, 2));
        onScanStateChanged(QRScanState.SCANNING);
        checkCameraPermissions();
    }

    @Override
    public void onBackPressed() {
        handleExit((dialog, which) -> presenter.publishResult(new QRScanResult(ResultCode.USER_CANCELLED)));
    }

    @Override
    public int getDefaultCameraId() {
        return android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public void onCameraSourceCreated() {
        presenter.startFaceDetection(true);
    }

    @Override
    public void onDetectionResult(FaceProcessingUtils.FaceProcessingState state) {
    }

    @Override
    public void onScanStateChanged(QRScanState state) {
        boolean failed = state == QRScanState.QR_INVALID || state == QRScanState.ERROR;
        binding.btnTryAgain.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.btnNeedHelp.setVisibility(failed ? View.VISIBLE : View.GONE);
        binding.vignetteFlashingBorder.setVisibility(state == QRScanState.QR_DETECTED ? View.VISIBLE : View.GONE);
        if (state == QRScanState.QR_VALIDATED) {
            presenter.publishResult(new QRScanResult(ResultCode.SUCCESS));
        }
    }

    /** Scanning starts once the preview has its place on the screen. */
    public static void onCameraPreviewLayout(QRCodeScanActivity activity, int layoutWidth, int layoutHeight,
                                             int previewWidth, int previewHeight) {
        activity.presenter.startFaceDetection(false);
    }

    public static void onCloseClick(QRCodeScanActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onRetryClick(QRCodeScanActivity activity, View view) {
        activity.presenter.restartScanning();
    }

    /** Back to the tips on how to scan. */
    public static void onHelpClick(QRCodeScanActivity activity, View view) {
        activity.startActivity(new Intent(activity, QRCodeScanTipsActivity.class));
        activity.finish();
    }

    public static void runAfterDelay(Runnable action, Long delay) {
        action.run();
    }

    public static void runOnTick(Runnable action, Long tick) {
        action.run();
    }
}
