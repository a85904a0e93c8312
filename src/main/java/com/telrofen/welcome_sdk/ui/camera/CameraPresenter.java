package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Base of the camera presenters. Preview frames arrive as NV21 bytes, are turned into bitmaps on
 * the detection scheduler and handed to the subclass's processPreviewFrame while processing is
 * enabled and no earlier frame is still in progress.
 */
public class CameraPresenter implements CameraContract.Presenter {

    /** Seconds without an accepted frame before the capture environment is reported as found. */
    private static final int IDEAL_ENVIRONMENT_SECONDS = 3;
    private static final int DARK_LUMINANCE = 50;
    private static final double BLUR_VARIANCE = 100.0;
    /** Score from which a face attribute (lenses, mask, closed eyes) counts as present. */
    private static final float ATTRIBUTE_THRESHOLD = 0.5f;

    private final CameraContract.View cameraView;
    private final IncodeWelcomeRepository repository;
    protected final Scheduler mDetectionScheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    private final CompositeDisposable cameraDisposables = new CompositeDisposable();
    private final PublishSubject<byte[]> previewFrames = PublishSubject.create();

    private volatile boolean processingEnabled;
    private volatile boolean processingInProgress;
    private int activeCameraId;
    private int previewWidth;
    private int previewHeight;
    private Bitmap selfieBitmap;
    private String selfiePath;

    public CameraPresenter(CameraContract.View view, IncodeWelcomeRepository repository) {
        this.cameraView = view;
        this.repository = repository;
    }

    public IncodeWelcomeRepository getRepository() {
        return repository;
    }

    public Scheduler getDetectionScheduler() {
        return mDetectionScheduler;
    }

    public int getActiveCameraId() {
        return activeCameraId;
    }

    public void enableProcessing(boolean enabled) {
        processingEnabled = enabled;
    }

    public void setProcessingInProgress(boolean inProgress) {
        processingInProgress = inProgress;
    }

