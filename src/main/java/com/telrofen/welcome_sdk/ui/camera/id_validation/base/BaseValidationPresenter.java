package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import android.graphics.Bitmap;

import kotlin.Pair;
import app.welcome.callbacks.ArgumentFunction;
import app.welcome.callbacks.UploadProgressAdapter;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.ActionRunnable1;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanTotalFailure;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import timber.log.Timber;

/**
 * Captures a document side from the preview, saves it and uploads it: ID sides and passports as
 * ID scans, other documents as document scans. Every outcome reaches the view as a
 * {@link ValidationState}.
 */
public class BaseValidationPresenter extends CameraPresenter implements BaseValidationContract.Presenter {

    private static final int UPLOAD_REQUEST_ID = 1;

    private final PublishSubject<ProgressState> downloadProgressBus;
    private final Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable;
    protected final BaseValidationContract.View mView;
    protected final CompositeDisposable mDisposables = new CompositeDisposable();

    protected DocumentType mDocumentType = DocumentType.FRONT_ID;
    protected String mSelectedDocument;
    private ValidationPhase validationPhase = ValidationPhase.SCAN_ID_FRONT;
    private IdCaptureKitAndroid idCaptureKit;
    private IdScan.IdType typeOfId;
    private CaptureType captureType = CaptureType.AUTO;
    private int attemptNumber = 1;
    private boolean manualCapture;
    private Bitmap lastFrame;

    /** Outcome of one upload: the state to show and whether the scan can move on. */
    public static final class IdValidationResult {
        public final ValidationState state;
        public final boolean success;

        public IdValidationResult(ValidationState state, boolean success) {
            this.state = state;
            this.success = success;
        }
    }

    @SuppressWarnings("unchecked")
    public BaseValidationPresenter(IncodeWelcomeRepository incodeWelcomeRepository, PublishSubject downloadProgressBus,
                                   Observable<IdCaptureKitAndroid> idCaptureKitAndroidObservable,
                                   BaseValidationContract.View view) {
        super(view, incodeWelcomeRepository);
        this.downloadProgressBus = downloadProgressBus;
        this.idCaptureKitAndroidObservable = idCaptureKitAndroidObservable;
        this.mView = view;
    }

    @Override
    public void setDocumentType(DocumentType documentType, String selectedDocument) {
        mDocumentType = documentType;
        mSelectedDocument = selectedDocument;
        switch (documentType) {
            case FRONT_ID:
                validationPhase = ValidationPhase.SCAN_ID_FRONT;
                break;
            case BACK_ID:
                validationPhase = ValidationPhase.SCAN_ID_BACK;
                break;
            case PASSPORT:
                validationPhase = ValidationPhase.SCAN_PASSPORT;
                break;
            default:
                validationPhase = ValidationPhase.SCAN_DOCUMENT;
                break;
        }
    }

    @Override
    public ValidationPhase getValidationPhase() {
        return validationPhase;
    }

