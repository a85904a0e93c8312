/*
 * Runs the selfie step of a video-selfie scan: each camera frame goes through face detection and a
 * series of quality checks, the UI shows feedback for the first check that fails, and an accepted
 * frame is saved, uploaded, scored and turned into a ScanResult. findAndProcess builds the
 * per-frame Rx chain around detectFace, moving to the main thread for feedback and to the
 * presenter's detection scheduler for the rest. The static dispatch method routes to four
 * operations: frame saving and upload, face training, error reporting, and evaluation of the
 * upload response. State carried across frames includes the last server face response, a match
 * counter compared against three, a network flag and a de-duplicated list of processing states
 * that finalOutcome sends as one event. The public static forwarders at the end pass their
 * arguments straight to the private instance steps.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps;

import app.resources.StringResources;

import functions.CapturingFunction;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import timber.log.Timber;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.SelfieNotMatchedException;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.ScanResultMapper;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.CameraActionConsumer;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.Something;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.UiState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieScanState;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A scan step whose isComplete is always false, so its outcome is reported only through the
 * ScanResult values its chain emits.
 */
public class Selfie extends IScanStep {

    /**
     * Read by decodeBytes as the source of its running sums; set by initDecodeKey.
     */
    private static byte[] lookupKeyBytes;

    private static int lookupKeyOffset;

    /**
     * These three values are XORed into every character decodeString produces; they are set once
     * in the static initializer.
     */
    private static long decodeKeyLong;

    private static int decodeKeyInt;

    private static char decodeKeyChar;

    private final VideoRecordingContract.View view;

    private final CameraPresenter presenter;

    private final IncodeWelcomeRepository repository;

    private final IncodeSelfieFaceDetector faceDetector;

    /**
     * When false, uploadAndEvaluate forces the response scale to 0.0, which makes hasValidScore
     * return false.
     */
    private final boolean recognitionEnabled;

    /**
     * True only for SelfieMode.FACE_MATCH; passed to both repository calls and causes an extra
     * copy of the frame to be saved.
     */
    private final boolean isFaceMatch;
    private final boolean eyesCheckEnabled;
    private final boolean lensCheckEnabled;
    private final boolean maskCheckEnabled;
    /**
     * Gates trainFace: when false, a SUCCESS result trains nothing.
     */
    private boolean enrollEnabled;

    private final RecogManager recogManager;

    /**
     * Stays 0 until setMinFaceWidth is called; handed to both MagicCrop instances in detectFace.
     */
    private float minFaceWidth;

    /**
     * The last state actually recorded by addProcessingErrorState, used to drop consecutive
     * repeats.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;

    /**
     * Incremented in uploadAndEvaluate only while connectivity is reported; hasEnoughMatches
     * compares it with three.
     */
    private int matchCount = 0;

    /**
     * Cleared by faceFromError on a connectivity failure and set again at the start of each frame
     * upload in dispatch.
     */
    private boolean networkAvailable = true;

    /**
     * The latest upload response; showDoneStateWithError reads its error code for the top feedback
     * flags.
     */
    private ResponseAddFace lastFace;

    /**
     * Event names of distinct consecutive processing states, in arrival order.
     */
    private ArrayList<String> processingStates;

    static {
        // Runs once when the class loads, before any decodeString or decodeBytes call can read
        // these fields.
        initDecodeKey();
        decodeKeyLong = -3098991691195166569L;
        decodeKeyInt = 1617875562;
        decodeKeyChar = '\ud26a';
    }

    /**
     * Only stores its arguments; isFaceMatch is derived from mode here and cannot change
     * afterwards, while enrollEnabled is the one flag not declared final.
     */
    public Selfie(VideoRecordingContract.View view, CameraPresenter cameraPresenter, IncodeWelcomeRepository incodeWelcomeRepository, IncodeSelfieFaceDetector incodeSelfieFaceDetector, boolean recognitionEnabled, boolean eyesCheckEnabled, boolean lensCheckEnabled, boolean maskCheckEnabled,  boolean enrollEnabled, VideoSelfie.SelfieMode mode, int assetId, RecogManager recogManager) {
        super(assetId, view);
        this.view = view;
        presenter = cameraPresenter;
        repository = incodeWelcomeRepository;
        faceDetector = incodeSelfieFaceDetector;
        this.recognitionEnabled = recognitionEnabled;
        isFaceMatch = mode == VideoSelfie.SelfieMode.FACE_MATCH;
        this.eyesCheckEnabled = eyesCheckEnabled;
        this.lensCheckEnabled = lensCheckEnabled;
        this.maskCheckEnabled = maskCheckEnabled;
        this.enrollEnabled = enrollEnabled;
        this.recogManager = recogManager;

        // Never cleared in this class, so logProcessingEvents sends every state recorded since
        // construction.
        processingStates = new ArrayList<>();
    }

    public static void initDecodeKey() {
        lookupKeyBytes = new byte[]{};
        lookupKeyOffset = 192;
    }

    /**
     * Hides the selfie UI and passes runnable on to setSelfieUIVisible; clearing lastFace means a
     * later showDoneStateWithError shows both top flags as false.
     */
    @Override
    public void cleanup(Runnable runnable) {
        view.finishVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(false);
        view.setFeedbackTopVisible(false, false);
        view.setSelfieUIVisible(false, runnable);
        lastFace = null;
    }

