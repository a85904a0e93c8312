package com.telrofen.welcome_sdk.ui.camera.selfie

import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.resources.StringResources
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.camera.CameraCallback
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint
import lambdas.IndexedLambda

open class SelfiePresenter : CameraPresenter, SelfieContract.Presenter {

    companion object {
        // Counters stepped by the methods and used in their parity checks.
        private var flowCounter = 0
        private var flowIndex = 0
    }

    /**
     * Null until an environment result is saved. It is copied into each published result.
     */
    private var unsafeEnvironmentResult: Int? = null
    private var faceRecognitionMode: SelfieScan.FaceRecognitionMode =
        SelfieScan.FaceRecognitionMode.getDefault()
    private var livenessMode: SelfieScan.LivenessDetectionMode =
        SelfieScan.LivenessDetectionMode.getDefault()
    private var mode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER
    private var closedEyesCheckEnabled: Boolean = false
    private var lensesCheckEnabled:Boolean = false
    private var maskCheckEnabled:Boolean = false
    private var autoCaptureEnabled:Boolean = true

    private var intent: Intent? = null
    private var recognitionCount = 0
    /**
     * Attempt count and auto-capture timeout are only stored here and read elsewhere.
     */
    private var captureAttempts: Int = 0
    private var autoCaptureTimeout: Int = 0
    private var manualCaptureMode :Boolean? = null

    private var processingState: FaceProcessingUtils.FaceProcessingState? = null
    private val compositeDisposable: Qb.a_2
    private val shutterDisposable: Qb.a_2
    private val scaleFactor: Float
    private var minFaceWidth: Float = 0.toFloat()
    private val selfieView: SelfieContract.View
    private var customerUuid: String? = null
    private var facePositionConstraint: FacePositionConstraint? = null
    /**
     * Volatile because detection data is read while building the face-scan stream on a different
     * scheduler from where it is written.
     */
    @Volatile
    private var detectionData: FaceProcessingUtils.DetectionData? = null
    private val recogManager: RecogManager
    private var allowFaceAuthModeFallback: Boolean = false

    override fun isManualCaptureMode(): Boolean {
        // The shared counters step with every call. For example, flowCounter 0 gives next 75; 75 %
        // 128 is 75 and 75 % 2 is 1, so the odd branch runs.
        val next = flowCounter + 75
        flowIndex = next % 128
        val parity = next % 2
        val captureMode = manualCaptureMode
        // On an even step this path throws instead of returning. It also throws if
        // manualCaptureMode was never set.
        if (parity == 0) {
            captureMode!!
            throw NullPointerException()
        }
        // manualCaptureMode starts null, so this throws until a capture mode has been assigned.
        val booleanValue = captureMode!!
        val after = flowCounter + 23
        flowIndex = after % 128
        if (after % 2 == 0) {
            val trap = 35 / 0
        }
        return booleanValue
    }

