/*
 * Drives the selfie capture screen, from preview frames to an enrollment or login result. Preview
 * bitmaps pass through processPreviewFrame. detectFace runs on mDetectionScheduler and grades each
 * frame by position, glare, pose, landmarks, lenses, mask, closed eyes and crop blur, and
 * publishDetectionResult shows each state change on the view. A FACE_DETECTED frame goes on to an
 * enrollment upload (uploadFace, handleFace, then dispatch selector 14) or to a login. A login
 * builds a (login, match score, liveness) triple for the face auth mode, which handleTriple or
 * handleLoginResult turns into onLoginComplete. Network work runs on Schedulers.io() and view
 * calls run on the main thread. The companion's dispatch routes many private steps by the sum of
 * its first two selector numbers, and the setters must run before prepare and startFaceDetection.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

import io.reactivex.disposables.Disposable as ValidationResult
import io.reactivex.disposables.CompositeDisposable as Validator
import android.content.Intent
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import java.net.UnknownHostException
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.SingleSource
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import io.reactivex.internal.operators.single.SingleOnErrorReturn
import com.google.gson.internal.ErrorConsumer
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.ui.camera.CameraCallback
import io.reactivex.ObservableSource
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.MagicCrop
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.toFaceLoginResult
import java.util.Date
import android.telephony.cdma.CdmaCellLocation
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.modules.Modules
import java.io.File
import android.graphics.drawable.Drawable
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import kotlin.Triple
import io.reactivex.disposables.CompositeDisposable as a_2
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.DetectionData
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils.FaceProcessingState
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs.FramesData
import com.telrofen.welcome_sdk.data.UiActionRunnable
import com.telrofen.welcome_sdk.modules.SelfieScan.FaceAuthMode
import com.telrofen.welcome_sdk.modules.SelfieScan.LivenessDetectionMode
import com.telrofen.welcome_sdk.modules.SelfieScan.Mode
import io.reactivex.internal.observers.ConsumerSingleObserver
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.view.MotionEvent
import com.telrofen.welcome_sdk.commons.utils.FaceUtils
import io.reactivex.Observable as ResultStream
import io.reactivex.Single as SingleStream
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import com.telrofen.welcome_sdk.LoopCounter
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.ui.ViewHandle
import java.lang.reflect.Method

import app.resources.StringResources
import io.reactivex.schedulers.Schedulers as AppSchedulers

/**
 * Limit on the yaw and roll of the first detected face, in the detector's angle units. Beyond it
 * either way, detectFace reports the face as rotated or tilted, and logFrame(Bitmap) reports the
 * value with the other thresholds.
 */
private const val FACE_HEAD_ROTATION_THRESHOLD = 15f

/**
 * This presenter handle the Selfie Scan process.
 */
