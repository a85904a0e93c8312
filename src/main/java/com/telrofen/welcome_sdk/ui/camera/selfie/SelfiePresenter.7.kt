package com.telrofen.welcome_sdk.ui.camera.selfie

import Ob.B_2
import Ob.x_2
import Qb.a_2
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.DetectionData
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.FaceProcessingState
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs.FramesData
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.modules.SelfieScan.FaceAuthMode
import com.telrofen.welcome_sdk.modules.SelfieScan.LivenessDetectionMode
import com.telrofen.welcome_sdk.modules.SelfieScan.Mode
import com.telrofen.welcome_sdk.ui.camera.CameraCallback
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import io.reactivex.internal.observers.ConsumerSingleObserver
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Handles the detection data of the selfie camera frames and publishes the processing results.
 */
class SelfiePresenter(
    presentationInteractor: IncodeWelcomeRepository,
    faceDetector: IncodeSelfieFaceDetector,
    recogManager: RecogManager,
    view: SelfieContract.View,
) : CameraPresenter(view, presentationInteractor), SelfieContract.Presenter {

    private val selfieView = view

    private val recogManager: RecogManager

    private val faceDetector: IncodeSelfieFaceDetector

    private val themeDisposables = a_2(0)

    private val exitDisposables = a_2(0)

    private var maskThreshold: Int = 0

    /**
     * This is volatile because frames are handed in and consumed on different threads, and each
     * reader must see the latest assignment.
     */
    @Volatile
    private var pendingDetectionData: DetectionData? = null

    private var spoofLimit: Int = 0

    private var exitConfirmationShown = false

    private var timerDisposable: Qb.b_2? = null

    private var recognitionIndex: Int = 0

    private var mode: Mode = Mode.getDefault()

    private val captureOnlyMode: Boolean
    private val brightnessThreshold: Float
    private val spoofThreshold: Float
    private val recognitionThreshold: Float
    private var glareCheckEnabled: Boolean = false
    private var livenessMode: LivenessDetectionMode = LivenessDetectionMode.getDefault()
    private var faceAuthMode: FaceAuthMode = FaceAuthMode.SERVER
    private var cameraFlag: Boolean? = false

    private var frameLogs: LinkedList<FramesData>? = LinkedList()
    private var closeButtonFlag: Boolean? = false

    private var processingState: FaceProcessingState? = FaceProcessingState.EMPTY
    private var attemptCount: AtomicInteger? = null

    init {
        this.recogManager = recogManager
        this.faceDetector = faceDetector
        attemptCount = AtomicInteger(0)

        // Thresholds and the capture-only flag are read once at construction. Later configuration
        // changes do not affect this presenter.
        val config = IncodeWelcome.getInstance().getInternalConfig()
        this.captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode()
        this.brightnessThreshold = config.getBrightnessThreshold()
        this.spoofThreshold = config.getSpoofThreshold()
        this.recognitionThreshold = config.getRecognitionThreshold()
        dispatch(arrayOf<Any?>(this), -1569809772, 1569809774, System.identityHashCode(this))
    }

    private fun saveLivenessStat(
        scanRef: String,
        detectionData: DetectionData,
        livenessScore: Float,
        recognitionScore: Float,
        expectedPosition: String,
        finalPosition: String,
        skinTonesScore: Float,
        glareConfidenceScore: Float,
    ) {
        val compositeDisposable = a_2(0)

        // A non-empty scanRef means a stat record already exists and is updated. An empty one
        // inserts a new record with the liveness score and final position, which the update path
        // never sends.
        if (scanRef.isNotEmpty()) {
            // faceAuthMode is read once so the HYBRID flag and the mode argument always agree,
            // even if the field changes during the call.
            val authMode = faceAuthMode
            val subscribed = repository.updateLivenessStat(
                scanRef,
                recognitionThreshold,
                spoofThreshold,
                skinTonesScore,
                glareConfidenceScore,
                detectionData,
                expectedPosition,
                authMode == FaceAuthMode.HYBRID,
                recognitionScore,
                authMode,
            ).h(jc.e_2.c)
            // The request runs on jc.e_2.c. UiActionRunnable(6, compositeDisposable) is attached
            // as a finally action on this per-call container, as in the insert branch.
            val single: x_2<*> = io.reactivex.internal.operators.single.b_2(
                2,
                subscribed,
                UiActionRunnable(6, compositeDisposable)
            )
            val observer = ConsumerSingleObserver<Any?>(
                CameraCallback(24),
                CameraCallback(25)
            )
            single.f(observer)
            // The observer is registered in the local container only after subscribing, so the
            // container tracks the live subscription.
            compositeDisposable.a(observer)
        } else {
            compositeDisposable.a(
                repository.insertLivenessStat(
                    livenessScore,
                    recognitionScore,
                    recognitionThreshold,
                    spoofThreshold,
                    skinTonesScore,
                    glareConfidenceScore,
                    detectionData,
                    expectedPosition,
                    finalPosition,
                    faceAuthMode,
                )
                .subscribeOn(jc.e_2.c)
                .doFinally(UiActionRunnable(6, compositeDisposable)).subscribe(
                    CameraCallback(22),
                    CameraCallback(23)
                )
            )
        }
    }

    /**
     * The result emits a triple of face login response, recognition confidence and liveness
     * response. Modes that skip a check fill its slot with -1 or an empty response instead of
     * failing.
     */
    private fun buildAuthSource(detectionData: DetectionData, detectionData1: DetectionData): B_2<*> {
        return when (faceAuthMode) {
            FaceAuthMode.HYBRID -> {
                // In HYBRID mode recognition runs on device. If the kit, the template or the
                // prediction is null, the fallback branch is used rather than an error.
                val recogKitAndroid = recogManager.getRecogKitAndroid()
                val template = recogKitAndroid?.let {
                    RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), detectionData)
                }
                val response = template?.let {
                    RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(), it.getTemplate())
                }

                if (response != null) {
                    val confidence = response.second as Float
                    // The match passes at exactly the threshold: with threshold 0.7 a confidence
                    // of 0.7 gives a positive login, 0.69 does not.
                    val recognitionResponse = ResponseFaceLogin(confidence >= recognitionThreshold)
                    x_2.k(
                        x_2.d(recognitionResponse),
                        x_2.d(confidence),
                        buildLivenessSource(detectionData),
                        CameraCallback(26)
                    )
                } else {
                    // This fallback reports confidence 0.0 with an empty login response, but
                    // liveness is still requested, so a failed local recognition does not skip the
                    // liveness check.
                    x_2.k(
                        x_2.d(ResponseFaceLogin()),
                        x_2.d(0.0f),
                        buildLivenessSource(detectionData),
                        CameraCallback(26)
                    )
                }
            }
            // In SERVER mode liveness comes first. SelfiePresenterFunction then continues with the
            // same detection data.
            FaceAuthMode.SERVER -> io.reactivex.internal.operators.single.c_2(
                buildLivenessSource(detectionData),
                SelfiePresenterFunction(this, detectionData, 1),
                0
            )
            // SDK_FACE_DETECTION only performs face login. Confidence and liveness are the -1
            // placeholders.
            FaceAuthMode.SDK_FACE_DETECTION -> {
                x_2.k(
                    buildFaceLoginSource(detectionData),
                    x_2.d(-1.0f),
                    x_2.d(ResponseLiveness(-1.0)),
                    CameraCallback(26)
                )
            }
            else -> x_2.d(
                Triple(ResponseFaceLogin(), -1.0f, ResponseLiveness(-1.0))
            )
        }
    }

    private fun restartDetection(glareCheckingEnabled: Boolean, timerTick: Long?) {
        val count = KeyEvent.getModifierMetaStateMask().toByte() + 41
        val key = (60006 - KeyEvent.keyCodeFromString("")).toChar()
        val start = (ViewConfiguration.getTapTimeout() shr 16) + 472
        val out = arrayOfNulls<Any>(1)
        decryptString(count, key, start, out)
        val message = (out[0] as String).intern()
        jf.e_2.a.d(message)
        // Detection restarts with the same glare setting the caller passed in.
        startFaceDetection(glareCheckingEnabled)
    }

    private fun scheduleDelayedCallback(glareCheckingEnabled: Boolean, delaySeconds: Int) {
        // The previous value of timerDisposable is overwritten here. The tick runs on jc.e_2.c and
        // is delivered on the Pb.b_2 scheduler, and the callback receives glareCheckingEnabled.
        timerDisposable = Ob.m.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(jc.e_2.c)
            .observeOn(Pb.b_2.a())
            .subscribe(SelfiePresenterCameraCallback(this, glareCheckingEnabled, 0), CameraCallback(18))
    }

    private fun updateProcessingState(state: FaceProcessingState?) {
        dispatch(arrayOf<Any?>(this, state), -2085757074, 2085757087, System.identityHashCode(this))
    }

    private fun runDispatchedAction() {
        dispatch(arrayOf<Any?>(this), -896461276, 896461286, System.identityHashCode(this))
    }

    private fun applyDetectionData(detectionData: DetectionData) {
        // Listeners see FACE_PROCESSING_STARTED before the new data is stored, so the pending data
        // can still be the previous frame when they react.
        publishDetectionResult(FaceProcessingState.FACE_PROCESSING_STARTED)
        this.pendingDetectionData = detectionData
    }

    companion object {

        // Errors reported here are intentionally ignored.
        private fun ignoreError(throwable: Throwable) {
        }

        private fun predictRecognitionConfidence(args: Array<Any?>): Any {
            val presenter = args[0] as SelfiePresenter
            val detectionData = args[1] as DetectionData
            // Confidence can only be predicted on device when the recognition kit exists. Without
            // it this throws IllegalStateException instead of returning a placeholder.
            if (presenter.recogManager.getRecogKitAndroid() != null) {
                val faceInfoFromDetectionData = RecogKitUtils.getFaceInfoFromDetectionData(
                    presenter.recogManager.getRecogKitAndroid(),
                    detectionData
                )
                val info = RecogKitUtils.predictFace(
                    presenter.recogManager.getRecogKitAndroid(),
                    faceInfoFromDetectionData
                )
                if (info != null) {
                    return x_2.d(info.getPredictionConfidence())
                }
                // A null prediction is reported as -1.0, the same placeholder used for skipped
                // checks.
                return x_2.d(-1.0f)
            }
            val count = 39 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
            val start = 168 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decryptString(count, key, start, out)
            val message = (out[0] as String).intern()
            throw IllegalStateException(message)
        }

        /**
         * The error is logged together with the throwable, which keeps its stack trace.
         */
        private fun logError(throwable: Throwable) {
            val count = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26
            val key = TextUtils.indexOf("", "").toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val start = 600 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decryptString(count, key, start, out)
            val message = (out[0] as String).intern()
            jf.e_2.a.e(throwable, message)
        }
    }
}