    override fun onDestroy() {
        flowCounter = (flowIndex + 103) % 128
        // Both subscription containers are disposed before resources are released and before the
        // superclass tears down. This keeps pending capture or scan emissions from reaching a
        // released presenter.
        shutterDisposable.d()
        compositeDisposable.d()
        releaseResources()
        super.onDestroy()
        val next = flowCounter + 21
        flowIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun onDetectionError(error: Throwable) {
        flowIndex = (flowCounter + 79) % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is positive once the device has booted, so the length is normally 23 - 1
        // = 22.
        val length = 23 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val key = KeyEvent.getDeadChar(0, 0).toChar()
        val offset = 277 - TextUtils.lastIndexOf("", '0', 0, 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, decoded)
        val message = (decoded[0] as String).intern()
        jf.e_2.a.e(error, message)
        // Runs before the view is told of the failure, so the view sees the state after handling.
        handleDetectionError()
        this.selfieView.onFaceScanFailed(error)
        // A connectivity failure leaves the screen open after the failure is reported. Any other
        // error also closes it.
        if (error !is NoConnectivityException) {
            flowCounter = (flowIndex + 15) % 128
            this.selfieView.closeTheScreen()
        }
    }

    override fun onIdealCaptureEnvironmentFound() {
        flowIndex = (flowCounter + 113) % 128
        // The capture and face-scan streams are merged and added to the composite container, so
        // the single dispose in onDestroy cancels both.
        compositeDisposable.a(
            Ob.m.merge(createCaptureObservable(), createFaceScanObservable(mode, livenessMode, detectionData))
                .subscribeOn(jc.e_2.c)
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
        // The pause work, super.onPause and stopping the shutter timer, runs on both branches. On
        // the odd branch a NullPointerException follows it.
        if (next % 2 != 0) {
            super.onPause()
            stopAutoShutterTimer()
            throw NullPointerException()
        }
        super.onPause()
        stopAutoShutterTimer()
    }

    override fun prepare() {
        when (mode) {
            SelfieScan.Mode.LOGIN -> {
                // LOGIN with any auth mode other than LOCAL needs no local preparation here.
                if (faceAuthMode != SelfieScan.FaceAuthMode.LOCAL) {
                } else if (recogManager.recogKitAndroid != null) {
                    val next: Int
                    if (isRecogKitReady()) {
                        startLocalFaceAuth()
                        next = flowCounter + 99
                    } else {
                        initRecogKit()
                        next = flowCounter + 43
                    }
                    flowIndex = next % 128
                } else {
                    // With no recognition kit in LOCAL login mode, preparation fails with an
                    // IllegalStateException instead of continuing.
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
            // Only ENROLL shows the mask-check info. Other modes show nothing.
            SelfieScan.Mode.ENROLL -> selfieView.showInfo(StringResources.onboard_sdk_mask_check_info)
            else -> {}
        }
        // Auto capture is turned back on by every prepare, overriding any earlier
        // setAutoCaptureEnabled(false).
        setAutoCaptureEnabled(true)
    }

    override fun processPreviewFrame(
        previewObservable: Ob.m<Bitmap>,
        exposureRunnable: Runnable
    ): Ob.m<Any> {
        flowCounter = (flowIndex + 31) % 128
        // Frames alternate between the main-thread scheduler for view work and the detection
        // scheduler for filtering and mapping. The final flatMap runs on the main-thread
        // scheduler.
        val frames = previewObservable.observeOn(Pb.b_2.a()).filter(PresenterFrameAction(this, 6))
            .observeOn(mDetectionScheduler).map(PresenterFrameMapper(this, 1))
            .observeOn(Pb.b_2.a()).doOnNext(PresenterFrameAction(this, 7)).observeOn(mDetectionScheduler)
            .filter(IndexedLambda(21, this, exposureRunnable)).observeOn(Pb.b_2.a())
            .flatMap(PresenterFrameMapper(this, 3))
        flowIndex = (flowCounter + 11) % 128
        return frames
    }

    open fun publishDetectionResult(state: FaceProcessingUtils.FaceProcessingState?) {
        val counter = flowCounter
        flowIndex = (counter + 31) % 128
        // Compares by reference, so the view and log are only updated when a different state
        // object arrives. Repeating the same instance is ignored.
        if (processingState !== state) {
            flowIndex = (counter + 1) % 128
            val length = 37 - TextUtils.lastIndexOf("", '0', 0)
            val key = View.getDefaultSize(0, 0).toChar()
            val offset = 81 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, decoded)
            val message = (decoded[0] as String).intern()
            jf.e_2.a.d(message, state)
            selfieView.onDetectionResult(state)
            // Stored only after the view has been notified, so the next call compares against the
            // state just shown.
            processingState = state
            flowIndex = (flowCounter + 17) % 128
        }
    }

    override fun publishResult(result: SelfieScanResult) {
        val next = flowIndex + 109
        flowCounter = next % 128
        if (next % 2 != 0) {
            // The environment result is attached before publishing. It stays null if
            // saveUnsafeEnvironmentResult was never called.
            result.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult
            publishResult(IncodeWelcome.getInstance().selfieScanBus, result)
            val trap = 24 / 0
        } else {
            result.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult
            publishResult(IncodeWelcome.getInstance().selfieScanBus, result)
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
            // The value is stored before the even-branch throw, so callers catching the exception
            // still see it saved.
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
        allowFaceAuthModeFallback = allow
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
        // Stored before the counters are stepped. On the even branch it is also stored before the
        // throw.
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
        captureAttempts = attempts
    }

    open fun setClosedEyesCheckEnabled(enabled: Boolean) {
        val next = flowCounter + 87
        flowIndex = next % 128
        if (next % 2 == 0) {
            closedEyesCheckEnabled = enabled
            throw NullPointerException()
        }
        closedEyesCheckEnabled = enabled
    }

    override fun setCustomerUUID(uuid: String?) {
        var counter = flowCounter
        val next = counter + 85
        flowIndex = next % 128
        if (next % 2 == 0) {
            customerUuid = uuid
            throw NullPointerException()
        }
        customerUuid = uuid
        counter += 113
        flowIndex = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun setFaceAuthMode(faceAuthMode: SelfieScan.FaceAuthMode?) {
        var index = (flowCounter + 23) % 128
        flowIndex = index
        // A null auth mode is ignored and the previous mode, SERVER by default, is kept.
        if (faceAuthMode == null) {
            return
        }
        this.faceAuthMode = faceAuthMode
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
        // A null recognition mode keeps the current one.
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
        flowIndex = (counter + 113) % 128
    }

    override fun setLivenessDetectionMode(mode: SelfieScan.LivenessDetectionMode?) {
        var index = flowIndex
        flowCounter = (index + 119) % 128
        // A null liveness mode leaves the current mode unchanged.
        if (mode == null) {
            index += 25
            flowCounter = index % 128
            if (index % 2 != 0) {
                throw NullPointerException()
            }
            return
        }
        this.livenessMode = mode
    }

    open fun setMaskCheckEnabled(enabled: Boolean) {
        flowCounter = (flowIndex + 29) % 128
        val counter = flowCounter
        this.maskCheckEnabled = enabled
        flowIndex = (counter + 109) % 128
    }

    override fun setMinFaceWidth(width: Float) {
        flowIndex = (flowCounter + 55) % 128
        val index = flowIndex
        minFaceWidth = width
        val next = index + 95
        flowCounter = next % 128
        if (next % 2 != 0) {
            val trap = 28 / 0
        }
    }

    override fun setMode(mode: SelfieScan.Mode?) {
        var index = flowIndex
        flowCounter = (index + 95) % 128
        // A null mode keeps the current mode, the default from getDefault() until set.
        if (mode == null) {
            index++
            flowCounter = index % 128
            return
        }
        this.mode = mode
    }
}