open class SelfiePresenter(
    presentationInteractor: IncodeWelcomeRepository,
    faceDetector: IncodeSelfieFaceDetector,
    recogManager: RecogManager,
    view: SelfieContract.View,
) : CameraPresenter(view, presentationInteractor), SelfieContract.Presenter {


    /**
     * Set by setIntent. The login builders read one string extra from it through !!, so it must be
     * set before any login request is built.
     */
    private var intent: Intent? = null
    private var isIdGlareChecked = false
    private var recognitionValidation: ValidationResult? = null
    private var lastMessage: String? = null
    private var idGlareFlag = false
    private var distanceBetweenEyes = 0f
    private var maskThreshold = 0
    private var recognitionSubject: io.reactivex.subjects.PublishSubject<*>? = null
    private var showCloseButtonTimestamp = 0L
    @Volatile private var detectionData: FaceProcessingUtils.DetectionData? = null
    /**
     * Read from config in the first init. checkLocalLiveness compares its integer part minus one
     * with the failed-attempt count, and saveLivenessStat reports it with every stat.
     */
    private var spoofThreshold = 0f
    private var frameLogEntries: ArrayList<String>? = null
    private var isSpoofingStarted = false
    private var themeConfigurationValue: Int? = null
    private var isExitConfirmationShown = false
    private var facePositionConstraint: FacePositionConstraint? = null
    private var isCaptureInProgress = false
    private var validationResult: ValidationResult? = null
    private var spoofState: FaceProcessingUtils.FaceProcessingState? = null
    /**
     * HYBRID auth compares the local prediction confidence with this value. The second init also
     * copies it into ratioThreshold, matchLimit and thresholdC.
     */
    private var recognitionThreshold = 0f
    /**
     * Chooses the flow. prepare handles LOGIN and ENROLL, startLivenessFlow handles the LIVENESS_*
     * modes, and getProcessingText picks its text from it; setMode ignores null.
     */
    private var mode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    @Deprecated("Deprecated")
    private var faceRecognitionMode: SelfieScan.FaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault()
    private var livenessMode: SelfieScan.LivenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault()
    /**
     * setFaceAuthMode keeps this and authMode equal. buildAuthSource, faceLogin, handleLoginResult
     * and saveLivenessStat read this copy, while handleTriple and buildFromArgs read authMode.
     */
    private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER
    private var isLocalizationEnabled = true
    private var isCommonConfigEnabled: Boolean? = null
    private var framesData: LinkedList<SelfieScanFrameLogs.FramesData>? = null
    private var showCloseButtonFlag: Boolean? = null
    private var localizationState: FaceProcessingUtils.FaceProcessingState? = null
    private var frameCounter: AtomicInteger? = null



    /**
     * The second init makes this the same container as disposablesA and compositeDisposable, so
     * disposing any of them cancels every subscription added through the others.
     */
    private val disposables: CompositeDisposable
    /**
     * Created on the first subscribeSubject call. emitFrame pushes bitmaps into it and pushes
     * nothing while it is still null.
     */
    private var faceSubject: io.reactivex.subjects.PublishSubject<Bitmap>? = null

    private var glareChecked = false
    /**
     * The second init makes this the same AtomicInteger as attemptCount; resetProcessing sets it
     * back to 0 on every processing reset.
     */
    private lateinit var processingCounter: AtomicInteger
    /**
     * Last state that recordState turned into an event, so a run of identical states adds a single
     * event. resetProcessing overwrites it and startFaceDetection clears it.
     */
    private var lastState: FaceProcessingUtils.FaceProcessingState? = null

    /**
     * Set by setAllowFaceAuthModeFallback. When LOCAL login finds no stored faces, handleFaceList
     * switches faceAuthMode to SERVER instead of only logging.
     */
    private var fallbackToServerAuth: Boolean = false


    private val minRatio: Float
    private val maxRatio: Float
    /**
     * Copy of recognitionThreshold; meetsRatioThreshold compares a LOCAL match score with it.
     */
    private val ratioThreshold: Float

    /**
     * This is compared with spoofCount to decide whether low-confidence enrollments are still
     * rejected. Like successCount it counts failed enrollments in handleFace; spoofCount holds the
     * capture attempts, like maxAttempts.
     */
    private var recognitionCount = 0
    private var spoofCount = 0

    private val view: SelfieContract.View
    /**
     * Supplies the local recognizer and the pad kit. checkLiveness, checkLocalLiveness, prepare
     * and predictRecognitionConfidence throw IllegalStateException when no recognizer is present.
     */
    private val recogManager: RecogManager

    /**
     * Loads every stored face from the repository on Schedulers.io() and hands it to filter
     * callback 3 on the main thread. The observer is added to disposables, so onDestroy cancels a
     * pending load. prepare uses this for LOCAL login when no customer id is set.
     */
    private fun subscribeFaces() {
        val i = flowCounter + 85
        flowState = i % 128
        val i1 = i % 2
        val onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING
        if (i1 != 0) {
            val disposables = this.disposables
            val faces = getRepository().getFaces().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val onSuccess = SelfiePresenterFilterCallback(this, 3)
            val observer = MaybeCallbackObserver(onSuccess, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            faces.subscribe(observer)
            disposables.add(observer)
            val i2 = flowCounter + 9
            flowState = i2 % 128
            if (i2 % 2 == 0) {
                val i3 = 82 / 0
            }
            return
        }
        val disposables = this.disposables
        val faces = getRepository().getFaces().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val onSuccess = SelfiePresenterFilterCallback(this, 3)
        val observer = MaybeCallbackObserver(onSuccess, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        faces.subscribe(observer)
        disposables.add(observer)
        throw NullPointerException()
    }

    /**
     * Match test for a LOCAL score, inclusive at the threshold. For example, with ratioThreshold
     * 0.7 a score of 0.7 matches and 0.69 does not; an unmeasured score of −1 never matches a
     * non-negative threshold.
     */
    private fun meetsRatioThreshold(f: Float): Boolean {
        val i = flowState + 125
        var i1 = i % 128
        flowCounter = i1
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        if (f >= ratioThreshold) {
            i1 += 25
            flowState = i1 % 128
            return true
        }
        return false
    }

    /**
     * Wraps e in an ERROR SelfieScanResult and emits it on the SDK's selfie-scan bus through
     * publishResult, which also attaches the saved environment result.
     */
    private fun reportError(e: Throwable) {
        publishResult(SelfieScanResult(ResultCode.ERROR, e))
        flowState = (flowCounter + 41) % 128
    }

    /**
     * Prepares the local recognizer from the stored faces. A non-empty list trains it with them.
     * An empty list clears its recognition set and then either falls back to SERVER auth or only
     * logs.
     */
    private fun handleFaceList(list: List<Nothing>) {
        flowCounter = (flowState + 31) % 128
        if (list.isEmpty()) {
            val i = flowState + 49
            flowCounter = i % 128
            if (i % 2 != 0) {
                RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid())
                throw NullPointerException()
            }
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid())
            // With fallback allowed, a login that has nothing to compare locally is routed to the
            // server instead.
            if (fallbackToServerAuth) {
                faceAuthMode = SelfieScan.FaceAuthMode.SERVER
                return
            }
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i1 = 120 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val c1 = (2479 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)).toChar()
            val i2 = 1014 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val os = arrayOfNulls<Any>(1)
            decodeString(i1, c1, i2, os)
            Timber.d((os[0] as String).intern())
            val i3 = flowCounter + 117
            flowState = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 42 / 0
            }
            return
        }
        // Trains with the stored face infos, so that later predictions in HYBRID and LOCAL modes
        // can identify the user.
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), list)
    }

    /**
     * Path of the cropped selfie as kept by the repository; dispatch selector 14 passes it to
     * onEnrollComplete.
     */
    private fun getCroppedSelfiePath(): String? {
        flowCounter = (flowState + 115) % 128
        val croppedSelfiePath = getRepository().getCroppedSelfiePath()
        flowState = (flowCounter + 31) % 128
        return croppedSelfiePath
    }

    /**
     * Disposes the auto-shutter timer subscription when one exists. The field keeps the handle,
     * and RxJava treats disposing an already disposed handle as a no-op, so repeated calls do no
     * harm.
     */
    private fun disposeValidation() {
        var counter = flowCounter
        val i = counter + 123
        flowState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val validationResult = this.validationResult
        if (validationResult != null) {
            counter += 31
            flowState = counter % 128
            if (counter % 2 == 0) {
                validationResult.dispose()
                throw NullPointerException()
            }
            validationResult.dispose()
        }
    }

    /**
     * Creates faceSubject on the first call only, then subscribes to it. Each bitmap is mapped by
     * mapper 0 on mDetectionScheduler and reaches filter callback 1 on the main thread, and errors
     * go to ErrorConsumer(10). A second call reuses the subject but adds another subscription, so
     * each bitmap would then be handled twice.
     */
    private fun subscribeSubject() {
        val i = flowCounter + 75
        flowState = i % 128
        run create@{
            if (i % 2 == 0) {
                val faceSubject = this.faceSubject
                val i1 = 73 / 0
                if (faceSubject != null) {
                    return@create
                }
            } else if (this.faceSubject != null) {
                return@create
            }
            this.faceSubject = io.reactivex.subjects.PublishSubject.create()
        }
        disposables.add(
            faceSubject!!.subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler).map(SelfiePresenterMapper(this, 0)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelfiePresenterFilterCallback(this, 1), ErrorConsumer(10))
        )
        val i1 = flowCounter + 25
        flowState = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs, clears the processing-in-progress flag and resets the processing counter with NO_FACE
     * through selector 13 (−2085757074 + 2085757087). Dispatch selector 14 calls it after an
     * enroll error, so the next frame starts from a clean state.
     */
    private fun notifyNoFace() {
        val i = flowState + 59
        flowCounter = i % 128
        if (i % 2 != 0) {
            Gravity.getAbsoluteGravity(1, 1)
            val c1 = View.getDefaultSize(0, 0).toChar()
            val i1 = 69 shl Gravity.getAbsoluteGravity(1, 0)
            val os = arrayOfNulls<Any>(1)
            decodeString(0, c1, i1, os)
            val s = (os[0] as String).intern()
            val os1 = arrayOfNulls<Any>(0)
            Timber.d(s, *os1)
            setProcessingInProgress(false)
            dispatch(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.NO_FACE), -2085757074, 2085757087,
                System.identityHashCode(this))
        } else {
            val i1 = 30 - Gravity.getAbsoluteGravity(0, 0)
            val c1 = View.getDefaultSize(0, 0).toChar()
            val i2 = 51 - Gravity.getAbsoluteGravity(0, 0)
            val os = arrayOfNulls<Any>(1)
            decodeString(i1, c1, i2, os)
            val s = (os[0] as String).intern()
            val os1 = arrayOfNulls<Any>(0)
            Timber.d(s, *os1)
            setProcessingInProgress(false)
            dispatch(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.NO_FACE), -2085757074, 2085757087,
                System.identityHashCode(this))
        }
    }

    /**
     * Turns an addFace failure into a ResponseAddFace that carries the mapped error code, so the
     * upload stream goes on to handleFace instead of terminating.
     */
    private fun handleError(e: Throwable): ResponseAddFace {
        val i = flowCounter + 43
        var i1 = i % 128
        flowState = i1
        if (i % 2 == 0) {
            val z = e is NoConnectivityException
            throw NullPointerException()
        }
        // NoConnectivityException or UnknownHostException always shows the no-network message. Any
        // other error shows it only when ConnectivityInterceptor also reports no connection.
        if (e !is NoConnectivityException && e !is UnknownHostException) {
            i1 += 43
            flowCounter = i1 % 128
            if (!ConnectivityInterceptor.isConnected(view.getContext())) {
                view.showNoNetworkMessage()
                view.onInternetUnavailable()
            }
        } else {
            view.showNoNetworkMessage()
            view.onInternetUnavailable()
        }
        val response = ResponseAddFace()
        // ErrorUtils maps the throwable to the numeric code that handleFace and the enroll
        // callbacks read back.
        response.setCode(ErrorUtils.getErrorCode(e))
        val i2 = flowState + 21
        flowCounter = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 46 / 0
        }
        return response
    }
    private var faceIntent: Intent? = null
    private var captureFlag: Boolean = false
    private var subscription: Disposable? = null
    private var customerId: String? = null
    private var isProcessingDone: Boolean = false
    /**
     * Seconds the auto shutter waits, copied from setAutoCaptureTimeout. In startAutoShutter, a
     * value of 0 or less switches to manual capture at once.
     */
    private var autoShutterDelay: Int = 0
    private var exitConfirmed: Boolean = false
    private var glareFlag: Boolean = false
    private var recognitionStep = 0
    private var isManualCapture: Boolean? = null
    /**
     * Last state that publishDetectionResult sent to the view, compared by identity so each change
     * is sent once. isFaceMissing reads it through !!, so a state must have been published before
     * that runs.
     */
    private var processingState: FaceProcessingUtils.FaceProcessingState? = null

    /**
     * Runs face-attribute detection on the frame and reports through onMaskCheckComplete whether a
     * mask is present, with the selfie path and the full-frame path. Null attributes fail the scan
     * with an IllegalStateException instead.
     */
    private fun checkMask(data: FaceProcessingUtils.DetectionData) {
        val i = branchSeed + 57
        branchState = i % 128
        if (i % 2 == 0) {
            detectFaceAttributes(recogManager, data.bitmap, data.faceLandmarksState)
            throw NullPointerException()
        }
        val attributes: FaceAttributes? = detectFaceAttributes(recogManager, data.bitmap, data.faceLandmarksState)
        if (attributes == null) {
            val index = Color.blue(0) + 39
            val seedChar = (-16734151 - Color.rgb(0, 0, 0)).toChar()
            val count = 511 - android.os.Process.getGidForName("")
            val decoded = arrayOfNulls<Any>(1)
            decodeString(index, seedChar, count, decoded)
            val message = (decoded[0] as String).intern()
            view.onFaceScanFailed(IllegalStateException(message))
            return
        }
        // Selector 8 (−118220709 + 118220717) returns the repository's full-frame selfie path; the
        // same call appears wherever a capture callback needs that second path.
        view.onMaskCheckComplete(faceHasMask(attributes), getSelfiePath(),
                dispatch(arrayOf<Any?>(this), -118220709, 118220717, System.identityHashCode(this)) as String?)
        branchState = (branchSeed + 67) % 128
    }

    /**
     * Forwards the frame's state to publishDetectionResult, which drops it when it equals the
     * state already shown.
     */
    private fun publishDetectionState(data: FaceProcessingUtils.DetectionData) {
        branchSeed = (branchState + 19) % 128
        publishDetectionResult(data.detectionResultState)
        val i = branchState + 11
        branchSeed = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Selector 1 (−1852261829 + 1852261830) stores data as detectionData, publishes
     * FACE_PROCESSING_STARTED and returns an empty Observable, so nothing flows downstream from
     * this source.
     */
    private fun buildDetectionSource(data: FaceProcessingUtils.DetectionData): ObservableSource<*>? {
        return dispatch(arrayOf<Any?>(this, data), -1852261829, 1852261830,
                System.identityHashCode(this)) as ObservableSource<*>?
    }

    /**
     * Same effect as reportError: an ERROR result carrying e goes to the selfie-scan bus.
     */
    private fun publishError(e: Throwable) {
        publishResult(SelfieScanResult(ResultCode.ERROR, e))
        branchSeed = (branchState + 91) % 128
    }

    /**
     * Same as subscribeFaces, but only loads faces stored for customerId; prepare uses it for
     * LOCAL login when a customer id was set.
     */
    private fun loadFaces() {
        val i = branchState + 93
        branchSeed = i % 128
        if (i % 2 == 0) {
            val faces = getRepository().getFacesByCustomerId(customerId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            val observer = MaybeCallbackObserver(SelfiePresenterFilterCallback(this, 3), ErrorConsumer(10), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
            faces.subscribe(observer)
            disposables.add(observer)
            return
        }
        val faces = getRepository().getFacesByCustomerId(customerId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer = MaybeCallbackObserver(SelfiePresenterFilterCallback(this, 3), ErrorConsumer(10), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        faces.subscribe(observer)
        disposables.add(observer)
        throw NullPointerException()
    }

    /**
     * Switches to manual capture. It sets manualCaptureMode, stops the auto-shutter timer, forces
     * liveness and face auth to SERVER, stops frame processing, shows the shutter button and only
     * then tells the view.
     */
    private fun enterManualCaptureMode() {
        val i = branchState + 61
        branchSeed = i % 128
        if (i % 2 != 0) {
            isManualCapture = true
            prepareManualCapture()
            setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER)
            setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER)
            enableProcessing(false)
            setAutoCaptureEnabled(true)
        } else {
            isManualCapture = true
            prepareManualCapture()
            setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER)
            setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER)
            enableProcessing(false)
            setAutoCaptureEnabled(false)
        }
        finishManualCaptureSetup()
        view.enteredManualCaptureMode()
        branchState = (branchSeed + 53) % 128
    }

    /**
     * Selector 4 (798412737 − 798412733) runs buildFromArgs, which builds the (login, match score,
     * liveness) triple for authMode.
     */
    private fun buildSelfieSingle(data: FaceProcessingUtils.DetectionData): SingleSource<*>? {
        return dispatch(arrayOf<Any?>(this, data), 798412737, -798412733,
                System.identityHashCode(this)) as SingleSource<*>?
    }

    /**
     * Publishes EMULATOR_DETECTED with every score at −1 and no images. It is the error action of
     * checkDeviceEnvironment and of the reportFailure entry point.
     */
    private fun publishEmulatorDetected() {
        publishResult(SelfieScanResult(ResultCode.EMULATOR_DETECTED, null, -1.0, null, -1.0, null, -1.0, null, null,
                null, 9))
        val i = branchSeed + 1
        branchState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Selector 8: the repository's full-frame selfie path, used as the second path in capture
     * callbacks.
     */
    private fun getCaptureExtraData(): String? {
        return dispatch(arrayOf<Any?>(this), -118220709, 118220717, System.identityHashCode(this)) as String?
    }

    /**
     * Returns false while glare is flagged. Otherwise it returns true for EMPTY, NOT_READY,
     * NO_FACE and FACE_NOT_IN_CONSTRAINT, and false for every other state, such as FACE_DETECTED
     * or LIGHT_TOO_DARK.
     */
    private fun isFaceMissing(): Boolean {
        if (!glareFlag) {
            run faceCheck@{
                if (processingState!! != FaceProcessingUtils.FaceProcessingState.EMPTY
                        && processingState!! != FaceProcessingUtils.FaceProcessingState.NOT_READY) {
                    val i = branchSeed + 33
                    branchState = i % 128
                    if (i % 2 == 0) {
                        val noFace = processingState!! == FaceProcessingUtils.FaceProcessingState.NO_FACE
                        val m = 86 / 0
                        if (noFace) {
                            return@faceCheck
                        }
                    } else if (processingState!! == FaceProcessingUtils.FaceProcessingState.NO_FACE) {
                        return@faceCheck
                    }
                    val j = branchState + 41
                    branchSeed = j % 128
                    if (j % 2 != 0) {
                        val outOfBounds = processingState!! == FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT
                        val n = 99 / 0
                        if (!outOfBounds) {
                            return false
                        }
                    } else if (processingState!! != FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT) {
                        return false
                    }
                }
            }
            val i = branchSeed + 53
            branchState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    /**
     * Selector 6 (1878052599 − 1878052593) re-emits data, hopping to the main thread and then to
     * mDetectionScheduler before filter callback 0 sees it.
     */
    private fun buildObservable(data: FaceProcessingUtils.DetectionData): Observable<*>? {
        return dispatch(arrayOf<Any?>(this, data), 1878052599, -1878052593,
                System.identityHashCode(this)) as Observable<*>?
    }

    /**
     * SERVER auth after local liveness. A measured score that does not exceed spoofLimit goes on
     * to faceLogin, zipped with a second local liveness check. An unmeasured (−1) or spoofed score
     * is paired with an empty login, so the result reaches the triple handler without a server
     * call.
     */
    private fun buildLivenessSingle(data: FaceProcessingUtils.DetectionData, responseLiveness: ResponseLiveness): SingleSource<*> {
        // A received score that passes the check goes on to the server login
        if (responseLiveness.getAmount() != -1.0) {
            branchState = (branchSeed + 69) % 128
            if (!exceedsSpoof(responseLiveness.getAmount())) {
                return Single.zip(faceLogin(data), Single.just(-1.0f), checkLiveness(data), CameraCallback(26))
            }
        }
        val zipped = Single.zip(Single.just(ResponseFaceLogin()), Single.just(-1.0f), Single.just(responseLiveness),
                CameraCallback(26))
        val i = branchSeed + 107
        branchState = i % 128
        if (i % 2 == 0) {
            val j = 96 / 0
        }
        return zipped
    }

    /**
     * Selector 2 (−1569809772 + 1569809774) schedules the test-mode picture when test mode is on.
     */
    private fun dispatchStateUpdate() {
        dispatch(arrayOf<Any?>(this), -1569809772, 1569809774, System.identityHashCode(this))
    }

    /**
     * Shows LIGHT_TOO_DARK on the view, then resets the processing counter with that state through
     * selector 13.
     */
    private fun notifyLightTooDark() {
        val i = branchState + 45
        branchSeed = i % 128
        if (i % 2 == 0) {
            view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK)
            dispatch(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK),
                    -2085757074, 2085757087, System.identityHashCode(this))
            val j = branchState + 55
            branchSeed = j % 128
            if (j % 2 != 0) {
                val k = 43 / 0
            }
            return
        }
        view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK)
        dispatch(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK),
                -2085757074, 2085757087, System.identityHashCode(this))
        throw NullPointerException()
    }

    /**
     * Returns true only when customerId is null. faceLogin then chooses the 1:N server-liveness
     * login instead of the 1:1 login.
     */
    private fun isCustomerIdMissing(): Boolean {
        var missing = false
        if (customerId == null) {
            var seed = branchSeed
            val i = seed + 11
            branchState = i % 128
            if (i % 2 != 0) {
                missing = true
            }
            seed += 113
            branchState = seed % 128
        }
        return missing
    }

    /**
     * Restarts the auto-shutter countdown, disposing any running timer first. A delay of 0 or less
     * enters manual capture at once. With voice-over active the delay doubles, so 10 s becomes 20
     * s. When the timer fires, filter callback 2 runs on the main thread.
     */
    private fun startAutoShutter() {
        branchSeed = (branchState + 21) % 128
        stopAutoShutterTimer()
        var delay = autoShutterDelay
        if (delay <= 0) {
            enterManualCaptureMode()
            return
        }
        if (view.isVoiceOverActive()) {
            branchSeed = (branchState + 5) % 128
            // Shifting left by one bit doubles the delay.
            delay = delay shl 1
        }
        validationResult = Observable.timer(delay.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelfiePresenterFilterCallback(this, 2), ErrorConsumer(10))
        val i = branchState + 31
        branchSeed = i % 128
        if (i % 2 != 0) {
            val j = 98 / 0
        }
    }

    /**
     * Signs the base64 frame with a MAC over the image followed by the timestamp, interleaved with
     * the image, and sends it to the 1:N server-liveness login. Face metrics, captureFlag and one
     * intent extra go with it. A signing failure is logged and returned as an error Single; a
     * failed request becomes an empty ResponseFaceLogin.
     */
    private fun loginOneToNWithServerLiveness(data: FaceProcessingUtils.DetectionData): Single<ResponseFaceLogin> {
        val base64Bitmap = BitmapUtils.getBase64FromBitmap(data.bitmap)
        // The same timestamp goes into the MAC input and into the request, so the two must stay
        // equal.
        val timestamp = System.currentTimeMillis()
        val key: String
        try {
            key = SecurityUtils.interleave(base64Bitmap,
                    SecurityUtils.computeMac("$base64Bitmap$timestamp", SecurityUtils.literalBytes()))
        } catch (e: Exception) {
            val length = PointF.length(0.0f, 0.0f)
            val index = 22 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val seedChar = (58663 - TextUtils.indexOf("", '0')).toChar()
            val count = 207 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(index, seedChar, count, decoded)
            val message = (decoded[0] as String).intern()
            val logArgs = arrayOfNulls<Any>(0)
            Timber.Forest.e(e, message, *logArgs)
            return Single.error(e)
        }
        branchSeed = (branchState + 109) % 128
        val repository: IncodeWelcomeRepository = getRepository()
        val faceMetrics = faceMetrics(data)
        val index = ImageFormat.getBitsPerPixel(0) + 21
        val seedChar = (3097 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val count = 229 - TextUtils.getTrimmedLength("")
        val decoded = arrayOfNulls<Any>(1)
        decodeString(index, seedChar, count, decoded)
        val login = repository.loginFaceOneToNServerLiveness(key, faceMetrics, captureFlag,
                intent!!.getStringExtra((decoded[0] as String).intern()), timestamp)
        val fallback = ResponseFaceLogin()
        // With a null supplier, SingleOnErrorReturn emits the given fallback value on any upstream
        // error, so the login Single never fails after signing succeeds.
        return SingleOnErrorReturn(login, null, fallback)
    }


    /* Threshold for process a frame */
    private var brightnessThreshold = 0f
    /**
     * Brightness threshold from config. checkFrameQualityDispatch passes it as the darkness limit,
     * and the second init copies it into faceThreshold, minRatio, frameRatio and the other
     * aliases.
     */
    private var sharpnessThreshold = 0f
    private var exposureThreshold = 0f
    private var glareThreshold = 0f

    /* Flow management parameters */
    private var isSecondaryFlow = false

    /* Selfie scan flow logic parameters */
    private lateinit var eventLog: ArrayList<String>
    /**
     * Events that recordState collects. startFaceDetection replaces the list with a new one, which
     * spoofResults then shares.
     */
    private lateinit var sessionToken: String

    private var scanMode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    private var closeButtonShown: Boolean? = null

    /**
     * The second init makes this the same list as frameLogs; logFrame(data) appends to it and
     * logFrame(Bitmap) sends its contents.
     */
    private lateinit var framesLog: LinkedList<SelfieScanFrameLogs.FramesData>

    /**
     * Local liveness score for login. It crops the face with MagicCrop and scores it with the pad
     * kit; a recognizer input or processing error gives −1, which later stages treat as not
     * measured. It throws IllegalStateException when no recognizer is present, before any scoring.
     */
    private fun checkLiveness(data: FaceProcessingUtils.DetectionData): Single<ResponseLiveness> {
        flowCounter = (flowSeed + 119) % 128
        if (recogManager.recogKitAndroid != null) {
            val cropArgs = arrayOfNulls<Any>(1)
            val crop = MagicCrop(data.faceLandmarksState, data.bitmap, true, exposureThreshold)
            cropArgs[0] = crop
            val score = try {
                recogManager.facePadKitAndroid.detectSpoof(
                    data.bitmap,
                    MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(crop)) as Bitmap, 1
                )
            } catch (e: RecogKitInvalidInputException) {
                Timber.e(e)
                -1f
            } catch (e: RecogKitProcessException) {
                Timber.e(e)
                -1f
            }
            // The score is widened to a double for ResponseLiveness, whose amount
            // buildLivenessSingle, loginAfterLiveness and the triple handlers read.
            val single = Single.just(ResponseLiveness(score.toDouble()))
            val next = flowSeed + 101
            flowCounter = next % 128
            if (next % 2 != 0) {
                val unused = 22 / 0
            }
            return single
        }
        val messageLength = 43 - Color.red(0)
        val messageSeed = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val messageOffset = 119 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val message = arrayOfNulls<Any>(1)
        decodeString(messageLength, messageSeed, messageOffset, message)
        throw IllegalStateException((message[0] as String).intern())
    }

    /**
     * Signs the image exactly as loginOneToNWithServerLiveness does, then sends a 1:1 login
     * against customerId. It passes no template, isSecondaryFlow and one intent extra, and a
     * failed request becomes an empty ResponseFaceLogin.
     */
    private fun loginOneToOne(data: FaceProcessingUtils.DetectionData): Single<ResponseFaceLogin> {
        val timestamp = System.currentTimeMillis()
        val faceBase64 = BitmapUtils.getBase64FromBitmap(data.bitmap)

        // Generate a secure signature from image and timestamp
        val signature = try {
            SecurityUtils.interleave(
                faceBase64,
                SecurityUtils.computeMac("$faceBase64$timestamp", SecurityUtils.literalBytes())
            )
        } catch (e: Exception) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val messageLength = 21 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val messageSeed = (KeyEvent.normalizeMetaState(0) + 58664).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val messageOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 206
            val message = arrayOfNulls<Any>(1)
            decodeString(messageLength, messageSeed, messageOffset, message)
            Timber.e(e, (message[0] as String).intern())
            return Single.error(e)
        }

        val faceMetrics = faceMetrics(data)
        val keyLength = 20 - KeyEvent.keyCodeFromString("")
        val keySeed = (3096 - TextUtils.indexOf("", '0')).toChar()
        val keyOffset = TextUtils.indexOf("", '0', 0, 0) + 230
        val extraKey = arrayOfNulls<Any>(1)
        decodeString(keyLength, keySeed, keyOffset, extraKey)
        // The image is sent inside the signature here, while loginSingle sends a template and a
        // null signature.
        val login = repository.loginFaceOneToOne(
            customerId, signature, faceMetrics,
            null, isSecondaryFlow, intent!!.getStringExtra((extraKey[0] as String).intern()), timestamp
        )
        val fallback = ResponseFaceLogin()
        val result = SingleOnErrorReturn(login, null, fallback)
        val next = flowSeed + 39
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Builds a template from the frame with the local recognizer and sends it to the 1:N
     * local-liveness login with one intent extra. When no template can be built, null is sent; a
     * failed request becomes an empty ResponseFaceLogin.
     */
    private fun loginLocalLiveness(data: FaceProcessingUtils.DetectionData): Single<ResponseFaceLogin> {
        val next = flowSeed + 71
        flowCounter = next % 128
        val templateFromDetectionData: TemplateModel?
        val template: String?
        if (next % 2 != 0) {
            templateFromDetectionData =
                RecogKitUtils.getTemplateFromDetectionData(recogManager.recogKitAndroid, data)
            val unused = 68 / 0
            if (templateFromDetectionData == null) {
                template = null
            } else {
                flowCounter = (flowSeed + 37) % 128
                template = templateFromDetectionData.template
            }
        } else {
            templateFromDetectionData =
                RecogKitUtils.getTemplateFromDetectionData(recogManager.recogKitAndroid, data)
            if (templateFromDetectionData == null) {
                template = null
            } else {
                flowCounter = (flowSeed + 37) % 128
                template = templateFromDetectionData.template
            }
        }
        val keyLength = 20 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val complexValue = TypedValue.complexToFloat(0)
        val keySeed = (3097 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1)).toChar()
        val pointLength = PointF.length(0f, 0f)
        val keyOffset = (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 229
        val extraKey = arrayOfNulls<Any>(1)
        decodeString(keyLength, keySeed, keyOffset, extraKey)
        val login = repository.loginFaceOneToNLocalLiveness(
            template,
            intent!!.getStringExtra((extraKey[0] as String).intern())
        )
        val fallback = ResponseFaceLogin()
        val result = SingleOnErrorReturn(login, null, fallback)
        flowSeed = (flowCounter + 103) % 128
        return result
    }

    /**
     * Appends one FramesData entry for the frame. For every detected face it records pose, box,
     * five landmarks, attributes (only when the bitmap and landmarks exist) and whether it is the
     * chosen face; the frame's timestamp, scores and state go with it.
     */
    private fun logFrame(detectionData: FaceProcessingUtils.DetectionData) {
        val attributes = ArrayList<SelfieScanFrameLogs.FramesData.Face>()
        for (i in detectionData.detectedFaces.indices) {
            val face: Face = detectionData.detectedFaces[i]
            val landmarks = SelfieScanFrameLogs.FramesData.Face.Landmarks(
                face.rightEye, face.leftEye, face.noseTip,
                face.rightMouthCorner, face.leftMouthCorner
            )
            var attr: FaceAttributes? = null
            val bitmap = detectionData.bitmap
            if (bitmap != null) {
                flowCounter = (flowSeed + 83) % 128
                val landmarksState = detectionData.faceLandmarksState
                if (landmarksState != null) {
                    attr = detectFaceAttributes(recogManager, bitmap, landmarksState)
                }
            }

            attributes.add(SelfieScanFrameLogs.FramesData.Face(
                face.yaw, face.roll, face.pitch, face.rect.let { android.graphics.Rect(it.x.toInt(), it.y.toInt(), (it.x + it.width).toInt(), (it.y + it.height).toInt()) }, landmarks, attr,
                detectionData.face === face
            ))
        }

        // Only SUSPECTED and COMPLETED map to a liveness flag; every other state logs null.
        val state = when (detectionData.detectionResultState) {
            FaceProcessingUtils.FaceProcessingState.SUSPECTED -> false
            FaceProcessingUtils.FaceProcessingState.COMPLETED -> true
            else -> null
        }

        val frameData = SelfieScanFrameLogs.FramesData(Date().time, skinTonesScore, glareConfidenceScore,
            state, detectionData.detectionResultState.name, attributes)

        // Ensure that SelfieScanFrameLogs will not be heavier than 50 KB
        if (framesLog.toString().toByteArray().size >= 1024 * 50) {
            // Remove oldest item and enable close button
            framesLog.removeFirst()
            closeButtonShown = true
            flowCounter = (flowSeed + 57) % 128
        }

        framesLog.add(frameData)
        val messageLength = TextUtils.indexOf("", "", 0) + 28
        val messageSeed = (59485 - ImageFormat.getBitsPerPixel(0)).toChar()
        val messageOffset = 444 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val message = arrayOfNulls<Any>(1)
        decodeString(messageLength, messageSeed, messageOffset, message)
        Timber.d((message[0] as String).intern(), framesLog.toString().toByteArray().size / 1024)
        val next = flowCounter + 71
        flowSeed = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Record event for the given processing state
     */
    private fun recordState(state: FaceProcessingUtils.FaceProcessingState?) {
        var next = (flowCounter + 45) % 128
        flowSeed = next
        if (state != null && state !== lastState) {
            next += 77
            flowCounter = next % 128
            if (next % 2 != 0) {
                val event = EventUtils.faceProcessingStateToEvent(state)
                val unused = 39 / 0
                if (event != null) {
                    lastState = state
                    eventLog.add(event)
                }
            } else {
                val event = EventUtils.faceProcessingStateToEvent(state)
                if (event != null) {
                    lastState = state
                    eventLog.add(event)
                }
            }
        }
        flowSeed = (flowCounter + 93) % 128
    }

    /**
     * Select the liveness flow for the given scan mode
     */
    private fun startLivenessFlow(mode: SelfieScan.Mode, livenessMode: SelfieScan.LivenessDetectionMode,
                                  detectionData: FaceProcessingUtils.DetectionData): Observable<*> {
        val next = flowSeed + 89
        flowCounter = next % 128
        if (next % 2 != 0) {
            val unused = 54 / 0
            when (mode) {
                SelfieScan.Mode.LIVENESS_NETWORK -> return livenessSingle(detectionData).toObservable()
                SelfieScan.Mode.LIVENESS_LOCAL -> return dispatch(arrayOf<Any?>(this, detectionData),
                    1878052599, -1878052593, System.identityHashCode(this)) as Observable<*>
                else -> {}
            }
        } else {
            when (mode) {
                SelfieScan.Mode.LIVENESS_NETWORK -> return livenessSingle(detectionData).toObservable()
                SelfieScan.Mode.LIVENESS_LOCAL -> return dispatch(arrayOf<Any?>(this, detectionData),
                    1878052599, -1878052593, System.identityHashCode(this)) as Observable<*>
                else -> {}
            }
        }
        val observable = captureSelfie(livenessMode, detectionData)
        val after = flowSeed + 11
        flowCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return observable
    }

    /**
     * Reads the (login, match score, local liveness) triple. In HYBRID mode with no local score
     * the scan fails. In LOCAL or HYBRID mode a local score above spoofLimit marks a spoof and
     * leaves the transaction id empty, so saveLivenessStat inserts a new stat instead of updating
     * one.
     */
    private fun handleLoginResult(data: FaceProcessingUtils.DetectionData, triple: Triple<*, *, *>) {
        flowCounter = (flowSeed + 105) % 128
        val loginResult = triple.first as ResponseFaceLogin
        var spoofAttempt = loginResult.spoofAttempt
        val phResult = triple.second as Float
        val localLivenessScore = (triple.third as ResponseLiveness).getAmount().toFloat()
        val loginTransactionId = loginResult.transactionId
        val authMode = faceAuthMode
        val hybridMode = SelfieScan.FaceAuthMode.HYBRID
        var transactionId: String? = ""
        if (authMode == hybridMode && localLivenessScore == -1f) {
            val messageLength = 49 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val messageSeed = TextUtils.getTrimmedLength("").toChar()
            val messageOffset = 649 - Gravity.getAbsoluteGravity(0, 0)
            val message = arrayOfNulls<Any>(1)
            decodeString(messageLength, messageSeed, messageOffset, message)
            failFaceScan((message[0] as String).intern())
            return
        }
        if ((authMode == SelfieScan.FaceAuthMode.LOCAL || authMode == hybridMode) &&
            exceedsSpoof(localLivenessScore.toDouble()).also { spoofAttempt = it }) {
            flowCounter = (flowSeed + 53) % 128
        } else {
            transactionId = loginTransactionId
        }

        if (IncodeWelcome.getInstance().internalConfig.isLogAuthenticationEnabled) {
            // Log authentication report
            val labelLength = 21 - View.combineMeasuredStates(0, 0)
            val fraction = TypedValue.complexToFraction(0, 0f, 0f)
            val labelSeed = (32278 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val labelOffset = 699 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val label = arrayOfNulls<Any>(1)
            decodeString(labelLength, labelSeed, labelOffset, label)
            Timber.d((label[0] as String).intern(), loginResult.customerId)
            val stageLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val stageSeed = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val stageOffset = 719 - (ViewConfiguration.getScrollBarSize() shr 8)
            val stage = arrayOfNulls<Any>(1)
            decodeString(stageLength, stageSeed, stageOffset, stage)
            saveLivenessStat(transactionId, data, phResult, localLivenessScore,
                    (stage[0] as String).intern(), loginResult.customerId, skinTonesScore, glareConfidenceScore)
        }

        val faceMatch = loginResult.faceMatch
        // The mask flag is passed only in SERVER mode; other modes pass null.
        val activityCheck: Boolean? = if (faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
            val next = (flowCounter + 33) % 128
            flowSeed = next
            val hasFaceMask = loginResult.hasFaceMask
            flowCounter = (next + 13) % 128
            hasFaceMask
        } else null
        val result: FaceLoginResult = loginResult.toFaceLoginResult()
        // The selector sum −1322514930 + 1322514930 = 0 matches no case, so dispatch's else branch
        // runs notifyLoginComplete.
        dispatch(arrayOf<Any?>(this, faceMatch, spoofAttempt, activityCheck, result),
                -1322514930, 1322514930, System.identityHashCode(this))
    }


    /**
     * Failed local liveness attempts, counted by the pre-increment in checkLocalLiveness.
     */
    private var recognitionAttempts = 0


    private var idBlurThreshold: String? = null

    /**
     * Crop parameter that checkLocalLiveness passes to MagicCrop.
     */
    private var idGlareThreshold = 0f



    @Suppress("UNCHECKED_CAST")
    private fun computeSpoofScore(data: FaceProcessingUtils.DetectionData): Single<Float> {
        return dispatch(arrayOf<Any?>(this, data), -2053898362, 2053898365, System.identityHashCode(this)) as Single<Float>
    }

    /**
     * SERVER mode uploads the face through selector 5. Every other mode runs checkLocalLiveness,
     * which can still upload when the local score passes.
     */
    private fun checkLiveness(mode: SelfieScan.LivenessDetectionMode, data: FaceProcessingUtils.DetectionData): ObservableSource<*> {
        stepCounter = (flowCounter + 71) % 128
        return when (mode) {
            SelfieScan.LivenessDetectionMode.SERVER -> {
                val upload = dispatch(arrayOf<Any?>(this, data), 194037899, -194037894,
                    System.identityHashCode(this)) as Observable<*>
                val seed = stepCounter + 19
                flowCounter = seed % 128
                if (seed % 2 != 0) {
                    val unused = 57 / 0
                }
                upload
            }
            else -> checkLocalLiveness(data)
        }
    }

    /**
     * In capture-only mode (showCloseButton) it stores the frame and reports capture complete
     * without any liveness. Otherwise it runs liveness and passes each response to onFaceAdded on
     * the main thread.
     */
    private fun captureSelfie(mode: SelfieScan.LivenessDetectionMode, data: FaceProcessingUtils.DetectionData): Observable<*> {
        val seed = stepCounter + 113
        flowCounter = seed % 128
        if (seed % 2 != 0) {
            throw NullPointerException()
        }
        if (showCloseButton) {
            storeCapturedBitmap(data.bitmap)
            view.onSelfieCaptureComplete(getSelfiePath(),
                dispatch(arrayOf<Any?>(this), -118220709, 118220717, System.identityHashCode(this)) as String)
            val empty = Observable.empty<Any>()
            val next = flowCounter + 53
            stepCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return empty
        }
        // Liveness runs on the detection scheduler. The result is handled on the scheduler from
        // AndroidSchedulers.mainThread() before onFaceAdded sees it.
        return Observable.just(data).observeOn(mDetectionScheduler).flatMap { checkLiveness(mode, it) }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onFaceAdded(data, it as ResponseAddFace?) }
    }

    /**
     * LOCAL mode sends a locally built template. Other modes sign the image and call the 1:N
     * server-liveness login when there is no customer id, or the 1:1 login when there is one.
     */
    private fun faceLogin(data: FaceProcessingUtils.DetectionData): Single<*> {
        if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
            flowCounter = (stepCounter + 87) % 128
            return loginLocalLiveness(data)
        }
        val login = if (isCustomerIdMissing()) loginOneToNWithServerLiveness(data) else loginOneToOne(data)
        flowCounter = (stepCounter + 5) % 128
        return login
    }

    /**
     * Wraps the message in an IllegalStateException and reports it through onFaceScanFailed.
     */
    private fun failFaceScan(message: String?) {
        view.onFaceScanFailed(IllegalStateException(message))
        val seed = flowCounter + 11
        stepCounter = seed % 128
        if (seed % 2 == 0) {
            val unused = 93 / 0
        }
    }

    /**
     * Local liveness for enrollment. When a face and a crop exist, it saves the face crop to the
     * images directory and stores the pad-kit score in the response scale, −1 on recognizer
     * errors. A passing response is uploaded through selector 5; otherwise the failure is counted
     * and reported before the response is emitted unchanged.
     */
    private fun checkLocalLiveness(data: FaceProcessingUtils.DetectionData): Observable<ResponseAddFace> {
        val face = ResponseAddFace()
        if (recogManager.recogKitAndroid != null) {
            if (data.face != null) {
                val cropArgs = arrayOfNulls<Any>(1)
                val faceLandmarksState = data.faceLandmarksState
                val bitmap = data.bitmap
                val idGlareThreshold = this.idGlareThreshold
                val crop = MagicCrop(faceLandmarksState, bitmap, true, idGlareThreshold)
                cropArgs[0] = crop
                if ((MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(crop)) as Bitmap?) != null) {
                    flowCounter = (stepCounter + 79) % 128
                    val faceBitmap = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face)
                    val imagesDirectory: File = repository.imagesDirectory
                    val length = PointF.length(0.0f, 0.0f)
                    val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6
                    val key = (View.MeasureSpec.makeMeasureSpec(0, 0) + 41696).toChar()
                    val offset = 162 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(nameLength, key, offset, out)
                    BitmapUtils.saveBitmapToFile(faceBitmap, imagesDirectory, (out[0] as String).intern())
                    faceBitmap.recycle()
                    val detectSpoof: Float = try {
                        recogManager.facePadKitAndroid.detectSpoof(data.bitmap,
                            MagicCrop.dispatch(arrayOf<Any?>(crop), 656682974, -656682974,
                                System.identityHashCode(crop)) as Bitmap?, 1)
                    } catch (e: RecogKitInvalidInputException) {
                        Timber.e(e)
                        -1.0f
                    } catch (e: RecogKitProcessException) {
                        Timber.e(e)
                        -1.0f
                    } finally {
                        // The crop bitmap is recycled even when detectSpoof throws.
                        crop.recycleCroppedBitmap()
                    }
                    face.setScale(detectSpoof.toDouble())
                }
            }
            // Passing means no error code is set, the score was measured and it is below 0.5. For
            // example, 0.3 uploads, while 0.6 or −1 counts as a failed local attempt.
            if (!face.isValueSet() && face.getScale() != -1.0 && !(face.getScale() >= 0.5)) {
                @Suppress("UNCHECKED_CAST")
                val upload = dispatch(arrayOf<Any?>(this, data), 194037899, -194037894,
                    System.identityHashCode(this)) as Observable<ResponseAddFace>
                val seed = stepCounter + 41
                flowCounter = seed % 128
                if (seed % 2 != 0) {
                    val unused = 90 / 0
                }
                return upload
            }
            // After enough failed local attempts, liveness and face auth fall back to the server
            if (++recognitionAttempts == spoofThreshold.toInt() - 1) {
                setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER)
                setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER)
            }
            val map = HashMap<String, Any>()
            map[EventValues.SCREEN_NAME.value] = ScreenName.SELFIE_CAMERA_CAPTURE.name
            // Each failed local liveness attempt sends a LOCAL_LIVENESS_FAILED event tagged with
            // the selfie capture screen.
            EventUtils.sendEvent(repository, Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, map)
            val seed = flowCounter + 53
            stepCounter = seed % 128
            if (seed % 2 == 0) {
                Observable.just(face)
                throw NullPointerException()
            }
            return Observable.just(face)
        }
        val length = 43 - View.combineMeasuredStates(0, 0)
        val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 119
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * HYBRID login after local liveness. A measured score that is not a spoof builds a local
     * template and runs the 1:1 template login; otherwise an unsent login built from
     * idBlurThreshold is paired with the score. A null template makes loginSingle throw inside the
     * enclosing flatMap, which RxJava delivers as an error.
     */
    private fun loginAfterLiveness(data: FaceProcessingUtils.DetectionData, liveness: ResponseLiveness): SingleSource<*> {
        stepCounter = (flowCounter + 59) % 128
        if (liveness.getAmount() != -1.0) {
            flowCounter = (stepCounter + 73) % 128
            if (!exceedsSpoof(liveness.getAmount())) {
                val login = Single.zip(loginSingle(data,
                    RecogKitUtils.getTemplateFromDetectionData(recogManager.recogKitAndroid, data)),
                    Single.just(-1.0f), Single.just(liveness)) { faceLogin, score, result -> Triple(faceLogin, score, result) }
                stepCounter = (flowCounter + 9) % 128
                return login
            }
        }
        return Single.zip(Single.just(ResponseFaceLogin(idBlurThreshold)), Single.just(-1.0f),
            Single.just(liveness)) { faceLogin, score, result -> Triple(faceLogin, score, result) }
    }

    /**
     * Forwards to notifyLoginComplete through selector 0.
     */
    private fun handleFaceLoginResult(faceMatched: Boolean, livenessPassed: Boolean, newUser: Boolean?, result: FaceLoginResult?) {
        dispatch(arrayOf<Any?>(this, faceMatched, livenessPassed, newUser, result), -1322514930, 1322514930,
            System.identityHashCode(this))
    }

    /**
     * Trains the local recognizer with the stored face infos. The cast to List<Nothing> only
     * matches the helper's parameter type.
     */
    private fun trainRecogKit(faceInfos: List<*>) {
        val seed = flowCounter + 83
        stepCounter = seed % 128
        val parity = seed % 2
        @Suppress("UNCHECKED_CAST")
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.recogKitAndroid, faceInfos as List<Nothing>)
        if (parity == 0) {
            val unused = 44 / 0
        }
        val next = stepCounter + 109
        flowCounter = next % 128
        if (next % 2 != 0) {
            val unused = 15 / 0
        }
    }

    /**
     * Outside capture-only mode it runs the environment check and publishes EMULATOR_DETECTED on
     * failure. In capture-only mode it completes at once with no check.
     */
    private fun checkDeviceEnvironment(): Observable<Boolean> {
        stepCounter = (flowCounter + 67) % 128
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
            return isDeviceEnvironmentSafe().toObservable().doOnError { publishEmulatorDetected() }
        }
        stepCounter = (flowCounter + 105) % 128
        return Observable.empty()
    }

    /**
     * Selector 14 (−713533610 + 713533624) finishes enrollment for this response.
     */
    private fun onFaceAdded(data: FaceProcessingUtils.DetectionData, face: ResponseAddFace?) {
        dispatch(arrayOf<Any?>(this, data, face), -713533610, 713533624, System.identityHashCode(this))
    }


    private var launchIntent: Intent? = null
    /**
     * When true, a SERVER login that matched fetches and stores the face template in handleTriple.
     */
    private var saveMatchedFace = false
    /**
     * Set by setCaptureAttempts; handleFace requests a manual selfie check when successCount
     * equals it.
     */
    private var maxAttempts = 0
    private var requireFace = false
    private var faceCheckEnabled = false
    /**
     * Set by setMaskCheckEnabled. handleFace marks a flagged response with errorCodeC, but only
     * while the face check is off or the response is not ready.
     */
    private var maskCheckEnabled = false
    private var authMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER

    /**
     * Copy of brightnessThreshold. A positive value makes handleFace reject responses that are not
     * enabled.
     */
    private val faceThreshold: Float
    private var faceLoginId: String? = null
    /**
     * Copy of spoofThreshold; exceedsSpoof compares scores with it.
     */
    private val spoofLimit: Float
    private val matchLimit: Float
    private var successCount = 0

    /**
     * Selector 5 (194037899 − 194037894) uploads the frame through uploadFace.
     */
    private fun addFaceObservable(data: FaceProcessingUtils.DetectionData): Observable<ResponseAddFace> =
        dispatch(
            arrayOf<Any?>(
                this,
                data,
            ),
            194037899,
            -194037894,
            System.identityHashCode(this),
        ) as Observable<ResponseAddFace>

    /**
     * Timer callback that restarts detection without calling onFaceDetectionStarted.
     */
    private fun onDelayElapsed(l: Long?) {
        guardIndex = (guardCounter + 55) % 128
        startFaceDetection(false)
        val i = guardCounter + 3
        guardIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Defers checkLiveness until subscription, so no upload or local scoring starts when the
     * source is only built.
     */
    private fun deferLiveness(
        mode: SelfieScan.LivenessDetectionMode,
        data: FaceProcessingUtils.DetectionData,
    ): ObservableSource<*> {
        guardCounter = (guardIndex + 89) % 128
        val observable = Observable.defer<Any?> { checkLiveness(mode, data) }
        guardCounter = (guardIndex + 43) % 128
        return observable
    }

    /**
     * Post-processes an addFace response. It applies the first rejection that matches: not enabled
     * with a positive faceThreshold, a required face missing, a flagged mask, or the face-check
     * result code. It then counts failures and, at maxAttempts, requests a manual selfie check
     * before re-emitting the response.
     */
    private fun handleFace(face: ResponseAddFace): ObservableSource<*> {
        if (faceThreshold > 0.0f && !face.isEnabled()) {
            guardCounter = (guardIndex + 85) % 128
            face.setCode(ErrorUtils.errorCodeA())
        } else if (requireFace &&
            ResponseAddFace.readField(
                arrayOf<Any?>(face),
                -1255762574,
                1255762574,
                System.identityHashCode(face),
            ) as Boolean
        ) {
            guardIndex = (guardCounter + 1) % 128
            face.setCode(ErrorUtils.errorCodeB())
        } else if (!faceCheckEnabled || !face.isReady()) {
            if (maskCheckEnabled) {
                val i = guardCounter + 113
                guardIndex = i % 128
                if (i % 2 != 0) {
                    face.getFlagged()
                    throw NullPointerException()
                }
                if (face.getFlagged()) {
                    face.setCode(ErrorUtils.errorCodeC())
                }
            }
        } else {
            face.setCode(
                ErrorUtils.getResult(arrayOfNulls<Any?>(0), -645859103, 645859103, System.currentTimeMillis().toInt()) as Int,
            )
        }

        // A response counts as failed when a code is set, the score is unmeasured, or the score is
        // at least 0.5. Failures whose readField value is −2 add nothing to either counter.
        if (face.isValueSet() || face.getScale() == -1.0 || face.getScale() >= 0.5) {
            if (ResponseAddFace.readField(
                    arrayOf<Any?>(face),
                    -1508877740,
                    1508877741,
                    System.identityHashCode(face),
                ) as Int != -2
            ) {
                successCount++
                recognitionCount++
            }
            // Equality, not ≥. With maxAttempts 3, the manual-check request fires on the third
            // counted failure and not again after it.
            if (successCount == maxAttempts) {
                return getRepository().setManualSelfieCheckNeeded(true).flatMap { Observable.just(face) }
            }
        }

        val observable = Observable.just(face)
        guardIndex = (guardCounter + 5) % 128
        return observable
    }

    /**
     * Builds the auth triple for the frame on mDetectionScheduler and hands it to handleTriple on
     * success.
     */
    private fun faceSingle(data: FaceProcessingUtils.DetectionData): Single<*> {
        guardIndex = (guardCounter + 73) % 128
        val source = Single.just(data).subscribeOn(mDetectionScheduler)
        val mapped =
            Single.wrap(source).flatMap(
                { frame -> buildAuthSource(data, frame) }
            )
        val result =
            mapped.doOnSuccess { triple -> handleTriple(data, triple as Triple<*, *, *>) }
        guardCounter = (guardIndex + 115) % 128
        return result
    }

    /**
     * Selector 15 (−619495180 + 619495195) updates the state and returns true only for
     * FACE_DETECTED. Any other state runs the runnable and returns false; GET_READY and
     * LENSES_DETECTED also stop processing first.
     */
    private fun runFace(
        runnable: Runnable,
        data: FaceProcessingUtils.DetectionData,
    ): Boolean =
        dispatch(
            arrayOf<Any?>(
                this,
                runnable,
                data,
            ),
            -619495180,
            619495195,
            System.identityHashCode(this),
        ) as Boolean

    /**
     * Finishes a login from the triple according to authMode. When required values are missing the
     * scan fails. When authentication logging is enabled, liveness stats are saved afterwards,
     * even after a failure.
     */
    private fun handleTriple(
        data: FaceProcessingUtils.DetectionData,
        triple: Triple<*, *, *>,
    ) {
        guardCounter = (guardIndex + 77) % 128
        val loginFace = triple.first as ResponseFaceLogin
        var transactionId = loginFace.transactionId
        // The second element is the match score, −1 when it was not measured.
        val matchScore = (triple.second as Float).toFloat()
        val spoofScore = (triple.third as ResponseLiveness).getAmount().toFloat()

        when (authMode) {
            SelfieScan.FaceAuthMode.LOCAL -> {
                // LOCAL needs both scores. The match is decided by meetsRatioThreshold and the
                // spoof verdict by exceedsSpoof; the mask flag stays null.
                if (matchScore != -1.0f && spoofScore != -1.0f) {
                    val args = arrayOfNulls<Any>(5)
                    args[0] = this
                    val matched = meetsRatioThreshold(matchScore)
                    val spoofed = exceedsSpoof(spoofScore.toDouble())
                    val result = FaceLoginResult(matched)
                    args[1] = matched
                    args[2] = spoofed
                    args[3] = null
                    args[4] = result
                    dispatch(args, -1322514930, 1322514930, System.identityHashCode(this))
                } else {
                    val length = -16777155 - Color.rgb(0, 0, 0)
                    val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val offset = TextUtils.lastIndexOf("", '0', 0) + 897
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, key, offset, out)
                    failFaceScan((out[0] as String).intern())
                }
            }

            SelfieScan.FaceAuthMode.HYBRID -> {
                // HYBRID needs the customer id the login found and a measured local spoof score.
                if (loginFace.customerId != null && spoofScore != -1.0f) {
                    val spoofed = exceedsSpoof(spoofScore.toDouble())
                    if (spoofed) {
                        guardIndex = (guardCounter + 63) % 128
                        // A spoofed HYBRID login saves its stats with an empty reference, so
                        // saveLivenessStat inserts a new row instead of updating the scan's stat.
                        transactionId = ""
                    }
                    val args = arrayOfNulls<Any>(5)
                    args[0] = this
                    val faceMatch = loginFace.faceMatch
                    val result = loginFace.toFaceLoginResult()
                    args[1] = faceMatch
                    args[2] = spoofed
                    args[3] = null
                    args[4] = result
                    dispatch(args, -1322514930, 1322514930, System.identityHashCode(this))
                } else {
                    val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 122
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val key = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                    val offset = 774 - View.resolveSize(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, key, offset, out)
                    failFaceScan((out[0] as String).intern())
                }
            }

            SelfieScan.FaceAuthMode.SERVER -> {
                // SERVER mode fetches and stores the matched template only when saving matched
                // faces is on and the server reported a match.
                if (saveMatchedFace && loginFace.faceMatch) {
                    val i = guardCounter + 31
                    guardIndex = i % 128
                    if (i % 2 != 0) {
                        fetchFaceTemplate(loginFace)
                        throw ArithmeticException("/ by zero")
                    } else {
                        fetchFaceTemplate(loginFace)
                    }
                }
                if (loginFace.customerId == null) {
                    val length = (KeyEvent.getMaxKeyCode() shr 16) + 122
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val key = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                    val offset = 774 - Gravity.getAbsoluteGravity(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, key, offset, out)
                    failFaceScan((out[0] as String).intern())
                } else {
                    // SERVER passes the server's match, spoof and mask flags unchanged.
                    val args = arrayOfNulls<Any>(5)
                    args[0] = this
                    val faceMatch = loginFace.faceMatch
                    val spoofAttempt = loginFace.spoofAttempt
                    val hasFaceMask = loginFace.hasFaceMask
                    val result = loginFace.toFaceLoginResult()
                    args[1] = faceMatch
                    args[2] = spoofAttempt
                    args[3] = hasFaceMask
                    args[4] = result
                    dispatch(args, -1322514930, 1322514930, System.identityHashCode(this))
                    guardIndex = (guardCounter + 65) % 128
                }
            }

            else -> {
            }
        }

        if (IncodeWelcome.getInstance().internalConfig.isLogAuthenticationEnabled()) {
            guardIndex = (guardCounter + 85) % 128
            val length = 30 - TextUtils.getCapsMode("", 0, 0)
            val key = (View.MeasureSpec.getMode(0) + 35006).toChar()
            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 957
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val message = (out[0] as String).intern()
            val logArgs = arrayOf<Any?>(loginFace.customerId)
            Timber.d(message, *logArgs)
            val eventLength = 10 - TextUtils.getTrimmedLength("")
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val eventKey = (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val eventOffset = 987 - (android.os.Process.myPid() shr 22)
            val eventOut = arrayOfNulls<Any>(1)
            decodeString(eventLength, eventKey, eventOffset, eventOut)
            saveLivenessStat(
                transactionId,
                data,
                matchScore,
                spoofScore,
                (eventOut[0] as String).intern(),
                loginFace.customerId,
                skinTonesScore,
                glareConfidenceScore,
            )
        }
    }

    /**
     * Uploads the frame through addFaceObservable on mDetectionScheduler and takes its only item;
     * onFaceAdded then finishes enrollment. singleOrError fails the Single if the upload emits
     * nothing or more than one item.
     */
    private fun livenessSingle(data: FaceProcessingUtils.DetectionData): Single<*> {
        guardIndex = (guardCounter + 25) % 128
        val source = Single.just(data).subscribeOn(mDetectionScheduler)
        val mapped =
            Single.wrap(source).flatMap(
                { frame -> addFaceObservable(frame).singleOrError() }
            )
        val result: Single<*> =
            mapped.doOnSuccess { face -> onFaceAdded(data, face as ResponseAddFace) }
        guardCounter = (guardIndex + 47) % 128
        return result
    }

    /**
     * A score strictly greater than spoofLimit counts as a spoof. With a limit of 0.5, a score of
     * 0.5 passes and 0.51 is a spoof; −1 never exceeds a non-negative limit.
     */
    private fun exceedsSpoof(d: Double): Boolean {
        var i = (guardCounter + 115) % 128
        guardIndex = i
        return if (d > spoofLimit) true else {
            i = 17 + i
            guardCounter = i % 128
            false
        }
    }

    /**
     * 1:1 login that sends a locally built template instead of an image, with faceCheckEnabled and
     * one intent extra. A failed request becomes an empty ResponseFaceLogin, and a null model
     * throws IllegalStateException before any request is built.
     */
    private fun loginSingle(
        data: FaceProcessingUtils.DetectionData,
        model: TemplateModel?,
    ): Single<ResponseFaceLogin> {
        guardIndex = (guardCounter + 5) % 128
        if (model != null) {
            val repository: IncodeWelcomeRepository = getRepository()
            val loginId = customerId
            val map: Map<String, Float> = faceMetrics(data)
            val template = model.getTemplate()
            val checkEnabled = faceCheckEnabled
            val intent = this.intent
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 20
            val key = (3096 - TextUtils.indexOf("", '0', 0)).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val offset = 230 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val loginRequest =
                repository.loginFaceOneToOne(
                    loginId, null, map, template, checkEnabled,
                    intent!!.getStringExtra((out[0] as String).intern()), System.currentTimeMillis(),
                )
            val login = ResponseFaceLogin()
            val fallback = SingleOnErrorReturn(loginRequest, null, login)
            val i = guardIndex + 57
            guardCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return fallback
        }
        val length = 29 - Drawable.resolveOpacity(0, 0)
        val key = (15410 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val offset = 249 - View.MeasureSpec.getSize(0)
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Adds a FaceInfo built from the server template's id and data and the login's customer id to
     * the repository.
     */
    private fun saveFace(
        login: ResponseFaceLogin,
        template: ResponseFaceTemplate,
    ) {
        getRepository().addFace(
            FaceInfo(
                0,
                template.templateId,
                template.template,
                login.customerId,
            ),
        )
        guardIndex = (guardCounter + 87) % 128
    }

    /**
     * Fetches the FACE template of SERVER origin with the login token on Schedulers.io() and saves
     * it on the main thread; failures are only logged. The subscription goes into disposables, so
     * onDestroy cancels a fetch still in progress.
     */
    private fun fetchFaceTemplate(login: ResponseFaceLogin) {
        guardIndex = (guardCounter + 93) % 128
        disposables.add(
            getRepository()
                .getFaceTemplate(
                    login.token,
                    TemplateType.FACE.value(),
                    TemplateOrigin.SERVER.value(),
                    null,
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ template -> saveFace(login, template) }, { e -> logTemplateError(e) }),
        )
        val i = guardCounter + 99
        guardIndex = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Same view object as view; the overridden contract methods use this name.
     */
    private val selfieView = view


    private val faceDetector: IncodeSelfieFaceDetector

    /**
     * The second init shares it as disposables, disposablesA and compositeDisposable.
     */
    private val themeDisposables = a_2()

    /**
     * The second init shares it as disposablesB and shutterDisposable; onDestroy disposes it
     * through shutterDisposable.
     */
    private val exitDisposables = a_2()


    /**
     * detectFace stores every frame it processes here, through applyDetectionData.
     */
    @Volatile
    private var pendingDetectionData: DetectionData? = null


    private var exitConfirmationShown = false

    /**
     * Latest delayed-restart timer. scheduleDelayedCallback overwrites it, and releaseResources
     * disposes it.
     */
    private var timerDisposable: Disposable? = null

    private var recognitionIndex: Int = 0


    /**
     * Read once in the first init; the second init copies it into showCloseButton.
     */
    private val captureOnlyMode: Boolean
    /**
     * isGlareDetected requires both this and glareFlag to be true.
     */
    private var glareCheckEnabled: Boolean = false
    private var cameraFlag: Boolean? = false

    /**
     * Starting list for framesLog; the second init makes the two names refer to one list.
     */
    private var frameLogs: LinkedList<FramesData>? = LinkedList()
    private var closeButtonFlag: Boolean? = false

    private var attemptCount: AtomicInteger? = null

    /**
     * Runs before the second init and before the properties declared after this point. It stores
     * the helpers, creates the attempt counter and copies the three config thresholds that the
     * later aliases depend on.
     */
    init {
        this.recogManager = recogManager
        this.faceDetector = faceDetector
        attemptCount = AtomicInteger(0)

        val config = IncodeWelcome.getInstance().getInternalConfig()
        this.captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode()
        this.brightnessThreshold = config.getBrightnessThreshold().toFloat()
        this.spoofThreshold = config.getSpoofThreshold().toFloat()
        this.recognitionThreshold = config.getRecognitionThreshold().toFloat()
    }

    /**
     * With a scan reference, updates the stored stat for that scan, flagging whether the mode is
     * HYBRID. With a null or empty reference, it inserts a new stat that also carries both scores
     * and the final position. Each call creates its own CompositeDisposable for the request.
     */
    private fun saveLivenessStat(
        scanRef: String?,
        detectionData: DetectionData,
        livenessScore: Float,
        recognitionScore: Float,
        expectedPosition: String,
        finalPosition: String?,
        skinTonesScore: Float,
        glareConfidenceScore: Float,
    ) {
        val compositeDisposable = a_2()

        if (!scanRef.isNullOrEmpty()) {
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
            ).subscribeOn(Schedulers.io())
            // The request runs on Schedulers.io(). UiActionRunnable(6, compositeDisposable) is attached
            // as a finally action on this per-call container, as in the insert branch.
            val single: Single<*> = subscribed.doFinally(
                UiActionRunnable(6, compositeDisposable)
            )
            val observer = ConsumerSingleObserver<Any?>(
                CameraCallback(24),
                CameraCallback(25)
            )
            single.subscribe(observer)
            compositeDisposable.add(observer)
        } else {
            // The insert mirrors the update's scheduling: the request runs on Schedulers.io() and
            // its result goes to the two callbacks.
            compositeDisposable.add(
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
                .subscribeOn(Schedulers.io())
                .doFinally(UiActionRunnable(6, compositeDisposable)).subscribe(
                    CameraCallback(22),
                    CameraCallback(23)
                )
            )
        }
    }

    /**
     * Builds the (login, score, liveness) triple for faceAuthMode. SDK_FACE_DETECTION logs in with
     * no local scores, and any other mode emits placeholders with −1 scores and an empty login.
     */
    private fun buildAuthSource(detectionData: DetectionData, detectionData1: DetectionData): SingleSource<*> {
        return when (faceAuthMode) {
            FaceAuthMode.HYBRID -> {
                val recogKitAndroid = recogManager.getRecogKitAndroid()
                // Both lets leave the response null when there is no recognizer or no template,
                // which selects the branch with score 0.
                val template = recogKitAndroid?.let {
                    RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), detectionData)
                }
                val response = template?.let {
                    RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(), it.getTemplate())
                }

                if (response != null) {
                    val confidence = response.second as Float
                    // A match is inclusive at the threshold: with threshold 0.8, a confidence of
                    // 0.8 is a match. Without a prediction the score is 0, not −1.
                    val recognitionResponse = ResponseFaceLogin(confidence >= recognitionThreshold)
                    Single.zip(
                        Single.just(recognitionResponse),
                        Single.just(confidence),
                        checkLiveness(detectionData),
                        CameraCallback(26)
                    )
                } else {
                    Single.zip(
                        Single.just(ResponseFaceLogin()),
                        Single.just(0.0f),
                        checkLiveness(detectionData),
                        CameraCallback(26)
                    )
                }
            }
            // SERVER mode runs local liveness first, and buildLivenessSingle decides from its
            // score whether the server login runs.
            FaceAuthMode.SERVER -> Single.wrap(checkLiveness(detectionData)).flatMap { liveness ->
                buildLivenessSingle(detectionData, liveness)
            }
            FaceAuthMode.SDK_FACE_DETECTION -> {
                Single.zip(
                    faceLogin(detectionData),
                    Single.just(-1.0f),
                    Single.just(ResponseLiveness(-1.0)),
                    CameraCallback(26)
                )
            }
            else -> Single.just(
                Triple(ResponseFaceLogin(), -1.0f, ResponseLiveness(-1.0))
            )
        }
    }

    /**
     * Logs, then restarts detection. glareCheckingEnabled is passed on as the firstFrame flag, so
     * true also triggers onFaceDetectionStarted when auto capture is on.
     */
    private fun restartDetection(glareCheckingEnabled: Boolean, timerTick: Long?) {
        val count = KeyEvent.getModifierMetaStateMask().toByte() + 41
        val key = (60006 - KeyEvent.keyCodeFromString("")).toChar()
        val start = (ViewConfiguration.getTapTimeout() shr 16) + 472
        val out = arrayOfNulls<Any>(1)
        decodeString(count, key, start, out)
        val message = (out[0] as String).intern()
        Timber.d(message)
        startFaceDetection(glareCheckingEnabled)
    }

    /**
     * detectFace calls this with 5 or 2 seconds after glare and 3 seconds after lenses are
     * detected.
     */
    private fun scheduleDelayedCallback(glareCheckingEnabled: Boolean, delaySeconds: Int) {
        // The previous value of timerDisposable is overwritten here. The tick runs on Schedulers.io() and
        // is delivered on the Pb.b_2 scheduler, and the callback receives glareCheckingEnabled.
        timerDisposable = Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SelfiePresenterCameraCallback(this, glareCheckingEnabled, 0), CameraCallback(18))
    }

    /**
     * Selector 13 (−2085757074 + 2085757087) resets processingCounter to 0 and records state as
     * lastState.
     */
    private fun updateProcessingState(state: FaceProcessingState?) {
        dispatch(arrayOf<Any?>(this, state), -2085757074, 2085757087, System.identityHashCode(this))
    }

    /**
     * Selector 10 (−896461276 + 896461286) reports capture complete with the selfie and full-frame
     * paths.
     */
    private fun runDispatchedAction() {
        dispatch(arrayOf<Any?>(this), -896461276, 896461286, System.identityHashCode(this))
    }

    /**
     * Publishes FACE_PROCESSING_STARTED before storing the data. The published state therefore
     * changes even when the frame was graded otherwise, and the next real state is sent to the
     * view again.
     */
    private fun applyDetectionData(detectionData: DetectionData) {
        publishDetectionResult(FaceProcessingState.FACE_PROCESSING_STARTED)
        this.pendingDetectionData = detectionData
    }


    // region fields

    private var checkMask: Boolean = false
    private var closedEyesCheck: Boolean = false
    /**
     * Set by setMinFaceWidth; detectFace passes it to MagicCrop for the geometry and crop checks.
     */
    private var cropThreshold: Float = 0.0f
    private var frameSessionId: Long = 0L
    private var lensCheck: Boolean = false
    /**
     * Set by setFacePositionConstraint: normalized bounds the face box must fit in. Null accepts
     * any position.
     */
    private var faceConstraint: FacePositionConstraint? = null
    private var readyFlag: Boolean = false

    @java.lang.Deprecated
    private var livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault()

    private var frameFlag: Boolean? = null
    /**
     * checkFrameQuality compares it with EMPTY.
     */
    private var detectionState: FaceProcessingUtils.FaceProcessingState? = null

    /**
     * Copy of brightnessThreshold, reported with the frame-log thresholds.
     */
    private val frameRatio: Float


    /**
     * Detecting entire Face
     * @param frameBitmap - in memory selfie frame
     * @return DetectionData object with detected Face and detection result state
     */
    private fun detectFace(frameBitmap: Bitmap): FaceProcessingUtils.DetectionData {
        var landmarkState: FaceProcessingUtils.FaceLandmarksState? = null
        var state: FaceProcessingUtils.FaceProcessingState

        var face: Face? = null
        val frameData = FaceProcessingUtils.DetectionData(frameBitmap)
        // Both angles stay at MAX_VALUE when no face is found, which is the documented meaning of
        // that value.
        headYAngle = kotlin.Float.MAX_VALUE
        headZAngle = kotlin.Float.MAX_VALUE
        val facesList = faceDetector.detect(frameData.bitmap)
        frameData.detectedFaces = facesList
        if (facesList.isEmpty()) {
            state = FaceProcessingUtils.FaceProcessingState.NO_FACE
            flowIndex = (flowCounter + 23) % 128
        } else {
            val detectedFace = frameData.detectedFaces[0]
            headYAngle = detectedFace.yaw
            headZAngle = detectedFace.roll
            val frameBitmapWidth = frameData.bitmap.width
            val frameBitmapHeight = frameData.bitmap.height
            val rect = detectedFace.rect
            // Box edges become fractions of the frame. For example, x 100 and width 200 on a
            // 1000-pixel-wide frame give 0.1 and 0.3.
            val xPercent = rect.x / frameBitmapWidth.toFloat()
            val yPercent = rect.y / frameBitmapHeight.toFloat()
            val widthPercent = (rect.x + rect.width) / frameBitmapWidth.toFloat()
            val heightPercent = (rect.y + rect.height) / frameBitmapHeight.toFloat()

            val constraint = faceConstraint
            var insideConstraint = true
            if (constraint != null) {
                insideConstraint = false
                // All four edges must fall inside the constraint, bounds included. Horizontal
                // failure skips the vertical test.
                if (xPercent >= constraint.minX && widthPercent <= constraint.maxX) {
                    val i = flowCounter + 111
                    flowIndex = i % 128
                    if (i % 2 == 0) {
                        constraint.minY
                        throw NullPointerException()
                    }
                    insideConstraint = yPercent >= constraint.minY && heightPercent <= constraint.maxY
                }
            }

            if (!insideConstraint) {
                val i = 21 - ImageFormat.getBitsPerPixel(0)
                val c1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val i1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 386
                val os = arrayOfNulls<Any>(1)
                decodeString(i, c1, i1, os)
                Timber.tag((os[0] as String).intern())
                val i3 = 36 - (ViewConfiguration.getScrollBarSize() shr 8)
                val c4 = KeyEvent.keyCodeFromString("").toChar()
                val i4 = 408 - Color.alpha(0)
                val os1 = arrayOfNulls<Any>(1)
                decodeString(i3, c4, i4, os1)
                Timber.i((os1[0] as String).intern(), faceConstraint)
                state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT
            } else if (isGlareDetected()) {
                val i = flowCounter + 49
                flowIndex = i % 128
                if (i % 2 == 0) {
                    state = FaceProcessingUtils.FaceProcessingState.GET_READY
                    readyFlag = false
                    scheduleDelayedCallback(true, 5)
                } else {
                    state = FaceProcessingUtils.FaceProcessingState.GET_READY
                    readyFlag = true
                    scheduleDelayedCallback(true, 2)
                }
            } else {
                headYAngle = detectedFace.yaw
                headZAngle = detectedFace.roll
                // Yaw is checked first; roll is checked only when yaw is within the threshold.
                var rotated = Math.abs(headYAngle) > FACE_HEAD_ROTATION_THRESHOLD
                if (!rotated) {
                    val i = flowIndex + 25
                    flowCounter = i % 128
                    if (i % 2 != 0) {
                        val abs = Math.abs(headZAngle)
                        val i1 = 85 / 0
                        rotated = abs > FACE_HEAD_ROTATION_THRESHOLD
                    } else {
                        rotated = Math.abs(headZAngle) > FACE_HEAD_ROTATION_THRESHOLD
                    }
                }
                if (!rotated) {
                    val eyesState = FaceUtils.getLandmarkState(detectedFace)
                    landmarkState = eyesState
                    if (!eyesState.recognitionLandmarksDetected()) {
                        state = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS
                    } else {
                        val i1 = (KeyEvent.getMaxKeyCode() shr 16) + 40
                        val c1 = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val i2 = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 329
                        val os = arrayOfNulls<Any>(1)
                        decodeString(i1, c1, i2, os)
                        Timber.d((os[0] as String).intern(), detectedFace.rect.width, detectedFace.rect.height)
                        val attributes: FaceAttributes = detectFaceAttributes(
                            recogManager,
                            frameData.bitmap,
                            eyesState
                        )
                        // The lens check is done only when setLensesCheckEnabled turned it on.
                        // Lenses win over the mask and eye checks and schedule a 3-second delayed
                        // callback.
                        var lensesDetected = false
                        if (lensCheck) {
                            flowIndex = (flowCounter + 17) % 128
                            lensesDetected = faceHasLenses(attributes)
                        }
                        when {
                            lensesDetected -> {
                                state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED
                                scheduleDelayedCallback(false, 3)
                            }

                            checkMask && faceHasMask(attributes) -> {
                                state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED
                            }

                            closedEyesCheck && faceHasClosedEyes(
                                attributes,
                                eyesState
                            ) -> {
                                state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED
                            }

                            else -> {
                                // MagicCrop without cropping derives the state from the face
                                // geometry. Only a FACE_DETECTED result is cropped and checked for
                                // blur.
                                state = MagicCrop(eyesState, frameData.bitmap, false, cropThreshold).getFaceProcessingState()
                                if (state == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                                    val crop = MagicCrop(eyesState, frameData.bitmap, true, cropThreshold)
                                    val croppedFace = MagicCrop.dispatch(
                                        arrayOf<Any?>(crop), 656682974, -656682974,
                                        System.identityHashCode(crop)
                                    ) as Bitmap?
                                    val isBlurred = isBlurred(croppedFace)
                                    if (isBlurred) {
                                        state =
                                            FaceProcessingUtils.FaceProcessingState.BLURRED_CROP
                                    } else {
                                        val i3 = ImageFormat.getBitsPerPixel(0) + 17
                                        val length = PointF.length(0.0f, 0.0f)
                                        val c2 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                                        val i4 = 369 - MotionEvent.axisFromString("")
                                        val os3 = arrayOfNulls<Any>(1)
                                        decodeString(i3, c2, i4, os3)
                                        Timber.d((os3[0] as String).intern())
                                        face = detectedFace
                                    }
                                    // The crop bitmap is recycled after the blur check in both
                                    // outcomes.
                                    crop.recycleCroppedBitmap()
                                }
                            }
                        }
                    }
                } else {
                    // Yaw above +15 is reported as rotated right and yaw below −15 as rotated
                    // left. With yaw in range, positive roll means tilted left and negative roll
                    // tilted right.
                    if (Math.abs(headYAngle) > FACE_HEAD_ROTATION_THRESHOLD) {
                        if (headYAngle > 0.0f) {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT
                        } else {
                            state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT
                        }
                    } else if (headZAngle > 0.0f) {
                        flowCounter = (flowIndex + 123) % 128
                        state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT
                    } else {
                        state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT
                    }
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val i = 31 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                    val c1 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    val i1 = TextUtils.getCapsMode("", 0, 0) + 300
                    val os = arrayOfNulls<Any>(1)
                    decodeString(i, c1, i1, os)
                    Timber.v(
                        (os[0] as String).intern(),
                        detectedFace.roll,
                        detectedFace.yaw
                    )
                }
            }
        }
        frameData.detectionResultState = state
        frameData.face = face
        frameData.faceLandmarksState = landmarkState
        // Every frame ends by publishing FACE_PROCESSING_STARTED and storing the data as
        // pendingDetectionData.
        applyDetectionData(frameData)
        flowIndex = (flowCounter + 57) % 128
        return frameData
    }

    /**
     * Writing frame logs
     * @param frameBitmap - in memory selfie frame
     */
    private fun logFrame(frameBitmap: Bitmap) {
        val thresholds = SelfieScanFrameLogs.Thresholds(
            faceConstraint,
            FACE_HEAD_ROTATION_THRESHOLD,
            frameRatio,
            50.0f,
            lensCheck,
            checkMask,
            closedEyesCheck,
            cropThreshold
        )
        val selfieScanFrameLogs = SelfieScanFrameLogs(
            frameSessionId,
            Date().time,
            mode.name,
            faceRecognitionMode.name,
            livenessDetectionMode.name,
            faceAuthMode.name,
            frameBitmap.width,
            frameBitmap.height,
            frameFlag,
            thresholds,
            frameLogs
        )

        EventUtils.sendFrameLogsEvent(
            getRepository(),
            Modules.SELFIE,
            selfieScanFrameLogs.toJson()
        )
        val i = flowIndex + 61
        flowCounter = i % 128
        if (i % 2 != 0) {
            val i1 = 58 / 0
        }
    }

    /**
     * Like detectFace, but on FACE_DETECTED it stops the auto-shutter timer, saves the full frame
     * and the face crop to the images directory, and recycles the crop after saving.
     */
    private fun detectAndSaveFace(frame: Bitmap): FaceProcessingUtils.DetectionData {
        flowCounter = (flowIndex + 65) % 128
        val frameData = detectFace(frame)
        if (frameData.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            flowCounter = (flowIndex + 69) % 128
            stopAutoShutterTimer()

            val fullFrame = frameData.bitmap
            val imagesDirectory = getRepository().imagesDirectory
            val i = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17
            val c1 = (47107 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar()
            val length = PointF.length(0.0f, 0.0f)
            val i1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 997
            val os = arrayOfNulls<Any>(1)
            decodeString(i, c1, i1, os)
            BitmapUtils.saveBitmapToFile(
                fullFrame,
                imagesDirectory,
                (os[0] as String).intern()
            )

            val faceCrop = BitmapUtils.cropFaceFromBitmap(
                frameData.bitmap,
                frameData.face
            )
            val imagesDirectory1 = getRepository().imagesDirectory
            val i2 = 6 - (ViewConfiguration.getTouchSlop() shr 8)
            val uptimeMillis = SystemClock.uptimeMillis()
            val c2 = (41697 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val i3 = 161 - TextUtils.lastIndexOf("", '0')
            val os1 = arrayOfNulls<Any>(1)
            decodeString(i2, c2, i3, os1)
            BitmapUtils.saveBitmapToFile(
                faceCrop,
                imagesDirectory1,
                (os1[0] as String).intern()
            )
            faceCrop.recycle()
        }
        return frameData
    }

    /**
     * Selector 12 (−1278468860 + 1278468872) runs checkFrameQualityDispatch: false when the frame
     * is too dark.
     */
    private fun isFrameValid(frame: Bitmap): Boolean {
        return dispatch(
            arrayOf<Any?>(this, frame), -1278468860, 1278468872,
            System.identityHashCode(this)
        ) as Boolean
    }

    /**
     * Selector 11 (1184989390 − 1184989379) pushes the bitmap into faceSubject when it exists.
     */
    private fun processFrame(frame: Bitmap) {
        dispatch(arrayOf<Any?>(this, frame), 1184989390, -1184989379, System.identityHashCode(this))
    }

    /**
     * Saves the same frame to the images directory under two names. It returns detection data
     * without running the detector, so no faces, state or chosen face are set.
     */
    private fun saveFrameAndDetect(frame: Bitmap): FaceProcessingUtils.DetectionData {
        val imagesDirectory = getRepository().imagesDirectory
        val i = 17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
        val c1 = (47155 - AndroidCharacter.getMirror('0').code).toChar()
        val i1 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 997
        val os = arrayOfNulls<Any>(1)
        decodeString(i, c1, i1, os)
        BitmapUtils.saveBitmapToFile(
            frame,
            imagesDirectory,
            (os[0] as String).intern()
        )
        val imagesDirectory1 = getRepository().imagesDirectory
        val i2 = TextUtils.getOffsetBefore("", 0) + 6
        val c2 = (View.resolveSize(0, 0) + 41696).toChar()
        val maxVolume = AudioTrack.getMaxVolume()
        val i3 = 163 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i2, c2, i3, os1)
        BitmapUtils.saveBitmapToFile(
            frame,
            imagesDirectory1,
            (os1[0] as String).intern()
        )
        val frameData = FaceProcessingUtils.DetectionData(frame)
        val i4 = flowIndex + 87
        flowCounter = i4 % 128
        if (i4 % 2 != 0) {
            throw NullPointerException()
        }
        return frameData
    }

    /**
     * A frame darker than the threshold resets processing with EMPTY, clears
     * processing-in-progress and fails the check. Otherwise, when detectionState is EMPTY, NO_FACE
     * is published before the frame passes.
     */
    private fun checkFrameQuality(frame: Bitmap, darknessThreshold: Float): Boolean {
        flowIndex = (flowCounter + 13) % 128
        if (isTooDark(frame, darknessThreshold.toInt())) {
            flowIndex = (flowCounter + 11) % 128
            updateProcessingState(FaceProcessingState.EMPTY)
            setProcessingInProgress(false)
            return false
        }
        if (detectionState == FaceProcessingUtils.FaceProcessingState.EMPTY) {
            flowIndex = (flowCounter + 109) % 128
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NO_FACE)
        }
        return true
    }
    // endregion


	private var stateFlag: Boolean = false
	@java.lang.Deprecated
	private var autoCaptureEnabled: Boolean = true
	private val disposablesA: DisposableBag
	private val disposablesB: DisposableBag
	/**
	 * Equals captureOnlyMode. It selects the capture-only path in captureSelfie and the processing
	 * text in getProcessingText.
	 */
	private val showCloseButton: Boolean
	private val thresholdA: Float
	private val thresholdB: Float
	private val thresholdC: Float


	/**
	 * Runs the environment check on Schedulers.io(). On failure, filter callback 5 runs before the
	 * error reaches ErrorConsumer(10). The observer goes into disposablesA, so onDestroy cancels
	 * it.
	 */
	override fun checkDeviceEnvironmentInCaptureOnlyMode() {
		val toggle = branchState + 111
		branchCounter = toggle % 128
		if (toggle % 2 == 0) {
			val compositeDisposable = this.disposablesA
			val subscribed: Single<Boolean> = this.isDeviceEnvironmentSafe().subscribeOn(AppSchedulers.io())
			val action = SelfiePresenterFilterCallback(this, 5)
			val single: SingleStream<Boolean> = subscribed.doOnError(action)
			val onSuccess = CameraCallback(19)
			val onError = ErrorConsumer(10)
			val observer = ConsumerSingleObserver<Boolean>(onSuccess, onError)
			single.subscribe(observer)
			compositeDisposable.add(observer)
			val next = branchCounter + 125
			branchState = next % 128
			if (next % 2 == 0) {
				throw NullPointerException()
			}
			return
		}
		val compositeDisposable = this.disposablesA
		val subscribed: Single<Boolean> = this.isDeviceEnvironmentSafe().subscribeOn(AppSchedulers.io())
		val action = SelfiePresenterFilterCallback(this, 5)
		val single: SingleStream<Boolean> = subscribed.doOnError(action)
		val onSuccess = CameraCallback(19)
		val onError = ErrorConsumer(10)
		val observer = ConsumerSingleObserver<Boolean>(onSuccess, onError)
		single.subscribe(observer)
		compositeDisposable.add(observer)
		throw NullPointerException()
	}

	/**
	 * Returns the data that selector 1 stored, or null before any was stored.
	 */
	override fun getDetectionData(): FaceProcessingUtils.DetectionData? {
		branchState = (branchCounter + 109) % 128
		val currentData = this.detectionData
		val next = branchState + 27
		branchCounter = next % 128
		if (next % 2 != 0) {
			val quotient = 17 / 0
		}
		return currentData
	}

	/**
	 * Capture-only mode and local processing show the processing string; everything else falls
	 * through to the uploading string.
	 */
	override fun getProcessingText(): Int {
		if (this.showCloseButton) {
			return StringResources.onboard_sdk_processing
		}
		// The array lookup turns mode into case 1, 2 or 3. A mode with no case gets the uploading
		// text.
		when (`SelfiePresenter$1`.`$SwitchMap$com$incode$welcome_sdk$modules$SelfieScan$Mode`[this.mode.ordinal]) {
			1 -> {
				if (SelfieScan.FaceAuthMode.LOCAL == this.faceAuthMode) {
					val processing = StringResources.onboard_sdk_processing
					branchState = (branchCounter + 87) % 128
					return processing
				}
				// Also shows the processing text when both the deprecated recognition mode and the
				// liveness mode are LOCAL.
				if (SelfieScan.FaceRecognitionMode.LOCAL == this.faceRecognitionMode && SelfieScan.LivenessDetectionMode.LOCAL == this.livenessDetectionMode) {
					val processing = StringResources.onboard_sdk_processing
					branchCounter = (branchState + 61) % 128
					return processing
				}
			}
			2 -> return StringResources.onboard_sdk_processing
			3 -> if (SelfieScan.LivenessDetectionMode.LOCAL == this.livenessDetectionMode) {
				val next = branchCounter + 27
				branchState = next % 128
				if (next % 2 == 0) {
					throw NullPointerException()
				}
				return StringResources.onboard_sdk_processing
			}
			else -> {
			}
		}
		return StringResources.onboard_sdk_selfie_uploading
	}

	/**
	 * Detection without position, pose, glare or crop checks: the first face with recognition
	 * landmarks is accepted as FACE_DETECTED. Unlike detectFace, it publishes nothing and stores
	 * nothing on the presenter.
	 */
	override fun getSelfieDetectionResultNoConstraints(frameImage: Bitmap): FaceProcessingUtils.DetectionData {
		val detectionData = FaceProcessingUtils.DetectionData(frameImage)
		detectionData.detectedFaces = this.faceDetector.detect(detectionData.bitmap)
		if (detectionData.detectedFaces.size == 0) {
			val next = branchCounter + 85
			branchState = next % 128
			if (next % 2 == 0) {
				detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE
				throw NullPointerException()
			}
			detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE
		} else {
			val detectedFace: Face = detectionData.detectedFaces[0]
			detectionData.faceLandmarksState = FaceUtils.getLandmarkState(detectedFace)
			if (!detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
				detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS
			} else {
				val length = 39 - TextUtils.lastIndexOf("", '0', 0, 0)
				val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
				val offset = 330 - View.combineMeasuredStates(0, 0)
				val decoded = arrayOfNulls<Any>(1)
				decodeString(length, key, offset, decoded)
				val message = (decoded[0] as String).intern()
				val logArgs = arrayOf<Any?>(detectedFace.rect.width, detectedFace.rect.height)
				Timber.Forest.d(message, *logArgs)
				detectionData.face = detectedFace
				detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED
			}
		}
		branchCounter = (branchState + 117) % 128
		return detectionData
	}

	override fun isAutoCaptureEnabled(): Boolean {
		val seed = branchState
		val enabled = this.autoCaptureEnabled
		branchCounter = (seed + 25) % 128
		return enabled
	}


    /**
     * Set by saveUnsafeEnvironmentResult and copied into every result that publishResult emits;
     * null until set.
     */
    private var unsafeEnvironmentResult: Int? = null
    private var closedEyesCheckEnabled: Boolean = false
    private var lensesCheckEnabled:Boolean = false

    private var captureAttempts: Int = 0
    private var autoCaptureTimeout: Int = 0
    private var manualCaptureMode :Boolean? = null

    private val compositeDisposable: CompositeDisposable
    private val shutterDisposable: CompositeDisposable
    private val scaleFactor: Float
    private var minFaceWidth: Float = 0.toFloat()
    private var customerUuid: String? = null
    private var allowFaceAuthModeFallback: Boolean = false

    /**
     * manualCaptureMode starts null and only prepareManualCapture sets it, so calling this before
     * manual capture begins throws through the !!.
     */
    override fun isManualCaptureMode(): Boolean {
        val next = flowCounter + 75
        flowIndex = next % 128
        val parity = next % 2
        val captureMode = manualCaptureMode
        if (parity == 0) {
            captureMode!!
            throw NullPointerException()
        }
        val booleanValue = captureMode!!
        val after = flowCounter + 23
        flowIndex = after % 128
        if (after % 2 == 0) {
            val trap = 35 / 0
        }
        return booleanValue
    }

    /**
     * Disposing both shared containers cancels every subscription added through any of their
     * aliases. The timers go next and the base presenter last.
     */
    override fun onDestroy() {
        flowCounter = (flowIndex + 103) % 128
        shutterDisposable.dispose()
        compositeDisposable.dispose()
        releaseResources()
        super.onDestroy()
        val next = flowCounter + 21
        flowIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Logs, stops processing and reports the failure. The screen closes unless the error is a
     * NoConnectivityException, so a lost connection leaves it open.
     */
    override fun onDetectionError(error: Throwable) {
        flowIndex = (flowCounter + 79) % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val length = 23 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val key = KeyEvent.getDeadChar(0, 0).toChar()
        val offset = 277 - TextUtils.lastIndexOf("", '0', 0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, decoded)
        val message = (decoded[0] as String).intern()
        Timber.e(error, message)
        setProcessingInProgress(false)
        this.selfieView.onFaceScanFailed(error)
        if (error !is NoConnectivityException) {
            flowCounter = (flowIndex + 15) % 128
            this.selfieView.closeTheScreen()
        }
    }

    /**
     * Merges the environment check with the liveness flow for detectionData, both subscribed on
     * Schedulers.io(). detectionData must already be set, or the !! throws.
     */
    override fun onIdealCaptureEnvironmentFound() {
        flowIndex = (flowCounter + 113) % 128
        compositeDisposable.add(
            Observable.merge(checkDeviceEnvironment(), startLivenessFlow(mode, livenessMode, detectionData!!))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    CameraCallback(20), CameraCallback(21)
                )
        )
        val next = flowCounter + 91
        flowIndex = next % 128
        if (next % 2 == 0) {
            val trap = 94 / 0
        }
    }

    override fun onPause() {
        val next = flowIndex + 1
        flowCounter = next % 128
        if (next % 2 != 0) {
            super.onPause()
            // Stopping the timer keeps the auto shutter from firing while the screen is paused.
            stopAutoShutterTimer()
            throw NullPointerException()
        }
        super.onPause()
        stopAutoShutterTimer()
    }

    /**
     * LOGIN with LOCAL auth loads stored faces for the local recognizer, per customer when an id
     * is set, and throws without a recognizer. ENROLL shows the mask-check info. Every mode then
     * enables auto capture.
     */
    override fun prepare() {
        when (mode) {
            SelfieScan.Mode.LOGIN -> {
                // Other auth modes need no local preparation.
                if (faceAuthMode != SelfieScan.FaceAuthMode.LOCAL) {
                } else if (recogManager.recogKitAndroid != null) {
                    val next: Int
                    if (customerId != null) {
                        loadFaces()
                        next = flowCounter + 99
                    } else {
                        subscribeFaces()
                        next = flowCounter + 43
                    }
                    flowIndex = next % 128
                } else {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val length = 52 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                    val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                    val offset = TextUtils.getOffsetBefore("", 0)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(length, key, offset, decoded)
                    val message = (decoded[0] as String).intern()
                    throw IllegalStateException(message)
                }
            }
            SelfieScan.Mode.ENROLL -> selfieView.showInfo(StringResources.onboard_sdk_mask_check_info)
            else -> {}
        }
        setAutoCaptureEnabled(true)
    }

    /**
     * Frame pipeline: filter 6 on the main thread, detection by mapper 1 on mDetectionScheduler,
     * filter callback 7 on the main thread, runFace gating on mDetectionScheduler, then mapper 3
     * on the main thread for frames that passed.
     */
    override fun processPreviewFrame(
        previewObservable: Observable<Bitmap>,
        exposureRunnable: Runnable
    ): Observable<Any> {
        flowCounter = (flowIndex + 31) % 128
        val frames = previewObservable.observeOn(AndroidSchedulers.mainThread()).filter(SelfiePresenterFilterCallback(this, 6))
            .observeOn(mDetectionScheduler).map(SelfiePresenterMapper(this, 1))
            .observeOn(AndroidSchedulers.mainThread()).doOnNext(SelfiePresenterFilterCallback(this, 7)).observeOn(mDetectionScheduler)
            .filter { data -> runFace(exposureRunnable, data as FaceProcessingUtils.DetectionData) }.observeOn(AndroidSchedulers.mainThread())
            .flatMap(SelfiePresenterMapper(this, 3) as io.reactivex.functions.Function<Any, ObservableSource<Any>>)
        flowIndex = (flowCounter + 11) % 128
        return frames
    }

    /**
     * Sends state to the view only when it differs by identity from processingState, then records
     * it, so repeats are dropped. Enum constants are singletons, so identity here equals equality.
     */
    open fun publishDetectionResult(state: FaceProcessingUtils.FaceProcessingState?) {
        val counter = flowCounter
        flowIndex = (counter + 31) % 128
        if (processingState !== state) {
            flowIndex = (counter + 1) % 128
            val length = 37 - TextUtils.lastIndexOf("", '0', 0)
            val key = View.getDefaultSize(0, 0).toChar()
            val offset = 81 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, decoded)
            val message = (decoded[0] as String).intern()
            Timber.d(message, state)
            selfieView.onDetectionResult(state)
            processingState = state
            flowIndex = (flowCounter + 17) % 128
        }
    }

    /**
     * Attaches the saved environment result, then emits on the SDK's selfie-scan bus.
     */
    override fun publishResult(result: SelfieScanResult) {
        val next = flowIndex + 109
        flowCounter = next % 128
        if (next % 2 != 0) {
            result.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult
            IncodeWelcome.getInstance().selfieScanBus.onNext(result)
            val trap = 24 / 0
        } else {
            result.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult
            IncodeWelcome.getInstance().selfieScanBus.onNext(result)
        }
        val after = flowCounter + 17
        flowIndex = after % 128
        if (after % 2 == 0) {
            val trap = 94 / 0
        }
    }

    override fun saveUnsafeEnvironmentResult(environmentResult: Int) {
        val next = flowCounter + 85
        flowIndex = next % 128
        if (next % 2 == 0) {
            unsafeEnvironmentResult = environmentResult
            throw NullPointerException()
        }
        unsafeEnvironmentResult = environmentResult
        flowIndex = (flowCounter + 49) % 128
    }

    override fun setAllowFaceAuthModeFallback(allow: Boolean) {
        var counter = flowCounter
        val next = counter + 23
        flowIndex = next % 128
        if (next % 2 == 0) {
            allowFaceAuthModeFallback = allow
            throw NullPointerException()
        }
        // Both names hold the same flag; handleFaceList reads fallbackToServerAuth.
        allowFaceAuthModeFallback = allow
        fallbackToServerAuth = allow
        counter += 13
        flowIndex = counter % 128
    }

    override fun setAutoCaptureEnabled(enabled: Boolean) {
        val next = flowCounter + 17
        var index = next % 128
        flowIndex = index
        if (next % 2 == 0) {
            autoCaptureEnabled = enabled
            throw NullPointerException()
        }
        autoCaptureEnabled = enabled
        index += 31
        flowCounter = index % 128
    }

    override fun setAutoCaptureTimeout(timeout: Int) {
        var index = flowIndex
        val next = index + 49
        flowCounter = next % 128
        if (next % 2 != 0) {
            autoCaptureTimeout = timeout
            throw NullPointerException()
        }
        autoCaptureTimeout = timeout
        // The timeout also becomes autoShutterDelay, in seconds, for startAutoShutter.
        autoShutterDelay = timeout
        index += 9
        flowCounter = index % 128
    }

    override fun setCaptureAttempts(attempts: Int) {
        val next = flowCounter + 33
        flowIndex = next % 128
        if (next % 2 == 0) {
            captureAttempts = attempts
            throw NullPointerException()
        }
        // One count feeds three places: maxAttempts for handleFace and spoofCount for the enroll
        // check in selector 14.
        captureAttempts = attempts
        maxAttempts = attempts
        spoofCount = attempts
    }

    open fun setClosedEyesCheckEnabled(enabled: Boolean) {
        val next = flowCounter + 87
        flowIndex = next % 128
        if (next % 2 == 0) {
            closedEyesCheckEnabled = enabled
            throw NullPointerException()
        }
        closedEyesCheckEnabled = enabled
        // closedEyesCheck is the copy detectFace reads.
        closedEyesCheck = enabled
    }

    override fun setCustomerUUID(uuid: String?) {
        var counter = flowCounter
        val next = counter + 85
        flowIndex = next % 128
        if (next % 2 == 0) {
            customerId = uuid
            throw NullPointerException()
        }
        customerId = uuid
        counter += 113
        flowIndex = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Null keeps the current mode; otherwise both mode fields are updated together.
     */
    override fun setFaceAuthMode(faceAuthMode: SelfieScan.FaceAuthMode?) {
        var index = (flowCounter + 23) % 128
        flowIndex = index
        if (faceAuthMode == null) {
            return
        }
        this.faceAuthMode = faceAuthMode
        authMode = faceAuthMode
        index += 117
        flowCounter = index % 128
    }

    override fun setFacePositionConstraint(constraint: FacePositionConstraint?) {
        val next = flowCounter + 87
        var index = next % 128
        flowIndex = index
        if (next % 2 == 0) {
            facePositionConstraint = constraint
            val trap = 66 / 0
        } else {
            facePositionConstraint = constraint
            // faceConstraint is the copy detectFace reads.
            faceConstraint = constraint
        }
        index += 99
        flowCounter = index % 128
    }

    @Deprecated("")
    override fun setFaceRecognitionMode(recognitionMode: SelfieScan.FaceRecognitionMode?) {
        var counter = flowCounter
        val next = counter + 35
        flowIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // Null is ignored and the current recognition mode stays.
        if (recognitionMode == null) {
            return
        }
        this.faceRecognitionMode = recognitionMode
        counter += 47
        flowIndex = counter % 128
        if (counter % 2 == 0) {
            val trap = 17 / 0
        }
    }

    override fun setIntent(intent: Intent?) {
        var counter = flowCounter
        val next = counter + 47
        flowIndex = next % 128
        if (next % 2 == 0) {
            this.intent = intent
            throw NullPointerException()
        }
        this.intent = intent
        counter += 23
        flowIndex = counter % 128
        if (counter % 2 == 0) {
            val trap = 74 / 0
        }
    }

    open fun setLensesCheckEnabled(enabled: Boolean) {
        val counter = flowCounter
        lensesCheckEnabled = enabled
        // lensCheck is the copy detectFace reads.
        lensCheck = enabled
        flowIndex = (counter + 113) % 128
    }

    override fun setLivenessDetectionMode(mode: SelfieScan.LivenessDetectionMode?) {
        var index = flowIndex
        flowCounter = (index + 119) % 128
        // Null is ignored; otherwise livenessMode and livenessDetectionMode are both updated.
        if (mode == null) {
            index += 25
            flowCounter = index % 128
            if (index % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        this.livenessMode = mode
        this.livenessDetectionMode = mode
    }

    open fun setMaskCheckEnabled(enabled: Boolean) {
        flowCounter = (flowIndex + 29) % 128
        val counter = flowCounter
        this.maskCheckEnabled = enabled
        // checkMask is the copy detectFace reads; maskCheckEnabled is read by handleFace.
        checkMask = enabled
        flowIndex = (counter + 109) % 128
    }

    override fun setMinFaceWidth(width: Float) {
        flowIndex = (flowCounter + 55) % 128
        val index = flowIndex
        minFaceWidth = width
        // The width is also stored as cropThreshold, the parameter detectFace passes to MagicCrop.
        cropThreshold = width
        val next = index + 95
        flowCounter = next % 128
        if (next % 2 != 0) {
            val trap = 28 / 0
        }
    }

    override fun setMode(mode: SelfieScan.Mode?) {
        var index = flowIndex
        flowCounter = (index + 95) % 128
        // Null is ignored and the current mode stays.
        if (mode == null) {
            index++
            flowCounter = index % 128
            return
        }
        this.mode = mode
    }


    // Detection start time and the results sent with the manual-capture event
    private var startTimeMillis: Long = 0
    /**
     * Shares the event list that startFaceDetection creates. It is null if detection never started
     * with auto capture, and is then sent as null with the manual-capture event.
     */
    private var spoofResults: ArrayList<String>? = null

    /**
     * A skip requested by the base presenter wins. Otherwise an unready detector publishes
     * NOT_READY and the frame is skipped.
     */
    override fun skipProcessingFrame(): Boolean {
        if (super.skipProcessingFrame()) {
            return true
        }
        if (!faceDetector.isOperational()) {
            publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY)
            return true
        }
        return false
    }

    /**
     * With auto capture on, starts a fresh event log and frame processing, and calls
     * onFaceDetectionStarted for the first frame. With it off, shows the shutter button and
     * reports the switch to manual capture with the previous event list.
     */
    override fun startFaceDetection(firstFrame: Boolean) {
        if (isAutoCaptureEnabled()) {
            startTimeMillis = Date().time
            eventLog = ArrayList()
            spoofResults = eventLog
            lastState = null
            enableProcessing(true)
            if (firstFrame) {
                onFaceDetectionStarted()
            }
        } else {
            view.setShutterButtonVisible(true)
            EventUtils.sendSwitchToManualCaptureEvent(repository, Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, spoofResults)
        }
    }

    fun stopAutoShutterTimer() {
        validationResult?.dispose()
    }

    override fun stopFaceDetection() {
        enableProcessing(false)
    }

    /**
     * Manual shot: hides the shutter, stops the timer and feeds one preview frame to processFrame,
     * which pushes it into faceSubject.
     */
    override fun takePicture() {
        view.setShutterButtonVisible(false)
        stopAutoShutterTimer()
        view.cameraPreview.getSinglePreviewFrame { bitmap -> processFrame(bitmap as Bitmap) }
    }

    init {
        // The pieces of this class keep the shared disposables and the thresholds read above under
        // their own names.
        this.view = view
        disposables = themeDisposables
        disposablesA = themeDisposables
        disposablesB = exitDisposables
        compositeDisposable = themeDisposables
        shutterDisposable = exitDisposables
        showCloseButton = captureOnlyMode
        minRatio = brightnessThreshold
        maxRatio = spoofThreshold.toFloat()
        ratioThreshold = recognitionThreshold.toFloat()
        faceThreshold = brightnessThreshold
        spoofLimit = spoofThreshold.toFloat()
        matchLimit = recognitionThreshold.toFloat()
        thresholdA = brightnessThreshold
        thresholdB = spoofThreshold.toFloat()
        thresholdC = recognitionThreshold.toFloat()
        frameRatio = brightnessThreshold
        scaleFactor = brightnessThreshold
        // Both !! hold here because attemptCount and frameLogs were set earlier, in the first init
        // and in frameLogs' initializer.
        processingCounter = attemptCount!!
        framesLog = frameLogs!!
        eventLog = ArrayList()
        // Runs once every field above is set, because the test-mode capture it schedules uses them.
        dispatch(arrayOf<Any?>(this), -1569809772, 1569809774, System.identityHashCode(this))
    }

    /** Head pose of the last detected face; MAX_VALUE while no face is found. */
    private var headYAngle = Float.MAX_VALUE
    private var headZAngle = Float.MAX_VALUE

    /** Scores sent with the liveness stats and frame logs; -1 while not measured. */
    private var skinTonesScore = -1f
    private var glareConfidenceScore = -1f

    /**
     * Glare counts only when glare checking is enabled and glareFlag is set.
     */
    private fun isGlareDetected(): Boolean = glareCheckEnabled && glareFlag

    /**
     * Marks manual capture, so isManualCaptureMode stops throwing, and stops the auto shutter.
     */
    private fun prepareManualCapture() {
        manualCaptureMode = true
        stopAutoShutterTimer()
    }

    private fun finishManualCaptureSetup() {
        view.setShutterButtonVisible(true)
    }

    /**
     * Disposes the auto-shutter timer and the delayed-restart timer; onDestroy calls it.
     */
    private fun releaseResources() {
        stopAutoShutterTimer()
        timerDisposable?.dispose()
    }

    /** Completes with true, or fails with the checker's exception on a device the capture must not run on. */
    private fun isDeviceEnvironmentSafe(): Single<Boolean> = Single.fromCallable {
        DeviceEnvironmentChecker(view.getContext()).check()
        true
    }

    /** Pose and box of the detected face, sent with the face to the server. */
    private fun faceMetrics(data: FaceProcessingUtils.DetectionData): Map<String, Float> {
        // A frame with no chosen face yields an empty map, for example one from
        // saveFrameAndDetect.
        val face = data.face ?: return emptyMap()
        return mapOf("yaw" to face.yaw, "roll" to face.roll, "pitch" to face.pitch, "x" to face.rect.x,
            "y" to face.rect.y, "width" to face.rect.width, "height" to face.rect.height)
    }

    /**
     * Looks up the string resource that ErrorUtils maps to the response code and resolves it in
     * the view's context.
     */
    private fun errorMessage(code: Int): String = view.getContext().getString(ErrorUtils.getStringResId(code))

    /**
     * Static state shared by every presenter instance: the parity counters stepped by most
     * members, the dispatch router, the character table and decode state used by decodeString, and
     * the static entry points.
     */
    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var outerCounter = 0
        private var outerStep = 0
        private var innerCounter = 0
        private var innerStep = 0
        // Encoded string table and its key
        private var encodedChars: CharArray? = null
        private var encodedKey = 0L

        init {
            initKeyBytes()
            outerCounter = 0
            outerStep = 1
            innerCounter = 0
            innerStep = 1
            val chars = CharArray(1133)
            ByteBuffer.wrap(""
                    .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 1133)
            encodedChars = chars
            encodedKey = -3882381195487545761L
        }
        // Opaque counters mixed into the control flow of most members.
        private var flowCounter = 0
        private var flowState = 1

        // Routes a call to the branch selected by the sum of the first two selector arguments.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // The mixed bitwise terms reduce to i + i1 for any i2. For example, −2085757074 +
            // 2085757087 = 13 selects resetProcessing, and −1322514930 + 1322514930 = 0 matches no
            // case and runs notifyLoginComplete.
            val i3 = i1.inv()
            val i4 = i2.inv()
            val i5 = 0
            var o: Any? = null
            when (((i or i1).inv() or (i2 or i3).inv()) * 49 +
                    (((i.inv() or i4).inv() or i3 or (i or i2).inv()) * -49 +
                    (((i3 or i4).inv() or (i3 or i).inv()) * 98 + (i1 * -97 + i * 50)))) {
                // Case 1 stores the frame as detectionData and publishes FACE_PROCESSING_STARTED;
                // it returns an empty Observable.
                1 -> {
                    val presenter = os[0] as SelfiePresenter
                    val data = os[1] as FaceProcessingUtils.DetectionData
                    flowCounter = (flowState + 1) % 128
                    presenter.detectionData = data
                    presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED)
                    o = Observable.empty<Any>()
                    flowState = (flowCounter + 59) % 128
                }
                2 -> o = scheduleTestModeAction(os)
                3 -> o = predictRecognitionConfidence(os)
                4 -> o = buildFromArgs(os)
                5 -> o = uploadFace(os)
                6 -> {
                    val presenter = os[0] as SelfiePresenter
                    val data = os[1] as FaceProcessingUtils.DetectionData
                    flowState = (flowCounter + 115) % 128
                    // Case 6 hops to the main thread and back to the detection scheduler before
                    // filter callback 0 sees the data.
                    o = Observable.just(data).observeOn(AndroidSchedulers.mainThread())
                        .observeOn(presenter.mDetectionScheduler)
                        .doOnNext(SelfiePresenterFilterCallback(presenter, 0))
                    flowState = (flowCounter + 7) % 128
                }
                7 -> o = runAfterError(os)
                8 -> o = fullFrameSelfiePath(os)
                // Case 9 logs the success flag of a ResponseSuccess.
                9 -> {
                    val os1 = arrayOfNulls<Any>(1)
                    val success = os[0] as ResponseSuccess
                    flowCounter = (flowState + 85) % 128
                    val i6 = 23 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val c1 = (View.resolveSize(0, 0) + 5389).toChar()
                    val i7 = 626 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val os2 = arrayOfNulls<Any>(1)
                    decodeString(i6, c1, i7, os2)
                    val s = (os2[0] as String).intern()
                    os1[0] = success.isSuccess()
                    Timber.d(s, *os1)
                    flowCounter = (flowState + 73) % 128
                }
                10 -> o = notifySelfieCaptured(os)
                11 -> o = emitFrame(os)
                12 -> o = checkFrameQualityDispatch(os)
                13 -> o = resetProcessing(os)
                // Case 14 finishes an enrollment response. A response matching the readField code
                // returns early. Otherwise the bitmap is stored, and while fewer failures than
                // capture attempts have been counted a failed response reports an enroll error and
                // resets for another try; every other response completes enrollment.
                14 -> run {
                    val presenter = os[0] as SelfiePresenter
                    val data = os[1] as FaceProcessingUtils.DetectionData
                    val face = os[2] as ResponseAddFace
                    val i6 = flowState + 29
                    flowCounter = i6 % 128
                    if (if (i6 % 2 != 0) {
                            (ResponseAddFace.readField(arrayOf<Any?>(face), -1508877740, 1508877741,
                                System.identityHashCode(face)) as Int) == 55
                        } else {
                            (ResponseAddFace.readField(arrayOf<Any?>(face), -1508877740, 1508877741,
                                System.identityHashCode(face)) as Int) == -2
                        }
                    ) {
                        return@run
                    }
                    presenter.storeSelfieBitmap(data.bitmap)
                    // With 3 capture attempts, the first and second counted failures report
                    // onEnrollError. Once recognitionCount reaches 3, even a failed response ends
                    // in onEnrollComplete.
                    if (presenter.recognitionCount < presenter.spoofCount) {
                        flowState = (flowCounter + 77) % 128
                        if (face.isValueSet() || face.getScale() == -1.0 || face.getScale() >= 0.5) {
                            presenter.view.onEnrollError(presenter.errorMessage(ResponseAddFace.readField(arrayOf<Any?>(face),
                                -1508877740, 1508877741, System.identityHashCode(face)) as Int))
                            presenter.notifyNoFace()
                            return@run
                        }
                    }
                    // The enroll result carries the score, the response text, both selfie paths,
                    // an error category (0 when no code is set) and the code's message.
                    presenter.view.onEnrollComplete(
                        face.getScale(),
                        face.toString(),
                        presenter.getCroppedSelfiePath(),
                        dispatch(arrayOf<Any?>(presenter), -118220709, 118220717,
                            System.identityHashCode(presenter)) as String?,
                        if (face.isValueSet()) ErrorUtils.getErrorCategory(ResponseAddFace.readField(arrayOf<Any?>(face),
                            -1508877740, 1508877741, System.identityHashCode(face)) as Int) else i5,
                        presenter.errorMessage(ResponseAddFace.readField(arrayOf<Any?>(face),
                            -1508877740, 1508877741, System.identityHashCode(face)) as Int)
                    )
                }
                // Case 15 is the runFace gate that processPreviewFrame uses.
                15 -> {
                    val presenter = os[0] as SelfiePresenter
                    val runnable = os[1] as Runnable
                    val data = os[2] as FaceProcessingUtils.DetectionData
                    presenter.updateProcessingState(data.detectionResultState)
                    val detectionResultState = data.detectionResultState
                    if (detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                        val i6 = flowState + 55
                        flowCounter = i6 % 128
                        if (i6 % 2 != 0) {
                            presenter.enableProcessing(true)
                        } else {
                            presenter.enableProcessing(false)
                        }
                        o = true
                    } else {
                        if (detectionResultState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
                            presenter.enableProcessing(false)
                            flowState = (flowCounter + 99) % 128
                        } else if (detectionResultState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
                            presenter.enableProcessing(false)
                            flowState = (flowCounter + 39) % 128
                        }
                        runnable.run()
                        o = false
                    }
                }
                else -> o = notifyLoginComplete(os)
            }
            return o
        }

        // Clears the processing counter and records state as lastState; returns null.
        private fun resetProcessing(os: Array<Any?>): Any? {
            val presenter = os[0] as SelfiePresenter
            val state = os[1] as FaceProcessingUtils.FaceProcessingState
            flowState = (flowCounter + 109) % 128
            presenter.processingCounter.set(0)
            presenter.lastState = state
            val i = flowState + 35
            flowCounter = i % 128
            if (i % 2 != 0) {
                val i1 = 85 / 0
            }
            return null
        }
        // Shared counters that pick between the alternate branches of the methods above
        private var branchSeed: Int = 0
        private var branchState: Int = 1

        // Passes the match flag, the spoof flag, the optional mask flag, both selfie paths and the
        // login result to onLoginComplete.
        @JvmStatic
        private fun notifyLoginComplete(args: Array<Any?>): Any? {
            val dispatchArgs = arrayOfNulls<Any>(1)
            val presenter = args[0] as SelfiePresenter
            val firstFlag = args[1] as Boolean
            val secondFlag = args[2] as Boolean
            val thirdFlag = args[3] as Boolean?
            val result = args[4] as FaceLoginResult?
            branchState = (branchSeed + 47) % 128
            dispatchArgs[0] = presenter
            presenter.view.onLoginComplete(firstFlag, secondFlag, thirdFlag, presenter.getSelfiePath(),
                    dispatch(dispatchArgs, -118220709, 118220717, System.identityHashCode(presenter)) as String?,
                    result)
            val i = branchSeed + 21
            branchState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        // Without a subject, nothing is emitted and the bitmap is dropped.
        @JvmStatic
        private fun emitFrame(args: Array<Any?>): Any? {
            val presenter = args[0] as SelfiePresenter
            val bitmap = args[1] as Bitmap
            var seed = branchSeed
            branchState = (seed + 101) % 128
            val subject = presenter.faceSubject
            if (subject != null) {
                seed += 63
                branchState = seed % 128
                if (seed % 2 == 0) {
                    subject.onNext(bitmap)
                    val i = 4 / 0
                } else {
                    subject.onNext(bitmap)
                }
            }
            return null
        }

        // Reports capture complete with the selfie path and the full-frame path from selector 8.
        @JvmStatic
        private fun notifySelfieCaptured(args: Array<Any?>): Any? {
            val presenter = args[0] as SelfiePresenter
            val i = branchSeed + 79
            branchState = i % 128
            if (i % 2 == 0) {
                presenter.view.onSelfieCaptureComplete(presenter.getSelfiePath(),
                        dispatch(arrayOf<Any?>(presenter), -118220709, 118220717,
                                System.identityHashCode(presenter)) as String?)
                throw NullPointerException()
            }
            presenter.view.onSelfieCaptureComplete(presenter.getSelfiePath(),
                    dispatch(arrayOf<Any?>(presenter), -118220709, 118220717,
                            System.identityHashCode(presenter)) as String?)
            return null
        }

        @JvmStatic
        fun ignoreBooleanResult(result: Boolean?) {
            val i = branchSeed + 37
            branchState = i % 128
            if (i % 2 == 0) {
                val j = 19 / 0
            }
        }
        private var flowSeed = 1

        // Passes the presenter's brightness threshold as the darkness limit. A dark frame is also
        // recorded as a LIGHT_TOO_DARK event.
        private fun checkFrameQualityDispatch(os: Array<Any?>): Any {
            val self = os[0] as SelfiePresenter
            val bitmap = os[1] as Bitmap
            val next = flowCounter + 85
            flowSeed = next % 128
            if (next % 2 == 0) {
                self.checkFrameQuality(bitmap, self.brightnessThreshold)
                throw NullPointerException()
            }

            val passed = self.checkFrameQuality(bitmap, self.brightnessThreshold)
            if (!passed) {
                self.recordState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK)
                flowCounter = (flowSeed + 5) % 128
            }
            return passed
        }
        // Counters used only by the opaque branch checks
        private var stepCounter = 1

        // Runs the runnable whatever the error was; the error itself is not inspected.
        private fun runAfterError(args: Array<Any?>): Any? {
            val runnable = args[0] as Runnable
            val error = args[1] as Throwable
            val seed = flowCounter + 121
            stepCounter = seed % 128
            val parity = seed % 2
            runnable.run()
            if (parity == 0) {
                throw NullPointerException()
            }
            val next = flowCounter + 1
            stepCounter = next % 128
            if (next % 2 == 0) {
                val unused = 97 / 0
            }
            return null
        }

        // In delayed mode, the frame and metrics go to the delayed onboarding handler, and the
        // result completes empty after reporting capture. Otherwise the frame is posted to addFace
        // as AUTO or MANUAL according to the auto-capture flag; errors become coded responses
        // through handleError and handleFace post-processes them.
        private fun uploadFace(args: Array<Any?>): Any? {
            val presenter = args[0] as SelfiePresenter
            val data = args[1] as FaceProcessingUtils.DetectionData
            val base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap)
            val faceAttributes: Map<String, Float> = presenter.faceMetrics(data)
            if (IncodeWelcome.getInstance().isDelayedMode) {
                val seed = stepCounter + 49
                flowCounter = seed % 128
                if (seed % 2 == 0) {
                    val handlerArgs = arrayOfNulls<Any>(3)
                    val handler = DelayedOnboardingHandler.getInstance()
                    handlerArgs[0] = handler
                    handlerArgs[1] = data.bitmap
                    handlerArgs[2] = faceAttributes
                    return (DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                        System.identityHashCode(handler)) as io.reactivex.Completable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete { notifySelfieCaptured(arrayOf<Any?>(presenter)) }
                        .andThen(Observable.empty<Any>())
                }
                val handlerArgs = arrayOfNulls<Any>(3)
                val handler = DelayedOnboardingHandler.getInstance()
                handlerArgs[0] = handler
                handlerArgs[1] = data.bitmap
                handlerArgs[2] = faceAttributes
                (DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                    System.identityHashCode(handler)) as io.reactivex.Completable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { notifySelfieCaptured(arrayOf<Any?>(presenter)) }
                    .andThen(Observable.empty<Any>())
                throw NullPointerException()
            }
            val upload = presenter.repository
                .addFace(base64FromBitmap, faceAttributes,
                    if (presenter.isAutoCaptureEnabled()) CaptureType.AUTO else CaptureType.MANUAL)
                .onErrorReturn { presenter.handleError(it) }
                .flatMap { presenter.handleFace(it) }
            flowCounter = (stepCounter + 39) % 128
            return upload
        }

        // Returns the full-frame selfie path from the presenter's repository.
        private fun fullFrameSelfiePath(args: Array<Any?>): Any? {
            val presenter: CameraPresenter = args[0] as SelfiePresenter
            val seed = stepCounter + 45
            flowCounter = seed % 128
            val parity = seed % 2
            val repository: IncodeWelcomeRepository = presenter.repository
            if (parity != 0) {
                repository.fullFrameSelfiePath
                throw NullPointerException()
            }
            val fullFrameSelfiePath = repository.fullFrameSelfiePath
            val next = stepCounter + 43
            flowCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return fullFrameSelfiePath
        }

        // Logs the throwable at error level with a fixed message.
        @JvmStatic
        fun logError(e: Throwable?) {
            flowCounter = (stepCounter + 13) % 128
            val length = View.MeasureSpec.getSize(0) + 47
            val key = (14233 - Color.green(0)).toChar()
            val offset = 726 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val message = (out[0] as String).intern()
            Timber.e(e, message)
            stepCounter = (flowCounter + 13) % 128
        }

        // Timer callback: runs the runnable; the tick value is not used.
        private fun runOnTick(runnable: Runnable, tick: Long?) {
            val seed = stepCounter + 23
            flowCounter = seed % 128
            val parity = seed % 2
            runnable.run()
            if (parity != 0) {
                throw NullPointerException()
            }
            val next = flowCounter + 87
            stepCounter = next % 128
            if (next % 2 == 0) {
                val unused = 42 / 0
            }
        }

        // In test mode, takes a picture 2000 ms later on the main thread. The timer goes into
        // compositeDisposable, so onDestroy cancels it.
        private fun scheduleTestModeAction(args: Array<Any?>): Any? {
            val presenter = args[0] as SelfiePresenter
            val seed = stepCounter + 17
            flowCounter = seed % 128
            if (seed % 2 != 0) {
                IncodeWelcome.getInstance().isTestMode
                throw NullPointerException()
            }
            if (IncodeWelcome.getInstance().isTestMode) {
                stepCounter = (flowCounter + 61) % 128
                val testAction = Runnable { presenter.takePicture() }
                presenter.compositeDisposable.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ runOnTick(testAction, it) }, { runOnError(testAction, it) }))
                stepCounter = (flowCounter + 67) % 128
            }
            return null
        }

        // Ignores the success response and re-emits the face response.
        private fun keepAddFaceResponse(face: ResponseAddFace?, success: ResponseSuccess?): ObservableSource<*> {
            flowCounter = (stepCounter + 63) % 128
            val response = Observable.just(face)
            val seed = flowCounter + 41
            stepCounter = seed % 128
            if (seed % 2 == 0) {
                throw NullPointerException()
            }
            return response
        }

        // Logs whether the request succeeded.
        @JvmStatic
        fun logSuccess(success: ResponseSuccess) {
            stepCounter = (flowCounter + 121) % 128
            val length = TextUtils.getOffsetAfter("", 0) + 23
            val key = (TextUtils.indexOf("", '0') + 1).toChar()
            val offset = ExpandableListView.getPackedPositionGroup(0L) + 577
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val message = (out[0] as String).intern()
            Timber.d(message, success.isSuccess)
            flowCounter = (stepCounter + 123) % 128
        }

        // Selector 7 (108964548 − 108964541) runs the runnable; the last argument plays no part in
        // the choice.
        private fun runOnError(runnable: Runnable, e: Throwable?) {
            dispatch(arrayOf<Any?>(runnable, e), 108964548, -108964541, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun ignoreResult(result: Any?) {
            val seed = stepCounter + 107
            flowCounter = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun logDebug(e: Throwable?) {
            stepCounter = (flowCounter + 11) % 128
            Timber.d(e)
            stepCounter = (flowCounter + 47) % 128
        }
        private var guardCounter = 1

        private var guardIndex = 0

        // Logs a failed template fetch from fetchFaceTemplate; nothing is retried.
        private fun logTemplateError(e: Throwable) {
            guardCounter = (guardIndex + 83) % 128
            val length = 25 - ExpandableListView.getPackedPositionChild(0L)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 28990).toChar()
            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 551
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val message = (out[0] as String).intern()
            val logArgs = arrayOfNulls<Any>(0)
            Timber.e(e, message, *logArgs)
            val i = guardCounter + 71
            guardIndex = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Selector 9 (125280695 − 125280686) logs the success flag.
        @JvmStatic
        fun onSuccess(success: ResponseSuccess) {
            dispatch(arrayOf<Any?>(success), 125280695, -125280686, System.currentTimeMillis().toInt())
        }

        // Builds the (login, match score, liveness) triple for the current face auth mode.
        @JvmStatic
        private fun buildFromArgs(os: Array<Any?>): Any {
            val presenter = os[0] as SelfiePresenter
            val data = os[1] as FaceProcessingUtils.DetectionData
            val i = guardCounter + 87
            guardIndex = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // LOCAL zips a login holding the customer id with the local prediction and local
            // liveness. HYBRID runs liveness and then loginAfterLiveness. SERVER logs in with −1
            // placeholders for both local scores.
            when (presenter.authMode) {
                SelfieScan.FaceAuthMode.LOCAL -> {
                    return Single.zip(
                        Single.just(ResponseFaceLogin(presenter.customerId)),
                        dispatch(
                            arrayOf<Any?>(presenter, data),
                            -2053898362,
                            2053898365,
                            System.identityHashCode(presenter),
                        ) as Single<*>,
                        presenter.checkLiveness(data),
                    ) { login, score, liveness -> Triple(login, score, liveness) }
                }

                SelfieScan.FaceAuthMode.HYBRID -> {
                    val spoofSingle = presenter.checkLiveness(data)
                    return Single.wrap(spoofSingle).flatMap(
                        { liveness -> presenter.loginAfterLiveness(data, liveness) }
                    )
                }

                SelfieScan.FaceAuthMode.SERVER -> {
                    return Single.zip(
                        presenter.faceLogin(data),
                        Single.just(-1.0f),
                        Single.just(ResponseLiveness(-1.0)),
                    ) { login, score, liveness -> Triple(login, score, liveness) }
                }

                else -> {
                }
            }
            // Modes with no case get an empty login with both scores at −1.
            val fallback = Single.just(Triple(ResponseFaceLogin(), -1.0f, ResponseLiveness(-1.0)))
            guardIndex = (guardCounter + 69) % 128
            return fallback
        }

        // Errors reported here are intentionally ignored.
        @JvmStatic
        fun ignoreError(throwable: Throwable) {
        }

        // Returns the local prediction confidence for the frame, or −1 when nothing is predicted.
        // It throws IllegalStateException without a recognizer.
        private fun predictRecognitionConfidence(args: Array<Any?>): Any {
            val presenter = args[0] as SelfiePresenter
            val detectionData = args[1] as DetectionData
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
                    return Single.just(info.getPredictionConfidence())
                }
                return Single.just(-1.0f)
            }
            val count = 39 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
            val start = 168 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(count, key, start, out)
            val message = (out[0] as String).intern()
            throw IllegalStateException(message)
        }

        // Logs the throwable at error level with a fixed message.
        @JvmStatic
        fun logThrowable(throwable: Throwable) {
            val count = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 26
            val key = TextUtils.indexOf("", "").toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val start = 600 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString(count, key, start, out)
            val message = (out[0] as String).intern()
            Timber.e(throwable, message)
        }
        // Control-flow counters updated along the processing paths
        private var flowIndex = 1
		private var decodeTable: ByteArray? = null
		private var decodeOffset: Int = 0
		private var decodeCounter: Int = 0
		private var decodeToggle: Int = 0
		private var branchCounter: Int = 0
		private var decodeKey: Long = 0L

		// Decodes an obfuscated string; the per-character steps are resolved reflectively and cached.
		private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
			val counter = LoopCounter()
			// One long per output character; the first loop fills them and the second narrows each
			// one to a char.
			val decoded = LongArray(length)
			counter.position = 0
			decodeToggle = (decodeCounter + 57) % 128
			lateinit var error: Throwable
			while (true) {
				val index = counter.position
				// Once every position is filled, the second loop converts the values and stores
				// the string in out[0].
				if (index >= length) {
					val chars = CharArray(length)
					counter.position = 0
					while (true) {
						val charIndex = counter.position
						if (charIndex >= length) {
							out[0] = String(chars)
							return
						}
						decodeToggle = (decodeCounter + 59) % 128
						chars[charIndex] = decoded[charIndex].toInt().toChar()
						try {
							val args = arrayOfNulls<Any>(2)
							args[1] = counter
							args[0] = counter
							// Resolved methods are cached in ReflectionCache.methods under fixed
							// integer keys, so later calls skip the class load and getMethod.
							val methods: MutableMap<Any?, Any?> = ReflectionCache.methods
							var method: Any? = methods[1597948195]
							if (method == null) {
								val classKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
								val classSize = (ViewConfiguration.getTouchSlop() shr 8) + 46
								val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
								val loadedClass = ReflectionCache.loadClass(classKey,
										classSize,
										(if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
										+ 2071) as Class<*>
								val nameStart: Byte = 0
								val nameSeed: Byte = nameStart
								val nameOut = arrayOfNulls<Any>(1)
								decodeName(nameStart.toInt(), nameSeed, nameSeed.toShort(), nameOut)
								method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
								methods[1597948195] = method
							}
							(method as Method).invoke(null, *args)
						} catch (t: Throwable) {
							error = t
							break
						}
					}
					break
				}
				val mix = decodeToggle + 105
				decodeCounter = mix % 128
				if (mix % 2 != 0) {
					val encoded = encodedChars!![offset / index]
					lateinit var methods: MutableMap<Any?, Any?>
					val charValue: Long = try {
						val args = arrayOf<Any?>(encoded.code)
						methods = ReflectionCache.methods
						var method: Any? = methods[1694590816]
						if (method == null) {
							val classKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
							val uptimeMillis = SystemClock.uptimeMillis()
							method = (ReflectionCache.loadClass(classKey,
									(if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 82,
									3753 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>).getMethod("", Integer.TYPE)
							methods[1694590816] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					// Each value is derived from the table char, its position, decodeKey and key,
					// all passed to one cached static method.
					val position = counter.position.toLong()
					val currentKey = decodeKey
					val decodedValue: Long = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = key.code
						args[2] = currentKey
						args[1] = position
						args[0] = charValue
						var method: Any? = methods[1489347031]
						if (method == null) {
							val loadedClass = ReflectionCache.loadClass((ExpandableListView.getPackedPositionGroup(0L)
									+ 52701).toChar(), 132 - AndroidCharacter.getMirror('0').code, Color.green(0) + 1002) as Class<*>
							val nameStart: Byte = 0
							val nameSeed = (nameStart + 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, (nameSeed - 1).toShort(), nameOut)
							val name = nameOut[0] as String
							val types = arrayOfNulls<Class<*>>(4)
							val longType = java.lang.Long.TYPE
							types[0] = longType
							types[1] = longType
							types[2] = longType
							types[3] = Integer.TYPE
							method = loadedClass.getMethod(name, *types)
							methods[1489347031] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					decoded[index] = decodedValue
					try {
						val args = arrayOfNulls<Any>(2)
						args[1] = counter
						args[0] = counter
						var method: Any? = methods[1597948195]
						if (method == null) {
							val loadedClass = ReflectionCache.loadClass(TextUtils.getTrimmedLength("").toChar(),
									46 - View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0').code + 2024) as Class<*>
							val nameStart: Byte = 0
							val nameSeed: Byte = nameStart
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, nameSeed.toShort(), nameOut)
							method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							methods[1597948195] = method
						}
						(method as Method).invoke(null, *args)
						continue
					} catch (t: Throwable) {
						error = t
					}
				} else {
					val encoded = encodedChars!![offset + index]
					lateinit var methods: MutableMap<Any?, Any?>
					val charValue: Long = try {
						val args = arrayOf<Any?>(encoded.code)
						methods = ReflectionCache.methods
						var method: Any? = methods[1694590816]
						if (method == null) {
							method = (ReflectionCache.loadClass((-1
									- android.os.Process.getGidForName("")).toChar(), 83 - (android.os.Process.myPid() shr 22),
									(ViewConfiguration.getScrollBarSize() shr 8) + 3754) as Class<*>).getMethod("", Integer.TYPE)
							methods[1694590816] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					val position = counter.position.toLong()
					val currentKey = decodeKey
					val decodedValue: Long = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = key.code
						args[2] = currentKey
						args[1] = position
						args[0] = charValue
						var method: Any? = methods[1489347031]
						if (method == null) {
							val classKey = (View.resolveSizeAndState(0, 0, 0) + 52701).toChar()
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							val loadedClass = ReflectionCache.loadClass(classKey,
									(if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 83,
									1002 - Drawable.resolveOpacity(0, 0)) as Class<*>
							val nameStart: Byte = 0
							val nameSeed = (nameStart + 1).toByte()
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, (nameSeed - 1).toShort(), nameOut)
							val name = nameOut[0] as String
							val types = arrayOfNulls<Class<*>>(4)
							val longType = java.lang.Long.TYPE
							types[0] = longType
							types[1] = longType
							types[2] = longType
							types[3] = Integer.TYPE
							method = loadedClass.getMethod(name, *types)
							methods[1489347031] = method
						}
						(method as Method).invoke(null, *args) as Long
					} catch (t: Throwable) {
						error = t
						break
					}
					decoded[index] = decodedValue
					try {
						val args = arrayOfNulls<Any>(2)
						args[1] = counter
						args[0] = counter
						var method: Any? = methods[1597948195]
						if (method == null) {
							val classKey = Color.alpha(0).toChar()
							val scrollFriction = ViewConfiguration.getScrollFriction()
							val loadedClass = ReflectionCache.loadClass(classKey,
									(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 45,
									2072 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
							val nameStart: Byte = 0
							val nameSeed: Byte = nameStart
							val nameOut = arrayOfNulls<Any>(1)
							decodeName(nameStart.toInt(), nameSeed, nameSeed.toShort(), nameOut)
							method = loadedClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							methods[1597948195] = method
						}
						(method as Method).invoke(null, *args)
						continue
					} catch (t: Throwable) {
						error = t
					}
				}
				break
			}
			// Any reflective failure ends decoding and rethrows the underlying cause when there is
			// one, which unwraps the InvocationTargetException that Method.invoke wraps around
			// errors.
			throw error.cause ?: error
		}

		// Builds a reflective member name from the decode table.
		private fun decodeName(start: Int, seed: Byte, count: Short, out: Array<Any?>) {
			val last = count * 4
			var value = seed * 2 + 97
			val table = decodeTable
			var tableIndex = start * 2 + 4
			val bytes = ByteArray(last + 1)
			var position: Int
			// Without a table, the start value also absorbs the start index before the loop.
			if (table == null) {
				var nextIndex = tableIndex
				nextIndex++
				position = 0
				value = tableIndex + value
				tableIndex = nextIndex
			} else {
				position = 0
			}
			while (true) {
				bytes[position] = value.toByte()
				if (position == last) {
					out[0] = java.lang.String(bytes, 0).toString()
					return
				}
				position++
				val next = table!![tableIndex]
				tableIndex++
				value = next + value
			}
		}

		// Entry points of the lambda classes beside this presenter (SelfiePresenterMapper, ...FilterCallback,
		// ...LivenessMapper, ...TripleCallback, ...OwnerCallback, ...CameraCallback, ...Callback).
		@JvmStatic fun forwardDetection(presenter: SelfiePresenter, bitmap: Bitmap) = presenter.saveFrameAndDetect(bitmap)
		@JvmStatic fun detectFace(presenter: SelfiePresenter, bitmap: Bitmap) = presenter.detectFace(bitmap)
		@JvmStatic fun mapErrorResponse(presenter: SelfiePresenter, error: Throwable) = presenter.handleError(error)
		@JvmStatic fun observeExitConfirmation(presenter: SelfiePresenter, data: DetectionData) = presenter.buildDetectionSource(data)
		@JvmStatic fun forwardAddFace(presenter: SelfiePresenter, face: ResponseAddFace) = presenter.handleFace(face)
		@JvmStatic fun resolveBlurThreshold(presenter: SelfiePresenter, data: DetectionData) = presenter.buildObservable(data)
		// Appends the frame to framesLog through logFrame(data).
		@JvmStatic fun triggerCloseButton(presenter: SelfiePresenter, data: DetectionData) = presenter.logFrame(data)
		@JvmStatic fun applyDetectionData(presenter: SelfiePresenter, data: DetectionData) = presenter.applyDetectionData(data)
		@JvmStatic fun restartAfterDelay(presenter: SelfiePresenter, tick: Long?) = presenter.onDelayElapsed(tick)
		@JvmStatic fun handleFrameList(presenter: SelfiePresenter, faces: List<*>) = presenter.trainRecogKit(faces)
		@JvmStatic fun forwardError(presenter: SelfiePresenter, error: Throwable) = presenter.publishError(error)
		@JvmStatic fun reportFailure(presenter: SelfiePresenter, error: Throwable) = presenter.publishEmulatorDetected()
		// Same target as handleFrameList: trains the local recognizer.
		@JvmStatic fun updateFrameLogs(presenter: SelfiePresenter, faces: List<*>) = presenter.trainRecogKit(faces)
		@JvmStatic fun applyOnboardingIntro(presenter: SelfiePresenter, data: DetectionData) = presenter.publishDetectionState(data)
		@JvmStatic fun hasFace(presenter: SelfiePresenter, bitmap: Bitmap) = presenter.isFrameValid(bitmap)
		@JvmStatic fun mapDetectionData(presenter: SelfiePresenter, data: DetectionData, frame: DetectionData) = presenter.buildAuthSource(data, frame)
		@JvmStatic fun forwardLiveness(presenter: SelfiePresenter, data: DetectionData, liveness: ResponseLiveness) = presenter.loginAfterLiveness(data, liveness)
		@JvmStatic fun buildLivenessPair(presenter: SelfiePresenter, data: DetectionData, liveness: ResponseLiveness) = presenter.buildLivenessSingle(data, liveness)
		@JvmStatic fun applyTriple(presenter: SelfiePresenter, data: DetectionData, triple: Triple<*, *, *>) = presenter.handleLoginResult(data, triple)
		@JvmStatic fun applyFaceInfo(presenter: SelfiePresenter, data: DetectionData, face: ResponseAddFace) = presenter.onFaceAdded(data, face)
		@JvmStatic fun forwardTriple(presenter: SelfiePresenter, data: DetectionData, triple: Triple<*, *, *>) = presenter.handleTriple(data, triple)
		@JvmStatic fun scheduleRunnable(runnable: Runnable, tick: Long?) = runOnTick(runnable, tick)
		@JvmStatic fun forwardDialogError(runnable: Runnable, error: Throwable?) = runOnError(runnable, error)
		// Restarts detection, passing the flag on as firstFrame.
		@JvmStatic fun forwardToggle(presenter: SelfiePresenter, enabled: Boolean, tick: Long?) = presenter.restartDetection(enabled, tick)
		@JvmStatic fun processBitmap(presenter: SelfiePresenter, bitmap: Bitmap) = presenter.processFrame(bitmap)
		@JvmStatic fun combineFaceSuccess(face: ResponseAddFace?, success: ResponseSuccess?) = keepAddFaceResponse(face, success)
		@JvmStatic fun createObservable(presenter: SelfiePresenter, mode: SelfieScan.LivenessDetectionMode, data: DetectionData) = presenter.checkLiveness(mode, data)
		@JvmStatic fun runInitialCheck(presenter: SelfiePresenter) = presenter.checkDeviceEnvironmentInCaptureOnlyMode()

		// Resets the key bytes and offset; the companion init calls it first.
		@JvmStatic
		fun initKeyBytes() {
			keyBytes = byteArrayOf()
			keyOffset = 0
		}

		// Sets the table and offset used by decodeName.
		@JvmStatic
		fun initStatics() {
			decodeTable = byteArrayOf()
			decodeOffset = 225
		}

		// Same as applyTriple: forwards the triple to handleLoginResult.
		@JvmStatic
		fun callProcessDetectionTriple(presenter: SelfiePresenter, data: FaceProcessingUtils.DetectionData, triple: Triple<*, *, *>) {
			presenter.handleLoginResult(data, triple)
		}

		// Maps the error with handleError and discards the resulting response.
		@JvmStatic
		fun callHandleError(presenter: SelfiePresenter, error: Throwable) {
			presenter.handleError(error)
		}

		@JvmStatic
		fun callLogThrowable(error: Throwable) {
			logThrowable(error)
		}

		@JvmStatic
		fun callOnIntervalTick(presenter: SelfiePresenter, enabled: Boolean, tick: Long) {
			presenter.restartDetection(enabled, tick)
		}

		// Hands the error to the view.
		@JvmStatic
		private fun onViewError(view: ViewHandle, error: Throwable) {
			view.onError(error)
		}

		@JvmStatic
		fun callOnViewError(view: ViewHandle, error: Throwable) {
			onViewError(view, error)
		}

		@JvmStatic
		fun callOnSuccessResponse(success: ResponseSuccess) {
			logSuccess(success)
		}

		// Detects the face and, on FACE_DETECTED, saves the frame and crop.
		@JvmStatic
		fun callProcessBitmap(presenter: SelfiePresenter, bitmap: Bitmap): FaceProcessingUtils.DetectionData {
			return presenter.detectAndSaveFace(bitmap)
		}

		@JvmStatic
		fun callOnFaceAdded(presenter: SelfiePresenter, face: ResponseAddFace): ObservableSource<*> {
			return presenter.handleFace(face)
		}

		// Same target as buildLivenessPair: decides from the liveness score whether to log in.
		@JvmStatic
		fun callOnLivenessResult(presenter: SelfiePresenter, data: FaceProcessingUtils.DetectionData, liveness: ResponseLiveness): SingleSource<*> {
			return presenter.buildLivenessSingle(data, liveness)
		}

		// Logs the error at debug level only.
		@JvmStatic
		fun callReportThrowable(error: Throwable) {
			logDebug(error)
		}
        // Counters stepped by the methods and used in their parity checks.
    }
}
