package com.telrofen.welcome_sdk.ui.camera;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import io.reactivex.SingleEmitter;
import timber.log.Timber;

/**
 * Base of the camera screens hosted in an activity: asks for the camera permission, owns the
 * preview and hands it to the presenter, and starts the interview stream's recording while the
 * camera is open.
 */
public abstract class CameraActivity extends BaseActivity implements CameraContract.View {

    private static final int REQUEST_CAMERA_PERMISSION = 1001;

    public VideoStreamingManager videoStreamingManager;
    protected CameraPreview mPreview;
    protected int mActiveCameraId;
    protected CameraContract.Presenter mCameraPresenter;

    /** Whether the interview's stream could be set up for this screen. */
    public static final class OpenTokSessionInitResult {
        public final boolean initialized;

        public OpenTokSessionInitResult(boolean initialized) {
            this.initialized = initialized;
        }
    }

    protected void safeOnCreate(CameraContract.Presenter presenter) {
        mCameraPresenter = presenter;
        mActiveCameraId = getDefaultCameraId();
    }

    @Override
    public void safeOnDestroy() {
        releaseCamera();
        if (mCameraPresenter != null) {
            mCameraPresenter.onDestroy();
        }
        if (videoStreamingManager != null) {
            videoStreamingManager.dispose();
        }
        super.safeOnDestroy();
    }

    @Override
    protected void onPause() {
        if (mCameraPresenter != null) {
            mCameraPresenter.onPause();
        }
        super.onPause();
    }

    @Override
    public CameraPreview getCameraPreview() {
        return mPreview;
    }

    public abstract int getDefaultCameraId();

    public boolean isCameraPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public void checkCameraPermissions() {
        if (isCameraPermissionGranted()) {
            onCameraPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION && isCameraPermissionGranted()) {
            onCameraPermissionGranted();
        }
    }

    /** The permission is there: the camera can be opened. */
    public void onCameraPermissionGranted() {
        mCameraPresenter.createCameraSourceAndFaceProcessor(mActiveCameraId);
        onCameraSourceCreated();
    }

    public void onCameraSourceCreated() {
    }

    /** Switches to another camera; the reconfiguration UI shows while it reopens. */
    public void switchCamera(int cameraId, boolean reconfigure) {
        showCameraReconfigurationUi(reconfigure);
        releaseCamera();
        mActiveCameraId = cameraId;
        checkCameraPermissions();
    }

    public void showCameraReconfigurationUi(boolean isCameraFacingChanged) {
    }

    public void hideCameraReconfigurationUi() {
    }

    public void onBtnOpenSettingsClicked() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    public void releaseCamera() {
        if (mPreview != null) {
            mPreview.release();
            mPreview = null;
        }
    }

    public static float convertFloat(CameraActivity activity, Float dp) {
        return dp * activity.getScreenDensity();
    }

    public static float mapFloat(CameraActivity activity, Float px) {
        return px / activity.getScreenDensity();
    }

    public static void applyState(CameraActivity activity, boolean reconfigure, int cameraId) {
        activity.switchCamera(cameraId, reconfigure);
    }

    /** The camera has reopened: the reconfiguration UI goes away once the new camera is in use. */
    public static void updateState(CameraActivity activity, boolean reconfigure, int cameraId) {
        if (activity.mActiveCameraId == cameraId) {
            activity.hideCameraReconfigurationUi();
        }
    }

    public static void onActionError(Runnable action, Throwable error) {
        Timber.e(error);
        action.run();
    }

    public static void runAction(Runnable action) {
        action.run();
    }

    public static void runDelayedAction(CameraActivity activity) {
        if (!activity.isFinishing()) {
            activity.checkCameraPermissions();
        }
    }

    public static void onCameraActionComplete(CameraActivity activity) {
        activity.checkCameraPermissions();
    }

    /** Starts the stream's recording when the interview has a session. */
    public static void subscribeSessionInit(CameraActivity activity, SingleEmitter<OpenTokSessionInitResult> emitter) {
        String sessionId = activity.getRepo().getInterviewSessionId();
        if (sessionId != null && activity.videoStreamingManager != null) {
            activity.videoStreamingManager.startStreamRecording(null, null);
            emitter.onSuccess(new OpenTokSessionInitResult(true));
        } else {
            emitter.onSuccess(new OpenTokSessionInitResult(false));
        }
    }

    /** A failed set-up leaves the screen working without the stream. */
    public static void w(CameraActivity activity, SingleEmitter<OpenTokSessionInitResult> emitter, Throwable error) {
        Timber.e(error);
        emitter.onSuccess(new OpenTokSessionInitResult(false));
    }

    public static void onSessionInitResult(CameraActivity activity, OpenTokSessionInitResult result) {
        activity.checkCameraPermissions();
    }
}
