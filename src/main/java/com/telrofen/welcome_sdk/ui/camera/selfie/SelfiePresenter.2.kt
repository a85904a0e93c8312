package com.telrofen.welcome_sdk.ui.camera.selfie

import Ob.Observable
import Pb.AndroidSchedulers
import Qb.CompositeDisposable
import Qb.Disposable
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicInteger
import jc.Schedulers

open class SelfiePresenter :
    CameraPresenter(),
    SelfieContract.Presenter {

    companion object {
        // Opaque counters mixed into the control flow of most members.
        private var flowCounter = 0
        private var flowState = 0

        // Routes a call to the branch selected by the sum of the first two selector arguments.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            val i3 = i1.inv()
            val i4 = i2.inv()
            val i5 = 0
            var o: Any? = null
            // The branch is chosen by arithmetic on the three selector arguments, so callers must
            // pass the exact selector pair that belongs to the wanted case.
            when (((i or i1).inv() or (i2 or i3).inv()) * 49 +
                    (((i.inv() or i4).inv() or i3 or (i or i2).inv()) * -49 +
                    (((i3 or i4).inv() or (i3 or i).inv()) * 98 + (i1 * -97 + i * 50)))) {
                1 -> {
                    val presenter = os[0] as SelfiePresenter
                    val data = os[1] as FaceProcessingUtils.DetectionData
                    flowCounter = (flowState + 1) % 128
                    // The field is volatile, so the new detection data is visible to other threads
                    // before the started state is published.
                    presenter.detectionData = data
                    presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED)
                    // The work here happens when the call is made; the returned observable
                    // completes without emitting anything.
                    o = Observable.empty<Any>()
                    flowState = (flowCounter + 59) % 128
                }
                2 -> o = dispatchCase2(os)
                3 -> o = dispatchCase3(os)
                4 -> o = dispatchCase4(os)
                5 -> o = dispatchCase5(os)
                6 -> {
                    val presenter = os[0] as SelfiePresenter
                    val data = os[1] as FaceProcessingUtils.DetectionData
                    flowState = (flowCounter + 115) % 128
                    // The value passes to the main thread first and then to the detection
                    // scheduler, so the consumer runs on the detection scheduler.
                    o = Observable.just(data).observeOn(AndroidSchedulers.mainThread())
                        .observeOn(presenter.mDetectionScheduler)
                        .doOnNext(SelfieConsumer(presenter, 0))
                    flowState = (flowCounter + 7) % 128
                }
                7 -> o = dispatchCase7(os)
                8 -> o = dispatchCase8(os)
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
                    // The success flag is the only argument logged with the message.
                    os1[0] = success.isSuccess()
                    jf.e_2.a.d(s, *os1)
                    flowCounter = (flowState + 73) % 128
                }
                10 -> o = dispatchCase10(os)
                11 -> o = dispatchCase11(os)
                12 -> o = dispatchCase12(os)
                13 -> o = resetProcessing(os)
                14 -> run {
                    val presenter = os[0] as SelfiePresenter
                    val data = os[1] as FaceProcessingUtils.DetectionData
                    val face = os[2] as ResponseAddFace
                    val i6 = flowState + 29
                    flowCounter = i6 % 128
                    if (if (i6 % 2 != 0) {
                            (ResponseAddFace.dispatch(arrayOf<Any?>(face), -1508877740, 1508877741,
                                System.identityHashCode(face)) as Int) == 55
                        } else {
                            (ResponseAddFace.dispatch(arrayOf<Any?>(face), -1508877740, 1508877741,
                                System.identityHashCode(face)) as Int) == -2
                        }
                    ) {
                        return@run
                    }
                    // The bitmap is stored before the confidence check, so it is kept even when
                    // the enrollment is then rejected.
                    presenter.storeSelfieBitmap(data.bitmap)
                    // The rejection check only runs while recognitionCount is below spoofCount;
                    // once the counts are equal, every response reaches onEnrollComplete,
                    // including ones with errors.
                    if (presenter.recognitionCount < presenter.spoofCount) {
                        flowState = (flowCounter + 77) % 128
                        // Inside this block an enrollment is rejected when the response has an
                        // error, when confidence is exactly -1, or when confidence is 0.5 or
                        // higher; a confidence of 0.49 passes through to onEnrollComplete.
                        if (face.hasError() || face.getConfidence().toDouble() == -1.0 || face.getConfidence() >= 0.5) {
                            presenter.view.onEnrollError(ErrorUtils.getErrorMessage(ResponseAddFace.dispatch(arrayOf<Any?>(face),
                                -1508877740, 1508877741, System.identityHashCode(face)) as Int))
                            presenter.notifyNoFace()
                            return@run
                        }
                    }
                    // When the response has no error, the error type passed is i5, which is zero;
                    // the error message is still looked up from the response's code.
                    presenter.view.onEnrollComplete(
                        face.getConfidence(),
                        face.getEnrollInfo(),
                        presenter.getCroppedSelfiePath(),
                        dispatch(arrayOf<Any?>(presenter), -118220709, 118220717,
                            System.identityHashCode(presenter)) as String?,
                        if (face.hasError()) ErrorUtils.getErrorType(ResponseAddFace.dispatch(arrayOf<Any?>(face),
                            -1508877740, 1508877741, System.identityHashCode(face)) as Int) else i5,
                        ErrorUtils.getErrorMessage(ResponseAddFace.dispatch(arrayOf<Any?>(face),
                            -1508877740, 1508877741, System.identityHashCode(face)) as Int)
                    )
                }
                15 -> {
                    val presenter = os[0] as SelfiePresenter
                    val runnable = os[1] as Runnable
                    val data = os[2] as FaceProcessingUtils.DetectionData
                    // The processing state is updated for every incoming detection, before the
                    // branch on its result.
                    presenter.updateProcessingState(data.detectionResultState)
                    val detectionResultState = data.detectionResultState
                    // Only FACE_DETECTED returns true and skips the runnable; every other state
                    // runs the runnable and returns false.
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
                        // GET_READY and LENSES_DETECTED turn processing off before the runnable
                        // runs; other non-detected states leave the processing flag unchanged.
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
                else -> o = dispatchDefault(os)
            }
            return o
        }

        private fun resetProcessing(os: Array<Any?>): Any? {
            val presenter = os[0] as SelfiePresenter
            val state = os[1] as FaceProcessingUtils.FaceProcessingState
            flowState = (flowCounter + 109) % 128
            // Clearing the counter and recording the new state together starts counting afresh for
            // that state.
            presenter.processingCounter.set(0)
            presenter.lastState = state
            val i = flowState + 35
            flowCounter = i % 128
            if (i % 2 != 0) {
                val i1 = 85 / 0
            }
            return null
        }
    }

    /**
     * Every subscription the presenter creates is added here, so disposing this composite ends all
     * of them.
     */
    private val disposables: CompositeDisposable
    @Volatile
    private var detectionData: FaceProcessingUtils.DetectionData? = null
    private var faceSubject: io.reactivex.subjects.a_2<FaceProcessingUtils.DetectionData>? = null

    private var glareChecked = false
    private lateinit var processingCounter: AtomicInteger
    private var lastState: FaceProcessingUtils.FaceProcessingState? = null

    /**
     * When set, an empty local face list makes authentication fall back to the server.
     */
    private var fallbackToServerAuth: Boolean = false

    private var validationResult: Disposable? = null
    private var mode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    @Deprecated("")
    @Suppress("DEPRECATION")
    private var faceRecognitionMode: SelfieScan.FaceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault()
    private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER

    private val minRatio: Float
    private val maxRatio: Float
    private val ratioThreshold: Float

    /**
     * This is compared with spoofCount to decide whether low-confidence enrollments are still
     * rejected.
     */
    private var recognitionCount = 0
    private var spoofCount = 0
    private var maskThreshold: Int = 0

    private val view: SelfieContract.View
    private val recogManager: RecogManager

    private fun subscribeFaces() {
        val i = flowCounter + 85
        flowState = i % 128
        val i1 = i % 2
        val onError = io.reactivex.internal.functions.Functions.e
        if (i1 != 0) {
            val disposables = this.disposables
            // Faces are loaded on a background scheduler and delivered on the main thread; the
            // observer is added to the composite so it is disposed together with the other
            // subscriptions.
            val faces = getRepository().getFaces().e(Schedulers.c).b(AndroidSchedulers.mainThread())
            val onSuccess = SelfieConsumer(this, 8)
            val observer = MaybeCallbackObserver(onSuccess, onError)
            faces.subscribe(observer)
            disposables.a(observer)
            val i2 = flowCounter + 9
            flowState = i2 % 128
            if (i2 % 2 == 0) {
                val i3 = 82 / 0
            }
            return
        }
        val disposables = this.disposables
        val faces = getRepository().getFaces().e(Schedulers.c).b(AndroidSchedulers.mainThread())
        val onSuccess = SelfieConsumer(this, 8)
        val observer = MaybeCallbackObserver(onSuccess, onError)
        faces.subscribe(observer)
        disposables.a(observer)
        throw NullPointerException()
    }

    private fun meetsRatioThreshold(f: Float): Boolean {
        val i = flowState + 125
        var i1 = i % 128
        flowCounter = i1
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        // The threshold is inclusive, so a ratio exactly equal to ratioThreshold passes.
        if (f >= ratioThreshold) {
            i1 += 25
            flowState = i1 % 128
            return true
        }
        return false
    }

    private fun reportError(e: Throwable) {
        // Every error reaches the caller as an ERROR result that carries the original throwable.
        publishResult(SelfieScanResult(ResultCode.ERROR, e))
        flowState = (flowCounter + 41) % 128
    }

    private fun handleFaceList(list: List<Nothing>) {
        flowCounter = (flowState + 31) % 128
        // An empty face list clears the recognition set instead of training it, so faces from
        // earlier runs are not matched.
        if (list.isEmpty()) {
            val i = flowState + 49
            flowCounter = i % 128
            if (i % 2 != 0) {
                RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid())
                throw NullPointerException()
            }
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid())
            // With server fallback enabled, an empty list switches authentication to SERVER and
            // skips the log message below.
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
            logMessage((os[0] as String).intern())
            val i3 = flowCounter + 117
            flowState = i3 % 128
            if (i3 % 2 == 0) {
                val i4 = 42 / 0
            }
            return
        }
        // A non-empty list trains the recognition kit with exactly these faces.
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), list)
    }

    private fun getCroppedSelfiePath(): String? {
        flowCounter = (flowState + 115) % 128
        val croppedSelfiePath = getRepository().getCroppedSelfiePath()
        flowState = (flowCounter + 31) % 128
        return croppedSelfiePath
    }

    private fun disposeValidation() {
        var counter = flowCounter
        val i = counter + 123
        flowState = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        val validationResult = this.validationResult
        // A null validation means nothing has been subscribed, so there is nothing to dispose.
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

    private fun subscribeSubject() {
        val i = flowCounter + 75
        flowState = i % 128
        run create@{
            // The subject is created only once; later calls reuse the existing subject and only
            // add a new subscription.
            if (i % 2 == 0) {
                val faceSubject = this.faceSubject
                val i1 = 73 / 0
                if (faceSubject != null) {
                    return@create
                }
            } else if (this.faceSubject != null) {
                return@create
            }
            this.faceSubject = io.reactivex.subjects.a_2()
        }
        // Mapping runs on the detection scheduler and results reach the consumer on the main
        // thread; the subscription joins the composite so it is disposed with the rest.
        disposables.a(
            faceSubject!!.subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler).map(SelfieMapper(this, 0)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SelfieConsumer(this, 1), com.google.gson.internal.c_2(10))
        )
        val i1 = flowCounter + 25
        flowState = i1 % 128
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
    }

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
            jf.e_2.a.d(s, *os1)
            // Processing is marked as finished before the state is reset to NO_FACE, so the next
            // frame can start processing again.
            setProcessingInProgress(false)
            // This resets the processing counter and records NO_FACE as the last state.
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
            jf.e_2.a.d(s, *os1)
            setProcessingInProgress(false)
            dispatch(arrayOf<Any?>(this, FaceProcessingUtils.FaceProcessingState.NO_FACE), -2085757074, 2085757087,
                System.identityHashCode(this))
        }
    }

    private fun handleError(e: Throwable): ResponseAddFace {
        val i = flowCounter + 43
        var i1 = i % 128
        flowState = i1
        if (i % 2 == 0) {
            val z = e is NoConnectivityException
            throw NullPointerException()
        }
        // Failures that already mean no connectivity always show the offline message; for any
        // other error the connection is checked first, so a server error received while online
        // shows no offline message.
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
        // The failure is turned into an empty response that carries only an error code, so the
        // caller handles it like any other error response instead of an exception.
        val response = ResponseAddFace()
        response.setErrorCode(ErrorUtils.getErrorCode(e))
        val i2 = flowState + 21
        flowCounter = i2 % 128
        if (i2 % 2 != 0) {
            val i3 = 46 / 0
        }
        return response
    }
}
