package com.telrofen.welcome_sdk.ui.camera.selfie

import Ob.B_2
import Ob.x_2
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.DelayedOnboardingHandler
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.MagicCrop
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import io.reactivex.ObservableSource
import java.io.File
import java.util.concurrent.TimeUnit

// Presenter of the selfie capture flow: local spoof check, face upload and face login.
open class SelfiePresenter(
    private val view: SelfieContract.View,
    private val recogManager: RecogManager,
    private val compositeDisposable: Qb.a_2,
    private val showCloseButton: Boolean,
    private val detectionScale: Float, private val spoofScale: Float, private val commonScale: Float
) : CameraPresenter(compositeDisposable), SelfieContract.Presenter {

    /**
     * Counts failed local liveness attempts. It is never reset here, so the fallback can trigger
     * only once per presenter.
     */
    private var recognitionAttempts = 0

    private var maskThreshold = 0

    /**
     * Passed to ResponseFaceLogin when recognition is skipped.
     */
    private var idBlurThreshold: String? = null

    private var idGlareThreshold = 0f

    /**
     * Number of local liveness attempts that counts as repeated failure. The server fallback
     * triggers at one less than this value.
     */
    private var spoofThreshold = 0

    /**
     * Face auth starts on the server. Only setFaceAuthMode changes it, and the local failure path
     * only ever sets SERVER.
     */
    private var faceAuthMode = SelfieScan.FaceAuthMode.SERVER

    @Suppress("UNCHECKED_CAST")
    private fun computeSpoofScore(data: FaceProcessingUtils.DetectionData): x_2<Float> {
        return dispatch(arrayOf<Any?>(this, data), -2053898362, 2053898365, System.identityHashCode(this)) as x_2<Float>
    }

    private fun checkLiveness(mode: SelfieScan.LivenessDetectionMode, data: FaceProcessingUtils.DetectionData): ObservableSource<*> {
        stepCounter = (flowCounter + 71) % 128
        return when (mode) {
            SelfieScan.LivenessDetectionMode.SERVER -> {
                val upload = dispatch(arrayOf<Any?>(this, data), 194037899, -194037894,
                    System.identityHashCode(this)) as Ob.m<*>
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

    private fun captureSelfie(mode: SelfieScan.LivenessDetectionMode, data: FaceProcessingUtils.DetectionData): Ob.m<*> {
        val seed = stepCounter + 113
        flowCounter = seed % 128
        if (seed % 2 != 0) {
            throw NullPointerException()
        }
        // When showCloseButton is set, the selfie is stored and handed straight to the view.
        // Liveness is skipped and nothing is emitted.
        if (showCloseButton) {
            storeCapturedBitmap(data.bitmap)
            view.onSelfieCaptureComplete(getSelfiePath(),
                dispatch(arrayOf<Any?>(this), -118220709, 118220717, System.identityHashCode(this)) as String)
            val empty = Ob.m.empty<Any>()
            val next = flowCounter + 53
            stepCounter = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return empty
        }
        // Liveness runs on the detection scheduler. The result is handled on the scheduler from
        // Pb.b_2.a() before onFaceAdded sees it.
        return Ob.m.just(data).observeOn(mDetectionScheduler).flatMap { checkLiveness(mode, it) }.observeOn(Pb.b_2.a())
            .doOnNext { onFaceAdded(data, it as ResponseAddFace?) }
    }

    private fun faceLogin(data: FaceProcessingUtils.DetectionData): x_2<*> {
        // The face auth mode decides whether matching runs on the device or on the server. A
        // failed local liveness attempt can switch it to SERVER.
        if (isLocalFaceAuth()) {
            flowCounter = (stepCounter + 87) % 128
            return localFaceAuth(data)
        }
        val login = serverFaceAuth(data)
        flowCounter = (stepCounter + 5) % 128
        return login
    }

    private fun failFaceScan(message: String?) {
        view.onFaceScanFailed(IllegalStateException(message))
        val seed = flowCounter + 11
        stepCounter = seed % 128
        if (seed % 2 == 0) {
            val unused = 93 / 0
        }
    }

    private fun checkLocalLiveness(data: FaceProcessingUtils.DetectionData): Ob.m<ResponseAddFace> {
        val face = ResponseAddFace()
        // Local liveness needs the RecogKit instance. Without it, the flow throws an
        // IllegalStateException instead of emitting.
        if (recogManager.recogKitAndroid != null) {
            if (data.face != null) {
                val cropArgs = arrayOfNulls<Any>(1)
                val faceLandmarksState = data.faceLandmarksState
                val bitmap = data.bitmap
                val idGlareThreshold = this.idGlareThreshold
                val crop = MagicCrop(faceLandmarksState, bitmap, true, idGlareThreshold)
                cropArgs[0] = crop
                // If MagicCrop yields no bitmap, no spoof score is set and the attempt is judged
                // on the default response.
                if ((MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(crop)) as Bitmap?) != null) {
                    flowCounter = (stepCounter + 79) % 128
                    val faceBitmap = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face)
                    val imagesDirectory: File = repository.imagesDirectory
                    val length = PointF.length(0.0f, 0.0f)
                    val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 6
                    val key = (View.MeasureSpec.makeMeasureSpec(0, 0) + 41696).toChar()
                    val offset = 162 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decryptString(nameLength, key, offset, out)
                    BitmapUtils.saveBitmapToFile(faceBitmap, imagesDirectory, (out[0] as String).intern())
                    // The face crop is recycled only after it has been written to disk, because
                    // its pixels are no longer needed.
                    faceBitmap.recycle()
                    // A RecogKit input or process error turns into a score of -1 instead of
                    // failing the stream. That counts as a failed attempt, not an error.
                    val detectSpoof: Float = try {
                        recogManager.facePadKitAndroid.detectSpoof(data.bitmap,
                            MagicCrop.dispatch(arrayOf<Any?>(crop), 656682974, -656682974,
                                System.identityHashCode(crop)) as Bitmap?, 1)
                    } catch (e: RecogKitInvalidInputException) {
                        jf.e_2.b(e)
                        -1.0f
                    } catch (e: RecogKitProcessException) {
                        jf.e_2.b(e)
                        -1.0f
                    } finally {
                        // The crop is released in finally, so native resources are freed on
                        // success and on both caught exceptions.
                        crop.release()
                    }
                    face.setSpoofScore(detectSpoof)
                }
            }
            // Local liveness passes only if there was no error, a score was set (-1 marks a failed
            // detection) and the score is below 0.5. For example, 0.3 passes, while 0.5 or -1
            // fails. Only a pass goes on to the face upload.
            if (!face.hasError() && face.getSpoofScore().toDouble() != -1.0 && !(face.getSpoofScore().toDouble() >= 0.5)) {
                @Suppress("UNCHECKED_CAST")
                val upload = dispatch(arrayOf<Any?>(this, data), 194037899, -194037894,
                    System.identityHashCode(this)) as Ob.m<ResponseAddFace>
                val seed = stepCounter + 41
                flowCounter = seed % 128
                if (seed % 2 != 0) {
                    val unused = 90 / 0
                }
                return upload
            }
            // After enough failed local attempts, liveness and face auth fall back to the server
            if (++recognitionAttempts == spoofThreshold - 1) {
                // The switch happens only when the count equals spoofThreshold - 1 exactly. With a
                // threshold of 3, it happens on the second failure and not again after that.
                setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER)
                setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER)
            }
            val map = HashMap<String, Any>()
            map[EventValues.SCREEN_NAME.value] = ScreenName.SELFIE_CAMERA_CAPTURE.name
            // Each local failure is reported as an event, whether or not the server fallback was
            // just switched on.
            EventUtils.sendEvent(repository, Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, map)
            val seed = flowCounter + 53
            stepCounter = seed % 128
            if (seed % 2 == 0) {
                Ob.m.just(face)
                throw NullPointerException()
            }
            return Ob.m.just(face)
        }
        val length = 43 - View.combineMeasuredStates(0, 0)
        val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val offset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 119
        val out = arrayOfNulls<Any>(1)
        decryptString(length, key, offset, out)
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    private fun loginAfterLiveness(data: FaceProcessingUtils.DetectionData, liveness: ResponseLiveness): B_2<*> {
        stepCounter = (flowCounter + 59) % 128
        // A liveness score of -1 means no score was produced. In that case recognition is skipped,
        // just as it is for a spoof score.
        if (liveness.livenessScore.toDouble() != -1.0) {
            flowCounter = (stepCounter + 73) % 128
            if (!isSpoofScore(liveness.livenessScore)) {
                // All three sources are zipped into one Triple, so the result waits for
                // recognition. The score slot is fixed at -1.
                val login = x_2.k(recognizeFace(data,
                    RecogKitUtils.getTemplateFromDetectionData(recogManager.recogKitAndroid, data)),
                    x_2.d(-1.0f), x_2.d(liveness)) { faceLogin, score, result -> Triple(faceLogin, score, result) }
                stepCounter = (flowCounter + 9) % 128
                return login
            }
        }
        // This is the no-match result. It carries an empty face login built from idBlurThreshold,
        // a -1 score and the liveness response, so downstream always receives the same Triple
        // shape.
        return x_2.k(x_2.d(ResponseFaceLogin(idBlurThreshold)), x_2.d(-1.0f),
            x_2.d(liveness)) { faceLogin, score, result -> Triple(faceLogin, score, result) }
    }

    private fun handleFaceLoginResult(faceMatched: Boolean, livenessPassed: Boolean, newUser: Boolean?, result: FaceLoginResult?) {
        dispatch(arrayOf<Any?>(this, faceMatched, livenessPassed, newUser, result), -1322514930, 1322514930,
            System.identityHashCode(this))
    }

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

    private fun checkDeviceEnvironment(): Ob.m<Boolean> {
        stepCounter = (flowCounter + 67) % 128
        // In capture-only mode the environment check is skipped and the stream completes with no
        // value.
        if (!IncodeWelcome.getInstance().isCaptureOnlyMode) {
            // An unsafe environment reports to onUnsafeEnvironment and still lets the error
            // propagate to the subscriber.
            return isDeviceEnvironmentSafe().j().doOnError { onUnsafeEnvironment() }
        }
        stepCounter = (flowCounter + 105) % 128
        return Ob.m.empty()
    }

    private fun onFaceAdded(data: FaceProcessingUtils.DetectionData, face: ResponseAddFace?) {
        dispatch(arrayOf<Any?>(this, data, face), -713533610, 713533624, System.identityHashCode(this))
    }

    companion object {
        // Counters used only by the opaque branch checks
        private var flowCounter = 0
        private var stepCounter = 0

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

        private fun uploadFace(args: Array<Any?>): Any? {
            val presenter = args[0] as SelfiePresenter
            val data = args[1] as FaceProcessingUtils.DetectionData
            val base64FromBitmap = BitmapUtils.getBase64FromBitmap(data.bitmap)
            val faceAttributes: Map<String, Float> = FaceProcessingUtils.getFaceAttributes(data)
            // In delayed mode the face is handed to DelayedOnboardingHandler instead of being
            // uploaded. onDelayedFaceSaved runs on completion, and the stream then emits nothing.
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
                        System.identityHashCode(handler)) as Ob.a_2).l(jc.e_2.c).g(Pb.b_2.a())
                        .f { presenter.onDelayedFaceSaved() }
                        .c(Ob.m.empty<Any>())
                }
                val handlerArgs = arrayOfNulls<Any>(3)
                val handler = DelayedOnboardingHandler.getInstance()
                handlerArgs[0] = handler
                handlerArgs[1] = data.bitmap
                handlerArgs[2] = faceAttributes
                (DelayedOnboardingHandler.dispatch(handlerArgs, 1630161114, -1630161111,
                    System.identityHashCode(handler)) as Ob.a_2).l(jc.e_2.c).g(Pb.b_2.a())
                    .f { presenter.onDelayedFaceSaved() }
                    .c(Ob.m.empty<Any>())
                throw NullPointerException()
            }
            // Upload errors are mapped to a response by addFaceErrorResponse, so failures reach
            // handleAddFaceResponse as data and do not terminate the stream.
            val upload = presenter.repository
                .addFace(base64FromBitmap, faceAttributes,
                    if (presenter.isAutoCaptureEnabled()) CaptureType.AUTO else CaptureType.MANUAL)
                .onErrorReturn { presenter.addFaceErrorResponse(it) }
                .flatMap { presenter.handleAddFaceResponse(it) }
            flowCounter = (stepCounter + 39) % 128
            return upload
        }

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

        private fun logError(e: Throwable?) {
            flowCounter = (stepCounter + 13) % 128
            val length = View.MeasureSpec.getSize(0) + 47
            val key = (14233 - Color.green(0)).toChar()
            val offset = 726 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decryptString(length, key, offset, out)
            val message = (out[0] as String).intern()
            jf.e_2.a.e(e, message)
            stepCounter = (flowCounter + 13) % 128
        }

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
                val testAction = Runnable { presenter.simulateTestCapture() }
                // In test mode a simulated capture runs 2000 ms later. It runs on both the success
                // and the error path. The subscription is added to compositeDisposable so it is
                // disposed along with the presenter.
                presenter.compositeDisposable.a(Ob.m.timer(2000L, TimeUnit.MILLISECONDS).observeOn(Pb.b_2.a())
                    .subscribe({ runOnTick(testAction, it) }, { runOnError(testAction, it) }))
                stepCounter = (flowCounter + 67) % 128
            }
            return null
        }

        private fun keepAddFaceResponse(face: ResponseAddFace?, success: ResponseSuccess?): ObservableSource<*> {
            flowCounter = (stepCounter + 63) % 128
            // The success response is ignored, and the original add-face response is passed on
            // unchanged.
            val response = Ob.m.just(face)
            val seed = flowCounter + 41
            stepCounter = seed % 128
            if (seed % 2 == 0) {
                throw NullPointerException()
            }
            return response
        }

        private fun logSuccess(success: ResponseSuccess) {
            stepCounter = (flowCounter + 121) % 128
            val length = TextUtils.getOffsetAfter("", 0) + 23
            val key = (TextUtils.indexOf("", '0') + 1).toChar()
            val offset = ExpandableListView.getPackedPositionGroup(0L) + 577
            val out = arrayOfNulls<Any>(1)
            decryptString(length, key, offset, out)
            val message = (out[0] as String).intern()
            jf.e_2.a.d(message, success.isSuccess)
            flowCounter = (stepCounter + 123) % 128
        }

        private fun runOnError(runnable: Runnable, e: Throwable?) {
            dispatch(arrayOf<Any?>(runnable, e), 108964548, -108964541, System.currentTimeMillis().toInt())
        }

        private fun ignoreResult(result: Any?) {
            val seed = stepCounter + 107
            flowCounter = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun logDebug(e: Throwable?) {
            stepCounter = (flowCounter + 11) % 128
            jf.e_2.a.d(e)
            stepCounter = (flowCounter + 47) % 128
        }
    }
}