    /**
     * detectFace runs while the chain is assembled, on the caller's thread, because
     * Observable.just receives an already computed value; only the later stages run on the main
     * thread and the detection scheduler.
     */
    @Override
    public Observable<ScanResult> findAndProcess(Bitmap bitmap, FacePositionConstraint facePositionConstraint, Runnable runnable) {
        Observable observable = Observable.just(detectFace(bitmap, facePositionConstraint))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(new StepFunction(this, 5))
                .observeOn(presenter.getDetectionScheduler())
                .filter(new CameraActionConsumer(8, runnable))
                .map(new StepFunction(this, 6))
                .flatMap(new ScanResultMapper(11))
                .filter(new CameraActionConsumer(7, runnable))
                .map(new StepFunction(this, 0));
        return observable;
    }

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public boolean processesFrames() {
        return true;
    }

    /**
     * Sends the matched event tagged with the repository's current screen name.
     */
    @Override
    public void logServerEvent(IncodeWelcomeRepository repository) {
        HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put(EventValues.SCREEN_NAME.getValue(), repository.getCurrentScreenName().name());
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_SELFIE_MATCHED, Modules.VIDEO_ONBOARDING, eventParams);
    }

    @Override
    public void logProcessingEvents(IncodeWelcomeRepository incodeWelcomeRepository) {
        // Sends the whole accumulated processingStates list in one event.
        EventUtils.sendVideoSelfieProcessingEvent(incodeWelcomeRepository, Event.VIDEO_SELFIE_FACE_PROCESSING_STATES, Modules.VIDEO_ONBOARDING, processingStates);
    }

    /**
     * Must be called before frames arrive for the size check in MagicCrop to use a nonzero width.
     */
    public void setMinFaceWidth(float width) {
        minFaceWidth = width;
    }

    /**
     * Shows the progress step and the default selfie prompt, and clears lastFace so error flags
     * from an earlier run do not carry over.
     */
    @Override
    public void start() {
        view.startVideoSelfieProgressStep(VideoSelfieScanState.SELFIE);
        view.setFeedbackBottomVisible(true);
        view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_video_selfie_feedback_selfie);
        view.setSelfieUIVisible(true, null);
        lastFace = null;
    }

    @Override
    public void showWinState() {
        view.setSelfieUIState(UiState.SUCCESS, StringResources.onboard_sdk_video_selfie_feedback_selfie_success);
    }

    /**
     * Each flag is false when lastFace is null; with a face, the first reflects the lens error
     * code and the second the mask error code set in uploadAndEvaluate.
     */
    @Override
    public void showDoneStateWithError() {
        view.setFeedbackTopVisible(isMatchedFace(lastFace), sameErrorCode(lastFace));
        view.setSelfieUIState(UiState.DONE_WITH_ERROR, StringResources.onboard_sdk_video_selfie_feedback_selfie_error_continue);
    }

    // Whether the face rectangle lies wholly inside the constraint; with no constraint every face does.
    private boolean isWithinConstraints(Rect faceRect, FacePositionConstraint constraint) {
        if (constraint == null) return true;
        return faceRect.left >= constraint.getMinX() && faceRect.top >= constraint.getMinY()
                && faceRect.right <= constraint.getMaxX() && faceRect.bottom <= constraint.getMaxY();
    }

    /**
     * Runs the checks in a fixed order and returns an empty pair holding the first failing state:
     * detector ready, a face found, position, yaw, roll, landmarks, lenses, mask, closed eyes,
     * crop size, darkness and blur. Only when all pass does it return the detection data, the crop
     * rectangle and FACE_DETECTED.
     */
    private Something<FaceProcessingUtils.DetectionData, FaceProcessingUtils.FaceProcessingState> detectFace(Bitmap bitmap, FacePositionConstraint facePositionConstraint) {
        // Without an operational detector no frame is inspected; NOT_READY maps to the
        // not-operational message in showRealtimeFeedback.
        if (!faceDetector.isOperational()) return Something.empty(FaceProcessingUtils.FaceProcessingState.NOT_READY);
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(bitmap);
        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        // NO_FACE is also written into detectionData, although the empty result does not carry the
        // data.
        if (detectionData.detectedFaces.isEmpty())
            return Something.empty(detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE);

        // Only the first detected face is checked; any others in the list are ignored.
        Face detectedFace = detectionData.detectedFaces.get(0);

        float yaw = detectedFace.yaw;
        float roll = detectedFace.roll;
        Face.Rect faceRect = detectedFace.rect;
        // Coordinates are truncated to int before adding, so x 10.7 with width 50.9 gives left 10
        // and right 60.
        Rect facePositionRect = new Rect((int) faceRect.x, (int) faceRect.y, ((int) faceRect.x) + ((int) faceRect.width), ((int) faceRect.y) + ((int) faceRect.height));
        if (!isWithinConstraints(facePositionRect, facePositionConstraint))
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);

        // Yaw of exactly 15 passes; 20 gives FACE_ROTATED_RIGHT and -20 gives FACE_ROTATED_LEFT.
        if (Math.abs(yaw) > 15) {
            char mask = (char) (ExpandableListView.getPackedPositionType(0L) + 59804);
            float length = PointF.length(0.0F, 0.0F);
            int shift = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1576967440;
            Object[] messageOut = new Object[1];
            decodeString("", "", mask, "", shift, messageOut);
            // The yaw value is the log argument; the message text comes back from decodeString
            // through messageOut.
            Timber.Forest.v(((String) messageOut[0]).intern(), new Object[]{yaw});
            if (yaw > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT);
            } else {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT);
            }
        }
        // Roll uses the same 15-degree limit, but a positive value maps to FACE_TILTED_LEFT and a
        // negative one to FACE_TILTED_RIGHT.
        if (Math.abs(roll) > 15) {
            char mask = (char) (48885 - MotionEvent.axisFromString(""));
            int shift = 532560733 - TextUtils.indexOf("", '0', 0);
            Object[] messageOut = new Object[1];
            decodeString("", "", mask, "", shift, messageOut);
            Timber.Forest.v(((String) messageOut[0]).intern(), new Object[]{roll});
            if (roll > 0) {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT);
            } else {
                return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT);
            }
        }

        // Landmarks are needed both for the attribute checks and for MagicCrop, so a frame without
        // them stops here.
        FaceProcessingUtils.FaceLandmarksState faceLandmarksState = FaceUtils.getLandmarkState(detectedFace);
        if (!faceLandmarksState.recognitionLandmarksDetected())
            return Something.empty(FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS);
        // The attributes are computed once and shared by the lens, mask and eye checks below; a
        // disabled check never consults the presenter.
        FaceAttributes faceAttributes = presenter.detectFaceAttributes(recogManager, detectionData.bitmap, faceLandmarksState);

        if (lensCheckEnabled && presenter.faceHasLenses(faceAttributes))
            return Something.empty(FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED);
        if (maskCheckEnabled && presenter.faceHasMask(faceAttributes))
            return Something.empty(FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED);
        if (eyesCheckEnabled && presenter.faceHasClosedEyes(faceAttributes, faceLandmarksState))
            return Something.empty(FaceProcessingUtils.FaceProcessingState.EYES_CLOSED);

        char mask = (char) (33115 - (ViewConfiguration.getTapTimeout() >> 16));
        int shift = AndroidCharacter.getMirror('0') - 48;
        Object[] messageOut = new Object[1];
        decodeString("", "", mask, "", shift, messageOut);
        Timber.Forest.d(((String) messageOut[0]).intern(), new Object[]{faceRect.width, faceRect.height});

        // This first crop, built with false, is used only for its processing state, such as a face
        // too far or too close for minFaceWidth.
        MagicCrop magicCrop = new MagicCrop(faceLandmarksState, detectionData.bitmap, false, minFaceWidth);
        FaceProcessingUtils.FaceProcessingState faceProcessingState = magicCrop.getFaceProcessingState();
        if (faceProcessingState != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            return Something.empty(faceProcessingState);
        }

        // The second crop is built with true on the frame passed in; its bitmap feeds the darkness
        // and blur checks and its rectangle goes into the result.
        MagicCrop croppedMagicCrop = new MagicCrop(faceLandmarksState, bitmap, true, minFaceWidth);
        Bitmap faceCroppedBitmap = (Bitmap) MagicCrop.dispatch(new Object[]{croppedMagicCrop}, 656682974, -656682974, System.identityHashCode(croppedMagicCrop));

        if (presenter.isTooDark(faceCroppedBitmap, 0)) return Something.empty(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK);

        // The crop bitmap is fetched again through MagicCrop.dispatch for the blur check rather
        // than reusing faceCroppedBitmap.
        if (presenter.isBlurred((Bitmap) MagicCrop.dispatch(new Object[]{croppedMagicCrop}, 656682974, -656682974, System.identityHashCode(croppedMagicCrop)))) {
            return Something.empty(FaceProcessingUtils.FaceProcessingState.BLURRED_CROP);
        }

        // The capture event is sent only for frames that passed every check.
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_CAPTURE, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        // Face and landmarks are attached only on success, so failing frames return no detection
        // data.
        detectionData.face = detectedFace;
        detectionData.faceLandmarksState = faceLandmarksState;
        return Something.from(detectionData, croppedMagicCrop.getCropRect(), FaceProcessingUtils.FaceProcessingState.FACE_DETECTED);
    }

    /**
     * Records the state and updates the on-screen feedback, then passes the pair through
     * unchanged.
     */
    private Something handleDetection(Something result) {
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) result.second);
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) result.second);
        return result;
    }

    /**
     * Bridges the Object-typed overrides to the typed overloads below; a state of another type
     * would fail the cast.
     */
    @Override
    public void addProcessingErrorState(Object state) {
        addProcessingErrorState((FaceProcessingUtils.FaceProcessingState) state);
    }

    @Override
    public void showRealtimeFeedback(Object state) {
        showRealtimeFeedback((FaceProcessingUtils.FaceProcessingState) state);
    }

    /**
     * States without a case, such as FACE_DETECTED and NO_LANDMARKS, leave the current message
     * unchanged.
     */
    public void showRealtimeFeedback(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        switch (faceProcessingState) {
            case NO_FACE:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_position_your_face);
                break;
            case INSUFFICIENT_FACE_SIZE:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_face_too_far);
                break;
            case FACE_TOO_CLOSE:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_face_too_close);
                break;
            case FACE_ROTATED_LEFT:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_face_rotated_left);
                break;
            case FACE_ROTATED_RIGHT:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_face_rotated_right);
                break;
            // Both tilt directions share one message, unlike the two rotation directions.
            case FACE_TILTED_LEFT:
            case FACE_TILTED_RIGHT:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_face_tilted);
                break;
            case FACE_NOT_IN_CONSTRAINT:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_align_face);
                break;
            case BLURRED_CROP:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_blurred_crop);
                break;
            case LIGHT_TOO_DARK:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_face_scan_warn_selfie_too_dark);
                break;
            case FACE_MASK_DETECTED:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_face_mask_detected);
                break;
            case LENSES_DETECTED:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_remove_lenses);
                break;
            case EYES_CLOSED:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_open_eyes);
                break;
            case MULTIPLE_FACES_DETECTED:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_feedback_multiple_faces_detected);
                break;
            case NOT_READY:
                view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_face_scan_not_operational);
                break;
            default:
                break;
        }
    }

    /**
     * A null state or a repeat of lastState is ignored; lastState advances only when the state
     * maps to an event name, so the sequence A, X with no event name, A records A once.
     */
    public void addProcessingErrorState(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
        if (faceProcessingState == null || faceProcessingState == lastState) return;
        String eventName = EventUtils.faceProcessingStateToEvent(faceProcessingState);
        if (eventName != null) {
            lastState = faceProcessingState;
            processingStates.add(eventName);
        }
    }

    /**
     * Unwraps the detection data from the pair and runs the dispatch branch for selector 2, which
     * saves and uploads the frame.
     */
    private ScanResult processDetection(Something result) {
        return (ScanResult) dispatch(new Object[]{this, (FaceProcessingUtils.DetectionData) result.first}, 1976111597, -1976111595, System.identityHashCode(this));
    }

    /**
     * Turns the server's process response into a result: confidence at or above the threshold
     * settles the attempt, while a lower score either ends the step with ERROR on the third
     * counted match or shows a retry message and schedules delayedSuccess.
     */
    private ObservableSource compareFaces(ResponseAddFace responseAddFace, ResponseProcessFace responseProcessFace) {
        double finalScore = responseProcessFace.getConfidence();

        ScanResult result;

        // The double confidence is compared with the float 0.6f widened to double, which is
        // slightly above 0.6, so a confidence of exactly 0.6 takes the failed path.
        if (finalScore >= 0.6f)  {
            boolean lensResult = false;
            boolean maskResult = false;

            if(lensCheckEnabled) lensResult = isMatchedFace(responseAddFace);
            if(maskCheckEnabled) maskResult = sameErrorCode(responseAddFace);

            boolean validScore = hasValidScore(responseAddFace);
            // A lens or mask error code wins over the score; either check counts only when its
            // flag is enabled.
            if(lensResult || maskResult) {
                result = ScanResult.DONE_WITH_ERROR;
            } else {
                // Here SUCCESS requires hasValidScore to be false: a scale of 0.2 gives SUCCESS,
                // while 0.8 or -1.0 gives DONE_WITH_ERROR.
                if(!validScore) {
                    result = ScanResult.SUCCESS;
                } else {
                    result = ScanResult.DONE_WITH_ERROR;
                }
            }
            return Observable.just(result);
        }

        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_ATTEMPT_FAILED, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());

        char mask = (char) (View.MeasureSpec.getMode(0) + 35092);
        int shift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 202244223;
        Object[] messageOut = new Object[1];
        decodeString("", "", mask, "", shift, messageOut);
        Timber.Forest.e(((String) messageOut[0]).intern(), new Object[0]);

        // Only when matchCount equals three does the step end with an error; the view receives a
        // SelfieNotMatchedException.
        if (hasEnoughMatches()) {
            view.setSelfieUIState(UiState.ERROR, StringResources.onboard_sdk_video_selfie_feedback_selfie_no_match);
            view.onError(new SelfieNotMatchedException());
            return Observable.just(ScanResult.ERROR);
        }

        // With hasValidScore true the message comes from the response's error code, read through
        // the same field as the error-code checks; otherwise the generic no-match text is used.
        view.setSelfieUIState(UiState.RETRY,  hasValidScore(responseAddFace) ? ErrorUtils.getStringResId(((Integer) ResponseAddFace.readField(new Object[]{responseAddFace}, -1508877740, 1508877741, System.identityHashCode(responseAddFace))).intValue()) : StringResources.onboard_sdk_video_selfie_feedback_selfie_no_match);
        // Emits one value after a one-second timer so the user sees the retry message before the
        // next attempt.
        return delayedSuccess();
    }

    /**
     * Same operation as processDetection, but takes the detection data directly instead of a pair.
     */
    private ScanResult detectAndDispatch(FaceProcessingUtils.DetectionData detectionData) {
        return (ScanResult) dispatch(new Object[]{this, detectionData}, 1976111597, -1976111595, System.identityHashCode(this));
    }

    /**
     * True only while the count is exactly three; at four or more it is false again.
     */
    private boolean hasEnoughMatches() {
        return matchCount == 3;
    }

    /**
     * Selector 1 in dispatch, which trains the recognition kit when enrollment is enabled.
     */
    private void dispatchDetection(FaceProcessingUtils.DetectionData detectionData) {
        dispatch(new Object[]{this, detectionData}, -845552435, 845552436, System.identityHashCode(this));
    }

    /**
     * True when the response carries the code uploadAndEvaluate assigns for detected lenses; null
     * gives false.
     */
    private static boolean isMatchedFace(ResponseAddFace faceTemplate) {
        if(faceTemplate == null) return false;
        int errorCode = ((Integer) ResponseAddFace.readField(new Object[]{faceTemplate}, -1508877740, 1508877741, System.identityHashCode(faceTemplate))).intValue();
        return errorCode == ErrorUtils.errorCodeC();
    }

    /**
     * True when the response carries the code uploadAndEvaluate assigns for a flagged mask; null
     * gives false.
     */
    private static boolean sameErrorCode(ResponseAddFace faceTemplate) {
        if(faceTemplate == null) return false;
        int errorCode = ((Integer) ResponseAddFace.readField(new Object[]{faceTemplate}, -1508877740, 1508877741, System.identityHashCode(faceTemplate))).intValue();
        return errorCode == ((Integer) ErrorUtils.getResult(new Object[0], -645859103, 645859103, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Returns false only for a scale other than -1.0 that is below 0.5: -1.0 and 0.7 give true,
     * 0.3 and 0.0 give false; unlike the two checks above it has no null guard, so callers pass a
     * non-null response.
     */
    private static boolean hasValidScore(ResponseAddFace faceTemplate) {
        if(faceTemplate.getScale() != -1.0) {
            if(!(faceTemplate.getScale() >= 0.5)) return false;
        }
        return true;
    }

    /**
     * Selector 0 in dispatch, which evaluates the upload response in uploadAndEvaluate.
     */
    private Observable<ScanResult> uploadFace(ResponseAddFace face) {
        return (Observable) dispatch(new Object[]{this, face}, -2103807091, 2103807091, System.identityHashCode(this));
    }

    /**
     * Waits 1000 ms and then maps the tick through a step function bound to this instance.
     */
    private Observable<ScanResult> delayedSuccess() {
        Observable observable = Observable
                .timer(1000L, TimeUnit.MILLISECONDS)
                .map(new StepFunction(this, 4));
        return observable;
    }

    /**
     * Sends the accumulated processing states before the final result passes on, so the event
     * reflects every state recorded up to that point.
     */
    private ScanResult finalOutcome(ScanResult result) {
        logProcessingEvents(repository);
        return result;
    }

    /**
     * Selector 3 in dispatch, which logs the error, shows the error UI and yields ERROR.
     */
    private ScanResult errorResult(Throwable ex) {
        return (ScanResult) dispatch(new Object[]{this, ex}, 1770085034, -1770085031, System.identityHashCode(this));
    }

    /**
     * Lets the flow go on to face processing either on the third counted match, whatever the
     * response says, or when the response has neither the lens nor the mask code and hasValidScore
     * is false.
     */
    private boolean isAcceptable(ResponseAddFace faceTemplate) {
        return hasEnoughMatches() || (!isMatchedFace(faceTemplate) && !sameErrorCode(faceTemplate) && !hasValidScore(faceTemplate));
    }

    /**
     * Turns an upload failure into a synthetic response carrying the failure's error code; a
     * connectivity failure also clears networkAvailable, so uploadAndEvaluate then returns ERROR
     * for that response.
     */
    private ResponseAddFace faceFromError(Throwable throwable) {
        if (throwable instanceof NoConnectivityException) {
            char mask = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            int shift = -1872626407 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] messageOut = new Object[1];
            decodeString("", "", mask, "", shift, messageOut);
            Timber.Forest.e(throwable, ((String) messageOut[0]).intern(), new Object[0]);
            networkAvailable = false;
            view.showNoNetworkMessage(VideoSelfieScanState.SELFIE);
            view.setSelfieUIState(UiState.RETRY, StringResources.onboard_sdk_video_selfie_feedback_no_network);
        }
        ResponseAddFace face = new ResponseAddFace();
        face.setCode(ErrorUtils.getErrorCode(throwable));
        return face;
    }

    /**
     * Keeps a pair whose first value is present; for an empty pair it runs the runnable and drops
     * the frame.
     */
    private static boolean runIfEmpty(Runnable runnable, Something something) {
        if (something.first != null) {
            return true;
        }
        runnable.run();
        return false;
    }

    /**
     * RETRY runs the runnable and is dropped; SUCCESS, ERROR and DONE_WITH_ERROR pass on, and any
     * other value is dropped without running it.
     */
    private static boolean checkScanResult(Runnable runnable, ScanResult result) {
        if (result == ScanResult.RETRY) {
            runnable.run();
        }
        if (result == ScanResult.SUCCESS || result == ScanResult.ERROR || result == ScanResult.DONE_WITH_ERROR) return true;
        return false;
    }

    /**
     * On SUCCESS the frame is trained through selector 1 in dispatch; every result is returned
     * unchanged.
     */
    private ScanResult maybeUpload(FaceProcessingUtils.DetectionData detectionData, ScanResult result) {
        if (result == ScanResult.SUCCESS) {
            dispatch(new Object[]{this, detectionData}, -845552435, 845552436, System.identityHashCode(this));
        }

        return result;
    }

    /**
     * Restores the default selfie prompt after the delay and asks for another attempt with RETRY.
     */
    private ScanResult showSelfieState(Long tick) {
        view.setSelfieUIState(UiState.FEEDBACK, StringResources.onboard_sdk_video_selfie_feedback_selfie);
        return ScanResult.RETRY;
    }

    /**
     * RETRY is held back two seconds before it is emitted; every other result is emitted
     * immediately.
     */
    private static ObservableSource delayResult(ScanResult result) {
        if (result == ScanResult.RETRY) {
            return Observable.just(result).delay(2L, TimeUnit.SECONDS);
        }
        return Observable.just(result);
    }

    // The operation is chosen by first + second; the identity hash cancels out.
    public static Object dispatch(Object[] args, int first, int second, int seed) {
        // For example, first 1976111597 with second -1976111595 gives selector 2; the pairs used
        // in this class give 0, 1, 2 and 3.
        int notSecond = ~second;
        int notSeed = ~seed;
        int selector = (~(first | notSeed) | ~(notSecond | seed)) * 959
                + (notSecond * -959 + ((~(notSecond | notSeed) | ~(first | seed)) * 959 + (second * -1917 + first * 960)));
        Object result;
        if (selector == 1) {
            result = trainFace(args);
        } else if (selector == 2) {
            Selfie selfie = (Selfie) args[0];
            FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
            // Each new upload attempt assumes the network is available until faceFromError reports
            // otherwise.
            selfie.networkAvailable = true;
            // In capture-only mode the camera outline is hidden instead of showing the processing
            // message, and no server call is made below.
            if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                selfie.view.hideCircleCameraOutline();
            } else {
                selfie.view.setSelfieUIState(UiState.PROCESSING, StringResources.onboard_sdk_video_selfie_feedback_selfie_processing);
            }
            // Face-match mode saves one extra copy of the frame under a name built by
            // decodeString.
            if (selfie.isFaceMatch) {
                Bitmap bitmap = data.bitmap;
                File imagesDirectory = selfie.repository.getImagesDirectory();
                char mask = (char) (25947 - AndroidCharacter.getMirror('0'));
                int shift = ViewConfiguration.getFadingEdgeLength() >> 16;
                Object[] nameOut = new Object[1];
                decodeString("", "", mask, "", shift, nameOut);
                BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) nameOut[0]).intern());
            }
            Bitmap bitmap = data.bitmap;
            File imagesDirectory = selfie.repository.getImagesDirectory();
            char mask = (char) ExpandableListView.getPackedPositionGroup(0L);
            int shift = -302892504 - TextUtils.indexOf("", "", 0);
            Object[] nameOut = new Object[1];
            decodeString("", "", mask, "", shift, nameOut);
            BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) nameOut[0]).intern());
            // Capture-only mode trains locally through selector 1 and succeeds at once.
            if (IncodeWelcome.getInstance().isCaptureOnlyMode()) {
                dispatch(new Object[]{selfie, data}, -845552435, 845552436, System.identityHashCode(selfie));
                result = ScanResult.SUCCESS;
            } else {
                IncodeWelcomeRepository repository = selfie.repository;
                EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_PROGRESS, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());
                String base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap);
                // Error handlers sit both before the response-handling steps and after them, and
                // blockingFirst holds the calling thread until the chain emits its first value.
                result = (ScanResult) selfie.repository.addFaceVideoSelfie(base64FromBitmap, FaceProcessingUtils.getFaceMetadata(data), selfie.isFaceMatch)
                        .onErrorReturn(new StepFunction(selfie, 1))
                        .flatMap(new StepFunction(selfie, 2))
                        .map(new CapturingFunction(15, selfie, data))
                        .onErrorReturn(new StepFunction(selfie, 3))
                        .blockingFirst();
            }
        } else if (selector == 3) {
            // Any selector other than 1, 2 or 3, including 0, falls through to uploadAndEvaluate.
            result = reportError(args);
        } else {
            result = uploadAndEvaluate(args);
        }
        return result;
    }

    /**
     * Builds a template from the detection data and trains the recognition kit with it only when
     * enrollment is enabled; the return value is always null.
     */
    private static Object trainFace(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        if (selfie.enrollEnabled) {
            TemplateModel template = RecogKitUtils.getTemplateFromDetectionData(selfie.recogManager.getRecogKitAndroid(), data);
            // The face info is created with id 0 and an empty last field; only the template id and
            // template come from the detection data.
            FaceInfo info = new FaceInfo(0L, template.getTemplateId(), template.getTemplate(), "");
            RecogKitUtils.trainRecogKitWithFaceInfo(selfie.recogManager.getRecogKitAndroid(), info);
        }
        return null;
    }

    /**
     * Logs the error, shows the error-continue message, forwards the error to the view and always
     * yields ERROR.
     */
    private static Object reportError(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        Throwable error = (Throwable) args[1];
        char mask = (char) (android.os.Process.myPid() >> 22);
        int shift = TextUtils.indexOf("", '0', 0) + 1;
        Object[] messageOut = new Object[1];
        decodeString("", "", mask, "", shift, messageOut);
        Timber.Forest.e(error, ((String) messageOut[0]).intern(), new Object[0]);
        selfie.view.setSelfieUIState(UiState.ERROR, StringResources.onboard_sdk_video_selfie_feedback_selfie_error_continue);
        selfie.view.onError(error);
        return ScanResult.ERROR;
    }

    /**
     * Stores the response, counts the attempt, tags the response with at most one error code for
     * lens, mask or closed eyes, in that priority, and then either continues to server face
     * processing or shows a retry message.
     */
    private static Object uploadAndEvaluate(Object[] args) {
        Selfie selfie = (Selfie) args[0];
        ResponseAddFace face = (ResponseAddFace) args[1];
        // After a connectivity failure the step ends with ERROR instead of evaluating the
        // synthetic response.
        if (!selfie.networkAvailable) {
            return Observable.just(ScanResult.ERROR);
        }
        selfie.lastFace = face;
        // Forcing the scale to 0.0 makes hasValidScore false, so acceptance and SUCCESS then
        // depend on the error codes alone.
        if (!selfie.recognitionEnabled) {
            face.setScale(0.0);
        }

        IncodeWelcomeRepository repository = selfie.repository;
        EventUtils.sendEvent(repository, Event.VIDEO_SELFIE_FACE_UPLOAD_SUCCEEDED, Modules.VIDEO_ONBOARDING, repository.getCurrentScreenName());
        // Attempts made while the device reports no connectivity do not count toward the three
        // matches.
        if (ConnectivityInterceptor.isConnected(selfie.view.getContext())) {
            selfie.matchCount++;
        }

        // The lens flag is read from the response through readField and needs lensCheckEnabled;
        // the mask flag uses getFlagged and needs maskCheckEnabled.
        if (selfie.lensCheckEnabled && (Boolean) ResponseAddFace.readField(new Object[]{face}, -1255762574, 1255762574, System.identityHashCode(face))) {
            face.setCode(ErrorUtils.errorCodeC());
        } else if (selfie.maskCheckEnabled && face.getFlagged()) {
            face.setCode(((Integer) ErrorUtils.getResult(new Object[0], -645859103, 645859103, (int) System.currentTimeMillis())).intValue());
        } else if (selfie.eyesCheckEnabled) {
            if (face.isReady()) {
                face.setCode(ErrorUtils.errorCodeA());
            }
        }

        // On acceptance the server processing response is combined with this upload response,
        // which compareFaces evaluates.
        if (selfie.isAcceptable(face)) {
            return selfie.repository.processFaceVideoSelfie(selfie.isFaceMatch).flatMap(new CapturingFunction(14, selfie, face));
        }
        // A rejected response shows the message for its error code and retries after one second.
        selfie.view.setSelfieUIState(UiState.RETRY, ErrorUtils.getStringResId(((Integer) ResponseAddFace.readField(new Object[]{face}, -1508877740, 1508877741, System.identityHashCode(face))).intValue()));
        return selfie.delayedSuccess();
    }

    // Decodes an obfuscated string; the helper methods are resolved reflectively and cached.
    private static void decodeString(String seed, String cipher, char seedMask, String key, int keyShift, Object[] out) {
        // Works on copies of the seed and key so the caller's strings stay unchanged, and returns
        // the result through out[0].
        try {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] cipherChars = cipher != null ? cipher.toCharArray() : null;
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] seedCopy = new char[seedChars.length];
            char[] keyCopy = new char[keyChars.length];
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.length);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.length);
            // The seed's first character and the key's third character are adjusted by the
            // caller's mask and shift before the loop starts.
            seedCopy[0] ^= seedMask;
            keyCopy[2] += (char) keyShift;
            char[] decoded = new char[cipherChars.length];
            state.position = 0;
            // One character is produced per pass; state.position advances by one each time until
            // it reaches the cipher length.
            while (state.position < cipherChars.length) {
                try {
                    // Methods found by reflection are stored in the shared ReflectionCache map
                    // under fixed int keys, so each one is resolved only once and reused by later
                    // calls.
                    Map cache = ReflectionCache.methodCache;

                    Object firstIndexMethod = cache.get(-1061146696);
                    if (firstIndexMethod == null) {
                        char classMask = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float zero = TypedValue.complexToFloat(0);
                        Class holder = (Class) ReflectionCache.resolveClass(classMask,
                                46 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
                                2072 - Color.red(0));
                        byte first = (byte) 0;
                        byte second = (byte) (first + 2);
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second - 2), nameOut);
                        firstIndexMethod = holder.getMethod((String) nameOut[0], Object.class);
                        cache.put(-1061146696, firstIndexMethod);
                    }
                    // The two index helpers compute from the shared state which key and seed slots
                    // this pass reads and writes.
                    int firstIndex = (Integer) ((Method) firstIndexMethod).invoke(null, new Object[]{state});

                    Object secondIndexMethod = cache.get(-245091717);
                    if (secondIndexMethod == null) {
                        Class holder = (Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                                38 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.getTrimmedLength("") + 2533);
                        byte first = (byte) 0;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) (second - 1), nameOut);
                        secondIndexMethod = holder.getMethod((String) nameOut[0], Object.class);
                        cache.put(-245091717, secondIndexMethod);
                    }
                    int secondIndex = (Integer) ((Method) secondIndexMethod).invoke(null, new Object[]{state});

                    int seedPart = seedCopy[state.position % 4] * 32718;
                    char keyChar = keyCopy[firstIndex];
                    Object stepMethod = cache.get(-1807552047);
                    if (stepMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class holder = (Class) ReflectionCache.resolveClass(
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20212),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 73,
                                192 - android.os.Process.getGidForName(""));
                        stepMethod = holder.getMethod("", Object.class, int.class, int.class);
                        cache.put(-1807552047, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, new Object[]{state, seedPart, (int) keyChar});

                    int mixedSeed = seedCopy[secondIndex] * 32718;
                    char mixedKey = keyCopy[firstIndex];
                    Object mixMethod = cache.get(1613469844);
                    if (mixMethod == null) {
                        float zero = TypedValue.complexToFloat(0);
                        Class holder = (Class) ReflectionCache.resolveClass(
                                (char) ((zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 42105),
                                52 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2845);
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] nameOut = new Object[1];
                        decodeBytes(first, second, (byte) second, nameOut);
                        mixMethod = holder.getMethod((String) nameOut[0], int.class, int.class);
                        cache.put(1613469844, mixMethod);
                    }
                    char mixed = (Character) ((Method) mixMethod).invoke(null, new Object[]{mixedSeed, (int) mixedKey});

                    // The mixed character replaces a key slot and the state's current value
                    // replaces a seed slot, so each output character depends on every earlier
                    // pass.
                    keyCopy[secondIndex] = mixed;
                    char current = seedCopy[secondIndex] = state.current;
                    int position = state.position;
                    decoded[position] = (char) (int) (current ^ cipherChars[position]
                            ^ (decodeKeyLong ^ 0x40e4b3fc606ed26aL)
                            ^ (int) (decodeKeyInt ^ 0x40e4b3fc606ed26aL)
                            ^ (char) (int) (decodeKeyChar ^ 0x40e4b3fc606ed26aL));
                    state.position = position + 1;
                } catch (Throwable e) {
                    // A failure inside a reflected method arrives wrapped, so its cause is thrown
                    // instead, letting the original exception reach the caller.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, checked exceptions included, without wrapping it.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds each byte as a running sum of entries from lookupKeyBytes, stopping when index
     * reaches last, and returns the bytes as a String through out[0].
     */
    private static void decodeBytes(int offset, byte base, short lengthHalf, Object[] out) {
        byte[] key = lookupKeyBytes;
        int doubled = lengthHalf * 2;
        int keyIndex = 4 - offset * 4;
        int current = 104 - base;
        byte[] decoded = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = 0;
        // With no key array the starting value and key index are taken from the computed offsets
        // instead.
        if (key == null) {
            current = keyIndex + last;
            keyIndex++;
        }
        while (true) {
            decoded[index] = (byte) current;
            if (index == last) {
                // The String(byte[], int) constructor uses each byte as the low eight bits of a
                // char, with 0 as the high byte.
                out[0] = new String(decoded, 0);
                return;
            }
            byte next = key[keyIndex];
            index++;
            keyIndex++;
            current = next + current;
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked ones included, be thrown without a
     * declaration or wrapper; the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static forwarders below each call the matching private method on the given instance, or the
     * static helper, and return its value unchanged.
     */
    public static ResponseAddFace recoverFromError(Selfie selfie, Throwable throwable) {
        return selfie.faceFromError(throwable);
    }

    public static ObservableSource evaluateFaces(Selfie selfie, ResponseAddFace addFace, ResponseProcessFace processFace) {
        return selfie.compareFaces(addFace, processFace);
    }

    public static ObservableSource delayScanResult(ScanResult result) {
        return delayResult(result);
    }

    /**
     * Despite its name, this forwarder reaches maybeUpload, which trains rather than uploads on
     * SUCCESS.
     */
    public static ScanResult onDetectionResultStatic(Selfie selfie, FaceProcessingUtils.DetectionData detectionData, ScanResult result) {
        return selfie.maybeUpload(detectionData, result);
    }

    public static ScanResult processDetectionStatic(Selfie selfie, Something something) {
        return selfie.processDetection(something);
    }

    public static boolean runIfEmptyStatic(Runnable runnable, Something something) {
        return runIfEmpty(runnable, something);
    }

    /**
     * Returns the Observable from selector 0, which evaluates the given response.
     */
    public static Observable uploadFaceStatic(Selfie selfie, ResponseAddFace face) {
        return selfie.uploadFace(face);
    }

    public static ScanResult onUploadFailureStatic(Selfie selfie, Throwable throwable) {
        return selfie.errorResult(throwable);
    }

    public static ScanResult finishWithResultStatic(Selfie selfie, ScanResult result) {
        return selfie.finalOutcome(result);
    }

    public static Something handleDetectionStatic(Selfie selfie, Something something) {
        return selfie.handleDetection(something);
    }

    public static ScanResult showSelfieStateStatic(Selfie selfie, Long tick) {
        return selfie.showSelfieState(tick);
    }

    /**
     * Last forwarder: it applies the same pass-or-drop rule as checkScanResult, running the
     * runnable only for RETRY.
     */
    public static boolean checkScanResultStatic(Runnable runnable, ScanResult result) {
        return checkScanResult(runnable, result);
    }
}
