package com.telrofen.welcome_sdk.ui.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import callbacks.BitmapCallback;
import camera.CameraInfoResult;
import timber.log.Timber;

/**
 * Preview of the camera: a SurfaceView child that the subclass lays out, the preview frames
 * handed to the presenter, and a scale that the screens animate.
 */
public abstract class CameraPreview extends ViewGroup implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Told where the preview surface was placed inside this view. */
    public interface OnLayoutCameraPreviewListener {
        void layoutCameraPreview(int layoutWidth, int layoutHeight, int previewWidth, int previewHeight);
    }

    /** Told the size of the normalized preview once it is laid out. */
    public interface PreviewLayoutListener {
        void onPreviewLayoutChanged(int layoutWidth, int layoutHeight, int normalizedPreviewWidth,
                                    int normalizedPreviewHeight);
    }

    private static final long SCALE_ANIMATION_MILLIS = 300L;

    protected final CameraContract.View view;
    protected final CameraContract.Presenter presenter;
    protected final SurfaceView previewSurface;
    protected final List<OnLayoutCameraPreviewListener> layoutListeners = new ArrayList<>();
    protected PreviewLayoutListener previewLayoutListener;
    protected Camera camera;
    protected final CameraInfoResult cameraInfoResult;
    protected final boolean mirrored;
    protected Camera.Size previewSize;
    protected int displayOrientation;
    protected int previewWidth;
    protected int previewHeight;
    protected boolean sizeParamsFlag;
    protected float offsetX;
    protected float offsetY;
    protected float scale = 1f;
    private float cameraScale = 1f;
    private float pendingScale = 1f;
    private BitmapCallback singleFrameCallback;

    public CameraPreview(CameraContract.View view, CameraContract.Presenter presenter, Camera camera,
                         CameraInfoResult cameraInfoResult, int displayOrientation, int previewWidth,
                         int previewHeight, int pictureWidth, int pictureHeight, boolean mirrored,
                         int layoutWidth, int layoutHeight, boolean sizeParamsFlag) {
        super(view.getContext());
        this.view = view;
        this.presenter = presenter;
        this.camera = camera;
        this.cameraInfoResult = cameraInfoResult;
        this.previewSize = camera.new Size(previewWidth, previewHeight);
        this.displayOrientation = displayOrientation;
        this.mirrored = mirrored;
        this.sizeParamsFlag = sizeParamsFlag;
        Context context = view.getContext();
        previewSurface = new SurfaceView(context);
        previewSurface.getHolder().addCallback(this);
        addView(previewSurface);
    }

    /** Places the preview surface inside a layout of the given size. */
    public abstract void layoutCameraPreview(int width, int height);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutCameraPreview(right - left, bottom - top);
    }

    public void addOnLayoutCameraPreviewListener(OnLayoutCameraPreviewListener listener) {
        layoutListeners.add(listener);
    }

    public void setPreviewLayoutListener(PreviewLayoutListener listener) {
        previewLayoutListener = listener;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setupSurface(this, holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        updateSurface(this, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        BitmapCallback callback = singleFrameCallback;
        if (callback != null) {
            singleFrameCallback = null;
            callback.accept(CameraPresenter.mapBytes((CameraPresenter) presenter, data));
        }
        presenter.onPreviewFrame(data);
    }

    /** Hands the next preview frame, as a bitmap, to the callback. */
    public void getSinglePreviewFrame(BitmapCallback callback) {
        singleFrameCallback = callback;
    }

    /** The given preview frame, as a bitmap. */
    public Bitmap getSinglePreviewFrameSynchronous(byte[] data) {
        return CameraPresenter.mapBytes((CameraPresenter) presenter, data);
    }

    /** The rotation the preview is displayed at, in degrees. */
    public int getCameraRotation() {
        return displayOrientation;
    }

    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public float getCameraScale() {
        return cameraScale;
    }

    public float getCameraPreviewScale() {
        return scale * cameraScale;
    }

    /** Moves the preview vertically within this view, 0 at the top and 1 at the bottom. */
    public void setVerticalBias(float verticalBias) {
        setPivotY(getHeight() * verticalBias);
    }

    public void prepareCameraPreviewScaleAnimation(float targetScale) {
        pendingScale = targetScale;
    }

    /** Animates to the scale set by prepareCameraPreviewScaleAnimation, then runs onEnd. */
    public void animateCameraPreviewScale(Runnable onEnd) {
        cameraScale = pendingScale;
        animate().scaleX(pendingScale).scaleY(pendingScale).setDuration(SCALE_ANIMATION_MILLIS).withEndAction(onEnd).start();
    }

    public void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static void setupSurface(CameraPreview preview, SurfaceHolder holder) {
        if (preview.camera == null) {
            return;
        }
        try {
            preview.camera.setPreviewDisplay(holder);
            preview.camera.setDisplayOrientation(preview.displayOrientation);
            preview.camera.setPreviewCallback(preview);
            preview.camera.startPreview();
            onActionComplete(preview);
        } catch (IOException e) {
            onFailure(e);
        }
    }

    public static void updateSurface(CameraPreview preview, SurfaceHolder holder) {
        if (preview.camera != null) {
            preview.camera.stopPreview();
        }
        setupSurface(preview, holder);
    }

    public static void updatePreviewSize(CameraPreview preview, int width, int height) {
        preview.previewWidth = width;
        preview.previewHeight = height;
        preview.requestLayout();
    }

    public static void applyPreviewSize(CameraPreview preview, int width, int height) {
        if (preview.camera == null) {
            return;
        }
        Camera.Parameters parameters = preview.camera.getParameters();
        parameters.setPreviewSize(width, height);
        preview.camera.setParameters(parameters);
        preview.previewSize = preview.camera.getParameters().getPreviewSize();
        updatePreviewSize(preview, width, height);
    }

    public static void onActionComplete(CameraPreview preview) {
        preview.requestLayout();
    }

    public static void onActionFinished(CameraPreview preview) {
        preview.invalidate();
    }

    public static void u(CameraPreview preview, Long delayMillis) {
        preview.requestLayout();
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }

    public static void ignoreError(Throwable error) {
    }

    public static void reportError(Throwable error) {
        Timber.e(error);
    }

    public static void handleError(Throwable error) {
        Timber.e(error);
    }

    public static void onFailure(Throwable error) {
        Timber.e(error);
    }
}
