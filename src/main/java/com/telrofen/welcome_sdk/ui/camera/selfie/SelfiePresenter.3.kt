package com.telrofen.welcome_sdk.ui.camera.selfie

import rx.Observable
import rx.Single
import rx.SingleSource

import rxdisposables.CompositeDisposable
import rxdisposables.Disposable

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import app.util.FaceLoginSingle
import com.google.gson.internal.ErrorConsumer
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.camera.CameraCallback
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import io.reactivex.ObservableSource
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import logging.LoggerHolder
import rxandroid.AndroidSchedulers
import rxschedulers.Schedulers

open class SelfiePresenter(private val view: SelfieContract.View,
                           private val recogManager: RecogManager,
                           private val disposables: CompositeDisposable,
                           private val cameraFacingThreshold: Float,
                           private val commonConfigThreshold: Float) : CameraPresenter(), SelfieContract.Presenter {
    private var faceIntent: Intent? = null
    private var captureFlag: Boolean = false
    private var subscription: Disposable? = null
    private var customerId: String? = null
    private var isProcessingDone: Boolean = false
    private var autoShutterDelay: Int = 0
    private var spoofThreshold: Int = 0
    private var faceSubject: PublishSubject<Bitmap>? = null
    private var exitConfirmed: Boolean = false
    private var glareFlag: Boolean = false
    private var recognitionStep = 0
    private var mode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    @Deprecated("")
    private var faceRecognitionMode: SelfieScan.FaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault()
    private var livenessMode: SelfieScan.LivenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault()
    private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER
    private var isManualCapture: Boolean? = null
    private var processingState: FaceProcessingUtils.FaceProcessingState? = null

    /**
     * Runs face attribute detection on the frame and reports whether a mask is present, together
     * with the capture data.
     */
    private fun checkMask(data: FaceProcessingUtils.DetectionData) {
        val i = branchSeed + 57
        branchState = i % 128
        if (i % 2 == 0) {
            detectFaceAttributes(recogManager, data.bitmap, data.faceLandmarksState)
            throw NullPointerException()
        }
        val attributes: FaceAttributes? = detectFaceAttributes(recogManager, data.bitmap, data.faceLandmarksState)
        // With no attributes the scan is reported as failed, and no mask result is sent.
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
        view.onMaskCheckComplete(faceHasMask(attributes), getCaptureData(),
                dispatchReflective(arrayOf<Any?>(this), -118220709, 118220717, System.identityHashCode(this)) as String?)
        branchState = (branchSeed + 67) % 128
    }

    private fun publishDetectionState(data: FaceProcessingUtils.DetectionData) {
        branchSeed = (branchState + 19) % 128
        publishDetectionResult(data.detectionResultState)
        val i = branchState + 11
        branchSeed = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun buildDetectionSource(data: FaceProcessingUtils.DetectionData): ObservableSource<*>? {
        return dispatchReflective(arrayOf<Any?>(this, data), -1852261829, 1852261830,
                System.identityHashCode(this)) as ObservableSource<*>?
    }

    /**
     * Any error ends the scan with an ERROR result carrying the throwable.
     */
    private fun publishError(e: Throwable) {
        publishResult(SelfieScanResult(ResultCode.ERROR, e))
        branchSeed = (branchState + 91) % 128
    }

    private fun loadFaces() {
        val i = branchState + 93
        branchSeed = i % 128
        if (i % 2 == 0) {
            // Stored faces for the customer are fetched on the IO scheduler and delivered on the
            // main thread.
            val faces = getRepository().getFacesByCustomerId(customerId).subscribeOn(Schedulers.IO)
                    .observeOn(AndroidSchedulers.mainThread())
            val observer = MaybeCallbackObserver(SelfiePresenterFilterCallback(this, 3), ErrorConsumer(10))
            faces.subscribe(observer)
            // The observer is added to `disposables` so the request is cancelled along with the
            // presenter's other work.
            disposables.add(observer)
            return
        }
        val faces = getRepository().getFacesByCustomerId(customerId).subscribeOn(Schedulers.IO)
                .observeOn(AndroidSchedulers.mainThread())
        val observer = MaybeCallbackObserver(SelfiePresenterFilterCallback(this, 3), ErrorConsumer(10))
        faces.subscribe(observer)
        disposables.add(observer)
        throw NullPointerException()
    }

    /**
     * Manual capture forces both liveness and face authentication to SERVER and turns off local
     * frame processing. The view is notified only after setup is finished.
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

    private fun buildSelfieSingle(data: FaceProcessingUtils.DetectionData): SingleSource<*>? {
        return dispatchReflective(arrayOf<Any?>(this, data), 798412737, -798412733,
                System.identityHashCode(this)) as SingleSource<*>?
    }

    /**
     * The -1.0 values fill score fields that have no meaning when an emulator is detected.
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

    private fun getCaptureExtraData(): String? {
        return dispatchReflective(arrayOf<Any?>(this), -118220709, 118220717, System.identityHashCode(this)) as String?
    }

    /**
     * Reports true while the frame holds no usable face: the state is EMPTY, NOT_READY, NO_FACE or
     * FACE_NOT_IN_CONSTRAINT. While glare is flagged it always returns false.
     */
    private fun isFaceMissing(): Boolean {
        if (!glareFlag) {
            run faceCheck@{
                // `processingState` must be set before this is called, or the `!!` throws.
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

    private fun buildObservable(data: FaceProcessingUtils.DetectionData): Observable<*>? {
        return dispatchReflective(arrayOf<Any?>(this, data), 1878052599, -1878052593,
                System.identityHashCode(this)) as Observable<*>?
    }

    private fun buildLivenessSingle(data: FaceProcessingUtils.DetectionData, responseLiveness: ResponseLiveness): SingleSource<*> {
        // A received score that passes the check goes on to the server login
        if (responseLiveness.getLivenessScore() != -1.0) {
            branchState = (branchSeed + 69) % 128
            if (!isNotLive(responseLiveness.getLivenessScore())) {
                // Login and liveness requests run together, and their results are combined with a
                // -1.0 placeholder in the middle slot.
                return Single.zip(requestFaceLogin(data), Single.just(-1.0f), requestLiveness(data), CameraCallback(26))
            }
        }
        // Without a login, an empty login response is zipped with the liveness response already in
        // hand, so callers get the same result shape either way.
        val zipped = Single.zip(Single.just(ResponseFaceLogin()), Single.just(-1.0f), Single.just(responseLiveness),
                CameraCallback(26))
        val i = branchSeed + 107
        branchState = i % 128
        if (i % 2 == 0) {
            val j = 96 / 0
        }
        return zipped
    }

    private fun dispatchStateUpdate() {
        dispatchReflective(arrayOf<Any?>(this), -1569809772, 1569809774, System.identityHashCode(this))
    }

    /**
     * The LIGHT_TOO_DARK state goes to the view and is also dispatched on, so both stay in step.
     */
    private fun notifyLightTooDark() {
        val i = branchState + 45
        branchSeed = i % 128
        if (i % 2 == 0) {
            view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK)
            dispatchReflective(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK),
                    -2085757074, 2085757087, System.identityHashCode(this))
            val j = branchState + 55
            branchSeed = j % 128
            if (j % 2 != 0) {
                val k = 43 / 0
            }
            return
        }
        view.onDetectionResult(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK)
        dispatchReflective(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK),
                -2085757074, 2085757087, System.identityHashCode(this))
        throw NullPointerException()
    }

    /**
     * With a non-null `customerId` this always returns false.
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
     * Starts the countdown to automatic capture, or falls back to manual capture when no positive
     * delay is configured.
     */
    private fun startAutoShutter() {
        branchSeed = (branchState + 21) % 128
        // Any earlier timer is cancelled first, so only one capture countdown is ever pending.
        stopAutoShutterTimer()
        var delay = autoShutterDelay
        if (delay <= 0) {
            enterManualCaptureMode()
            return
        }
        if (view.isVoiceOverActive()) {
            branchSeed = (branchState + 5) % 128
            // Voice-over users get twice the time. For example, a delay of 3 seconds becomes 6.
            delay = delay shl 1
        }
        // The timer result is observed on the main thread because the callback updates the view.
        // The `Disposable` is kept so `stopAutoShutterTimer` can cancel it.
        subscription = Observable.timer(delay.toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelfiePresenterFilterCallback(this, 2), ErrorConsumer(10))
        val i = branchState + 31
        branchSeed = i % 128
        if (i % 2 != 0) {
            val j = 98 / 0
        }
    }

    /**
     * The signature covers the Base64 image joined with this timestamp, and the same timestamp
     * goes with the request, so both must come from this one reading.
     */
    private fun loginOneToNWithServerLiveness(data: FaceProcessingUtils.DetectionData): Single<ResponseFaceLogin> {
        val base64Bitmap = BitmapUtils.getBase64FromBitmap(data.bitmap)
        val timestamp = System.currentTimeMillis()
        val key: String
        try {
            key = SecurityUtils.encode(base64Bitmap,
                    SecurityUtils.sign("$base64Bitmap$timestamp", SecurityUtils.getSigningKey()))
        } catch (e: Exception) {
            val length = PointF.length(0.0f, 0.0f)
            val index = 22 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val seedChar = (58663 - TextUtils.indexOf("", '0')).toChar()
            val count = 207 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(index, seedChar, count, decoded)
            val message = (decoded[0] as String).intern()
            val logArgs = arrayOfNulls<Any>(0)
            LoggerHolder.instance.e(e, message, *logArgs)
            return Single.error(e)
        }
        branchSeed = (branchState + 109) % 128
        val repository: IncodeWelcomeRepository = getRepository()
        val faceMetrics = FaceProcessingUtils.getFaceMetrics(data)
        val index = ImageFormat.getBitsPerPixel(0) + 21
        val seedChar = (3097 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
        val count = 229 - TextUtils.getTrimmedLength("")
        val decoded = arrayOfNulls<Any>(1)
        decodeString(index, seedChar, count, decoded)
        val login = repository.loginFaceOneToNServerLiveness(key, faceMetrics, captureFlag,
                faceIntent!!.getStringExtra((decoded[0] as String).intern()), timestamp)
        val fallback = ResponseFaceLogin()
        // The repository call is wrapped with an empty `ResponseFaceLogin` alongside it.
        return FaceLoginSingle(login, null, fallback, 2)
    }

    companion object {
        // Shared counters that pick between the alternate branches of the methods above
        private var branchSeed: Int = 0
        private var branchState: Int = 0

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
            presenter.view.onLoginComplete(firstFlag, secondFlag, thirdFlag, presenter.getCaptureData(),
                    dispatchReflective(dispatchArgs, -118220709, 118220717, System.identityHashCode(presenter)) as String?,
                    result)
            val i = branchSeed + 21
            branchState = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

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

        @JvmStatic
        private fun notifySelfieCaptured(args: Array<Any?>): Any? {
            val presenter = args[0] as SelfiePresenter
            val i = branchSeed + 79
            branchState = i % 128
            if (i % 2 == 0) {
                presenter.view.onSelfieCaptureComplete(presenter.getCaptureData(),
                        dispatchReflective(arrayOf<Any?>(presenter), -118220709, 118220717,
                                System.identityHashCode(presenter)) as String?)
                throw NullPointerException()
            }
            presenter.view.onSelfieCaptureComplete(presenter.getCaptureData(),
                    dispatchReflective(arrayOf<Any?>(presenter), -118220709, 118220717,
                            System.identityHashCode(presenter)) as String?)
            return null
        }

        @JvmStatic
        private fun ignoreBooleanResult(result: Boolean?) {
            val i = branchSeed + 37
            branchState = i % 128
            if (i % 2 == 0) {
                val j = 19 / 0
            }
        }
    }
}