    @Override
    public void onCameraSizeParamsChanged(int previewWidth, int previewHeight, int layoutWidth, int layoutHeight,
                                          CropUtils.CropDimension cropDimension, boolean mirrored) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }

    @Override
    public void createCameraSourceAndFaceProcessor(int cameraId) {
        activeCameraId = cameraId;
        cameraDisposables.clear();
        setProcessingInProgress(false);
        Observable<Bitmap> bitmaps = previewFrames
                .filter(frame -> !skipProcessingFrame())
                .doOnNext(frame -> setProcessingInProgress(true))
                .observeOn(mDetectionScheduler)
                .map(frame -> mapBytes(this, frame));
        cameraDisposables.add(bitmaps
                .compose(upstream -> transformObservable(this, upstream))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(notification -> completeProcessing(this))
                .doOnError(this::onDetectionError).retry()
                .subscribe(result -> { }, this::onDetectionError));
    }

    @Override
    public void onPreviewFrame(byte[] frame) {
        previewFrames.onNext(frame);
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewObservable, Runnable exposureRunnable) {
        return previewObservable.map(bitmap -> (Object) mapBitmap(this, bitmap));
    }

    @Override
    public boolean skipProcessingFrame() {
        return !processingEnabled || processingInProgress;
    }

    @Override
    public void startFaceDetection(boolean firstFrame) {
        enableProcessing(true);
        if (firstFrame) {
            onFaceDetectionStarted();
        }
    }

    /**
     * Starts the countdown that reports the capture environment once detection has run for a few
     * seconds.
     */
    public void onFaceDetectionStarted() {
        cameraDisposables.add(Observable.intervalRange(0, IDEAL_ENVIRONMENT_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
                .map(tick -> mapIntValue(this, tick.intValue()))
                .map(left -> convertIntValue(this, left))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> onValidationResult(this, disposable))
                .subscribe(left -> onIntValue(this, left), this::onDetectionError));
    }

    @Override
    public void stopFaceDetection() {
        stopProcessing();
    }

    public void stopProcessing() {
        enableProcessing(false);
    }

    @Override
    public void onIdealCaptureEnvironmentFound() {
    }

    @Override
    public void onDetectionError(Throwable error) {
        setProcessingInProgress(false);
    }

    @Override
    public void takePicture() {
    }

    @Override
    public void prepare() {
    }

    @Override
    public void onPause() {
        stopFaceDetection();
    }

    @Override
    public void onDestroy() {
        cameraDisposables.dispose();
    }

    public void storeCapturedBitmap(Bitmap bitmap) {
        selfieBitmap = bitmap;
        selfiePath = repository.getFullFrameSelfiePath();
    }

    public void storeSelfieBitmap(Bitmap bitmap) {
        storeCapturedBitmap(bitmap);
    }

    public Bitmap getSelfieBitmap() {
        return selfieBitmap;
    }

    public String getSelfiePath() {
        return selfiePath;
    }

    /**
     * A frame is too dark when its mean luminance (0..255) is below the threshold, or below
     * {@link #DARK_LUMINANCE} when no threshold is given.
     */
    public boolean isTooDark(Bitmap bitmap, int threshold) {
        int limit = threshold > 0 ? threshold : DARK_LUMINANCE;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long sum = 0;
        for (int pixel : pixels) {
            sum += luminance(pixel);
        }
        return pixels.length > 0 && sum / pixels.length < limit;
    }

    /** A frame is blurred when the variance of its Laplacian is below {@link #BLUR_VARIANCE}. */
    public boolean isBlurred(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < 3 || height < 3) {
            return true;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        double sumSquares = 0;
        int count = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                int laplacian = luminance(pixels[i - 1]) + luminance(pixels[i + 1]) + luminance(pixels[i - width])
                        + luminance(pixels[i + width]) - 4 * luminance(pixels[i]);
                sum += laplacian;
                sumSquares += (double) laplacian * laplacian;
                count++;
            }
        }
        double mean = sum / count;
        return sumSquares / count - mean * mean < BLUR_VARIANCE;
    }

    /**
     * Runs the attributes kit on the frame and its face crop; null when the kit is not loaded.
     */
    public FaceAttributes detectFaceAttributes(RecogManager recogManager, Bitmap bitmap,
                                               FaceProcessingUtils.FaceLandmarksState landmarks) {
        FaceAttributesDetectorKitAndroid kit = recogManager.getFaceAttributesDetectorKit();
        if (kit == null) {
            return null;
        }
        MagicCrop crop = new MagicCrop(landmarks, bitmap, true, 0f);
        try {
            return kit.detectAttributes(bitmap, crop.getCroppedBitmap());
        } finally {
            crop.recycleCroppedBitmap();
        }
    }

    public boolean faceHasLenses(FaceAttributes attributes) {
        return attributes != null && attributes.lensesScore >= ATTRIBUTE_THRESHOLD;
    }

    public boolean faceHasMask(FaceAttributes attributes) {
        return attributes != null && attributes.maskScore >= ATTRIBUTE_THRESHOLD;
    }

    /** Closed eyes count only when both eyes were found on the face. */
    public boolean faceHasClosedEyes(FaceAttributes attributes, FaceProcessingUtils.FaceLandmarksState landmarks) {
        return attributes != null && landmarks != null && landmarks.leftEye != null && landmarks.rightEye != null
                && attributes.eyesClosedScore >= ATTRIBUTE_THRESHOLD;
    }

    private static int luminance(int pixel) {
        return (int) (0.299 * ((pixel >> 16) & 0xff) + 0.587 * ((pixel >> 8) & 0xff) + 0.114 * (pixel & 0xff));
    }

    /** A preview frame in NV21 turned into a bitmap of the current preview size. */
    public static Bitmap mapBytes(CameraPresenter presenter, byte[] frame) {
        YuvImage image = new YuvImage(frame, ImageFormat.NV21, presenter.previewWidth, presenter.previewHeight, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        image.compressToJpeg(new Rect(0, 0, presenter.previewWidth, presenter.previewHeight), 100, out);
        byte[] jpeg = out.toByteArray();
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    public static FaceProcessingUtils.DetectionData mapBitmap(CameraPresenter presenter, Bitmap bitmap) {
        return new FaceProcessingUtils.DetectionData(bitmap);
    }

    public static ObservableSource<Object> transformObservable(CameraPresenter presenter, Observable<Bitmap> observable) {
        return presenter.processPreviewFrame(observable, () -> { });
    }

    public static Integer mapIntValue(CameraPresenter presenter, Integer tick) {
        return IDEAL_ENVIRONMENT_SECONDS - tick;
    }

    public static Integer convertIntValue(CameraPresenter presenter, Integer secondsLeft) {
        return Math.max(secondsLeft, 0);
    }

    public static void onIntValue(CameraPresenter presenter, Integer secondsLeft) {
        if (secondsLeft == 0 && presenter.processingEnabled) {
            presenter.onIdealCaptureEnvironmentFound();
        }
    }

    public static void onValidationResult(CameraPresenter presenter, Disposable disposable) {
        presenter.cameraDisposables.add(disposable);
    }

    public static void completeProcessing(CameraPresenter presenter) {
        presenter.setProcessingInProgress(false);
    }

    public static void runDelayedAction(CameraPresenter presenter) {
        presenter.startFaceDetection(false);
    }
}