    @Override
    public void prepare() {
        mDisposables.add(idCaptureKitAndroidObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterValueConsumer(this, 9)::accept, new PresenterValueConsumer(this, 2)::accept));
        mDisposables.add(downloadProgressBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PresenterStateConsumer(this, UPLOAD_REQUEST_ID, 0)::accept, BaseValidationPresenter::logError));
    }

    @Override
    public Observable<Object> processPreviewFrame(Observable<Bitmap> previewObservable, Runnable exposureRunnable) {
        return previewObservable
                .map(new PresenterValueFunction(this, 5)::apply)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(state -> {
                    mView.onValidationStateChanged((ValidationState) state);
                    if (isDetectedState((ValidationState) state)) {
                        onBitmapCaptured(this, lastFrame);
                    }
                });
    }

    @Override
    public void takePicture() {
        captureType = CaptureType.MANUAL;
        manualCapture = true;
        enableProcessing(true);
    }

    @Override
    public void onDestroy() {
        mDisposables.dispose();
        super.onDestroy();
    }

    /** Saves the captured image under the document's file name and uploads it. */
    @Override
    public void uploadImage(Bitmap bitmap) {
        File file = new File(getRepository().getImagesDirectory(), mDocumentType.getImageFilename());
        mView.onValidationStateChanged(inProgressState());
        mDisposables.add(saveImage(bitmap, file)
                .andThen(Observable.just((Object) file))
                .flatMap(new ArgumentFunction(8, this, file))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new PresenterActionRunnable(this, 1)::run)
                .subscribe(result -> handleValidationResult(this, () -> { }, (IdValidationResult) result),
                        new PresenterValueConsumer(this, 6)::accept));
    }

    protected Completable saveImage(Bitmap bitmap, File file) {
        return Completable.fromAction(new ActionRunnable1(bitmap, file, mDocumentType, 3));
    }

    /** -1 while no usable frame has arrived, else 0. */
    public Single<Integer> getIdealCaptureEnvironmentTestSingle() {
        return Single.fromCallable(() -> lastFrame == null || isTooDark(lastFrame, 0) ? -1 : 0);
    }

    private Observable<ResponseIdScan> sendIdScan(UploadIdScanRequest request) {
        return validationPhase == ValidationPhase.SCAN_ID_BACK
                ? getRepository().sendBackIdScan(request)
                : getRepository().sendFrontIdScan(request);
    }

    private IdScan.IdType idType() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return IdScan.IdType.BACK;
            case SCAN_PASSPORT:
                return IdScan.IdType.PASSPORT;
            default:
                return IdScan.IdType.FRONT;
        }
    }

    private static boolean isDetectedState(ValidationState state) {
        return state == ValidationState.ID_FRONT_DETECTED || state == ValidationState.ID_BACK_DETECTED
                || state == ValidationState.PASSPORT_DETECTED;
    }

    private ValidationState scanState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.SCAN_ID_BACK;
            case SCAN_PASSPORT:
                return ValidationState.SCAN_PASSPORT;
            default:
                return ValidationState.SCAN_ID_FRONT;
        }
    }

    private ValidationState detectedState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_DETECTED;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_DETECTED;
            default:
                return ValidationState.ID_FRONT_DETECTED;
        }
    }

    private ValidationState inProgressState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_VALIDATION_IN_PROGRESS;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_VALIDATION_IN_PROGRESS;
            case SCAN_DOCUMENT:
                return ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS;
            default:
                return ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS;
        }
    }

    private ValidationState completedState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_VALIDATION_COMPLETED;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_VALIDATION_COMPLETED;
            case SCAN_DOCUMENT:
                return ValidationState.DOCUMENT_VALIDATION_COMPLETED;
            default:
                return ValidationState.ID_FRONT_VALIDATION_COMPLETED;
        }
    }

    private ValidationState errorState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_VALIDATION_ERROR;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_VALIDATION_ERROR;
            case SCAN_DOCUMENT:
                return ValidationState.DOCUMENT_VALIDATION_ERROR;
            default:
                return ValidationState.ID_FRONT_VALIDATION_ERROR;
        }
    }

    private ValidationState totalFailureState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE;
            case SCAN_DOCUMENT:
                return ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE;
            default:
                return ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE;
        }
    }

    private ValidationState classificationErrorState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_CLASSIFICATION_ERROR;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_CLASSIFICATION_ERROR;
            default:
                return ValidationState.ID_FRONT_CLASSIFICATION_ERROR;
        }
    }

    private ValidationState readabilityErrorState() {
        switch (validationPhase) {
            case SCAN_ID_BACK:
                return ValidationState.ID_BACK_READABILITY_ERROR;
            case SCAN_PASSPORT:
                return ValidationState.PASSPORT_READABILITY_ERROR;
            default:
                return ValidationState.ID_FRONT_READABILITY_ERROR;
        }
    }

    public static void onCaptureCompleted(BaseValidationPresenter presenter) {
        presenter.setProcessingInProgress(false);
    }

    public static void onUploadCompleted(BaseValidationPresenter presenter) {
        presenter.mView.onUploadProgress(100);
    }

    /** Auto-capture ran out of time: the user takes the picture by hand. */
    public static void onTimerCompleted(BaseValidationPresenter presenter) {
        presenter.stopProcessing();
        presenter.captureType = CaptureType.MANUAL;
        presenter.mView.hideAutocaptureUI();
    }

    public static void onProgressState(BaseValidationPresenter presenter, int requestId, ProgressState state) {
        if (state.getRequestId() == requestId) {
            presenter.mView.onUploadProgress(state.getPercent());
        }
    }

    public static void onValidationResult(BaseValidationPresenter presenter, int requestId, IdValidationResult result) {
        presenter.setProcessingInProgress(false);
    }

    public static void onBitmapCaptured(BaseValidationPresenter presenter, Bitmap bitmap) {
        presenter.stopProcessing();
        presenter.mView.onImageTaken(bitmap);
        presenter.uploadImage(bitmap);
    }

    public static void onCheckCompleted(BaseValidationPresenter presenter, Boolean accepted) {
        if (accepted) {
            presenter.startFaceDetection(true);
        } else {
            presenter.mView.onValidationStateChanged(ValidationState.ID_TYPE_UNACCEPTABLE);
        }
    }

    public static void onCaptureError(BaseValidationPresenter presenter, Throwable error) {
        Timber.e(error);
        presenter.setProcessingInProgress(false);
    }

    public static void onProcessError(BaseValidationPresenter presenter, Throwable error) {
        presenter.mView.onValidationStateChanged(mapProcessError(presenter, error));
    }

    public static void onIdScanResponse(BaseValidationPresenter presenter, ResponseIdScan response) {
        presenter.mView.onValidationStateChanged(mapIdScanResponse(presenter, response));
    }

    public static void onTimerTick(BaseValidationPresenter presenter, Long tick) {
        presenter.mView.onValidationStateChanged(presenter.scanState());
    }

    public static void onUploadError(BaseValidationPresenter presenter, Throwable error) {
        presenter.attemptNumber++;
        presenter.mView.onValidationStateChanged(mapUploadError(presenter, error));
    }

    public static void onValidationError(BaseValidationPresenter presenter, Throwable error) {
        Timber.e(error);
        presenter.mView.onValidationStateChanged(presenter.errorState());
    }

    public static void onTimeout(BaseValidationPresenter presenter, Long tick) {
        onTimerCompleted(presenter);
    }

    public static void onCaptureKitReady(BaseValidationPresenter presenter, IdCaptureKitAndroid idCaptureKitAndroid) {
        presenter.idCaptureKit = idCaptureKitAndroid;
    }

    public static void onCaptureResult(BaseValidationPresenter presenter, Pair result) {
        if (presenter.lastFrame != null) {
            onBitmapCaptured(presenter, presenter.lastFrame);
        }
    }

    public static void onDelayElapsed(BaseValidationPresenter presenter, Long tick) {
        presenter.startFaceDetection(true);
    }

    public static void onMedicalDocError(BaseValidationPresenter presenter, Throwable error) {
        Timber.e(error);
        presenter.mView.onValidationStateChanged(ValidationState.DOCUMENT_VALIDATION_ERROR);
    }

    public static void onMedicalDocResponse(BaseValidationPresenter presenter, ResponseMedicalDoc response) {
        presenter.mView.onValidationStateChanged(mapMedicalDocResponse(response));
    }

    /** Shows the scan hint again after the user has seen a processing error for a while. */
    public static void onHintTimeout(BaseValidationPresenter presenter, Long tick) {
        presenter.mView.onValidationStateChanged(presenter.scanState());
    }

    public static void onCountdownTick(BaseValidationPresenter presenter, Long secondsLeft) {
        if (secondsLeft == 0) {
            presenter.startFaceDetection(true);
        }
    }

    public static ValidationState mapCheckResult(BaseValidationPresenter presenter, Boolean accepted) {
        return accepted ? presenter.scanState() : ValidationState.ID_TYPE_UNACCEPTABLE;
    }

    public static ValidationState mapScanError(BaseValidationPresenter presenter, Throwable error) {
        return error instanceof ScanTotalFailure ? presenter.totalFailureState() : presenter.errorState();
    }

    public static ValidationState mapUploadError(BaseValidationPresenter presenter, Throwable error) {
        Timber.e(error);
        return mapScanError(presenter, error);
    }

    public static ValidationState mapIdScanResponse(BaseValidationPresenter presenter, ResponseIdScan response) {
        if (!response.isClassified()) {
            return presenter.classificationErrorState();
        }
        if (!response.isReadable()) {
            return presenter.readabilityErrorState();
        }
        return presenter.completedState();
    }

    public static ValidationState mapOcrData(BaseValidationPresenter presenter, ResponseOCRData response) {
        return presenter.completedState();
    }

    /** Rates one preview frame; a frame good enough to upload is kept as the last frame. */
    public static ValidationState mapBitmap(BaseValidationPresenter presenter, Bitmap bitmap) {
        if (!presenter.manualCapture) {
            if (presenter.isTooDark(bitmap, 0)) {
                return ValidationState.ID_PROCESSING_TOO_DARK;
            }
            if (presenter.isBlurred(bitmap)) {
                return ValidationState.ID_PROCESSING_BLURRED;
            }
        }
        presenter.manualCapture = false;
        presenter.lastFrame = bitmap;
        return presenter.detectedState();
    }

    public static ValidationState mapProcessError(BaseValidationPresenter presenter, Throwable error) {
        Timber.e(error);
        return presenter.errorState();
    }

    public static ValidationState mapSuccessResponse(BaseValidationPresenter presenter, ResponseSuccess response) {
        return ValidationState.DOCUMENT_VALIDATION_COMPLETED;
    }

    public static ValidationState mapValidatedIdScan(BaseValidationPresenter presenter, ResponseIdScan response) {
        return mapIdScanResponse(presenter, response);
    }

    public static Observable<ResponseSuccess> emitScanFailure(ScanTotalFailure failure, ResponseSuccess response) {
        return Observable.error(failure);
    }

    public static Observable<ResponseSuccess> emitTotalFailure(ScanTotalFailure failure, ResponseSuccess response) {
        return Observable.error(failure);
    }

    public static Observable<ResponseIdScan> uploadWithImages(BaseValidationPresenter presenter,
                                                              UploadIdScanRequest request, ResponseGetImages images) {
        return presenter.sendIdScan(request);
    }

    public static Observable<ResponseIdScan> uploadIfAllowed(BaseValidationPresenter presenter,
                                                             UploadIdScanRequest request, Boolean allowed) {
        return allowed ? presenter.sendIdScan(request) : Observable.error(new ScanTotalFailure());
    }

    /** Shows a failed upload once the delay after it has passed. */
    public static void s(BaseValidationPresenter presenter, Throwable error, Long tick) {
        onUploadError(presenter, error);
    }

    /** The frame as captured goes up; the cropped one is shown. */
    public static void t(BaseValidationPresenter presenter, Bitmap captured, Bitmap cropped) {
        presenter.stopProcessing();
        presenter.mView.onImageTaken(cropped);
        presenter.uploadImage(captured);
    }

    public static void H(BaseValidationPresenter presenter, IdScan.IdType typeOfId, ResponseIdScan response) {
        presenter.typeOfId = typeOfId;
        onIdScanResponse(presenter, response);
    }

    /** Passes results that let the scan move on; a failed one runs the retry action instead. */
    public static boolean b0(BaseValidationPresenter presenter, Runnable retry, IdValidationResult result) {
        if (!result.success) {
            retry.run();
        }
        return result.success;
    }

    /**
     * Uploads the saved file: ID sides and passports as ID scans, any other document as a document
     * scan. The result is an IdValidationResult.
     */
    public static Observable<IdValidationResult> processFileResult(BaseValidationPresenter presenter, File file,
                                                                   Object saved) {
        UploadProgressAdapter progressListener = new UploadProgressAdapter(1, presenter);
        if (presenter.validationPhase == ValidationPhase.SCAN_DOCUMENT) {
            return presenter.getRepository()
                    .sendDocumentScan(presenter.mDocumentType, file, presenter.mSelectedDocument, progressListener, 0)
                    .flatMap(new ArgumentFunction(9, presenter, presenter.mDocumentType))
                    .map(state -> new IdValidationResult((ValidationState) state, true));
        }
        UploadIdScanRequest request = new UploadIdScanRequest(presenter.idType(), file, presenter.attemptNumber,
                presenter.captureType, null, progressListener);
        return presenter.sendIdScan(request)
                .map(response -> {
                    ValidationState state = mapIdScanResponse(presenter, response);
                    return new IdValidationResult(state, state == presenter.completedState());
                });
    }

    /** A medical document is read after upload; other documents are done once uploaded. */
    public static Observable<ValidationState> handleDocumentSuccess(BaseValidationPresenter presenter,
                                                                    DocumentType documentType,
                                                                    ResponseSuccess response) {
        if (documentType == DocumentType.MEDICAL_DOC) {
            return presenter.getRepository().processMedicalDoc().map(BaseValidationPresenter::mapMedicalDocResponse);
        }
        return Observable.just(mapSuccessResponse(presenter, response));
    }

    public static IdValidationResult handleValidationResult(BaseValidationPresenter presenter, Runnable onSuccess,
                                                            IdValidationResult result) {
        if (!result.success) {
            presenter.attemptNumber++;
        }
        presenter.mView.onValidationStateChanged(result.state);
        if (result.success) {
            onSuccess.run();
        }
        return result;
    }

    public static void onUploadProgress(BaseValidationPresenter presenter, long bytesWritten, long contentLength) {
        if (contentLength > 0) {
            presenter.downloadProgressBus.onNext(
                    new ProgressState(UPLOAD_REQUEST_ID, (int) (bytesWritten * 100 / contentLength)));
        }
    }

    public static ValidationState mapMedicalDocResponse(ResponseMedicalDoc response) {
        return ValidationState.DOCUMENT_VALIDATION_COMPLETED;
    }

    public static void onResult(Boolean result) {
        Timber.d("Validation result: %s", result);
    }

    public static void logError(Throwable error) {
        Timber.e(error);
    }
}
