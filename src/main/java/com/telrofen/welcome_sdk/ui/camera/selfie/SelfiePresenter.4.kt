package com.telrofen.welcome_sdk.ui.camera.selfie

import Ob.x_2
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.util.F0_2
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.commons.utils.MagicCrop
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.data.remote.beans.toFaceLoginResult
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import java.util.ArrayList
import java.util.Date
import java.util.LinkedList

/**
 * This presenter handle the Selfie Scan process.
 */
open class SelfiePresenter : CameraPresenter(), SelfieContract.Presenter {
    /**
     * SERVER is the default. Only LOCAL and HYBRID let the on-device spoof score override the
     * server's spoofAttempt in handleLoginResult.
     */
    private var faceAuthMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER

    /* Threshold for process a frame */
    private var brightnessThreshold = 0f
    private var sharpnessThreshold = 0f
    private var exposureThreshold = 0f
    private var glareThreshold = 0f
    private var spoofThreshold: Int = 0
    private var recognitionThreshold: Int = 0

    /* Flow management parameters */
    private var lastState: FaceProcessingUtils.FaceProcessingState? = null
    private var isSecondaryFlow = false
    private var glareChecked = false

    /* Selfie scan flow logic parameters */
    private lateinit var eventLog: ArrayList<String>
    private lateinit var sessionToken: String
    private lateinit var intent: Intent

    private lateinit var recogManager: RecogManager
    private var scanMode: SelfieScan.Mode = SelfieScan.Mode.getDefault()
    private var closeButtonShown: Boolean? = null

    private lateinit var framesLog: LinkedList<SelfieScanFrameLogs.FramesData>

    /**
     * Runs on-device spoof detection on the magic-cropped face and wraps the score in a single. A
     * recogKitAndroid that was never initialised is a hard error, not an empty result.
     */
    private fun checkLiveness(data: FaceProcessingUtils.DetectionData): x_2<ResponseLiveness> {
        flowCounter = (flowSeed + 119) % 128
        if (recogManager.recogKitAndroid != null) {
            val cropArgs = arrayOfNulls<Any>(1)
            val crop = MagicCrop(data.faceLandmarksState, data.bitmap, true, exposureThreshold)
            cropArgs[0] = crop
            // Either RecogKit exception is logged and turned into a score of -1f. In HYBRID mode
            // handleLoginResult treats -1f as an authentication error instead of a liveness
            // verdict.
            val score = try {
                recogManager.facePadKitAndroid.detectSpoof(
                    data.bitmap,
                    MagicCrop.dispatch(cropArgs, 656682974, -656682974, System.identityHashCode(crop)) as Bitmap, 1
                )
            } catch (e: RecogKitInvalidInputException) {
                jf.e_2.b(e)
                -1f
            } catch (e: RecogKitProcessException) {
                jf.e_2.b(e)
                -1f
            }
            val single = x_2.d(ResponseLiveness(score))
            val next = flowSeed + 101
            flowCounter = next % 128
            if (next % 2 != 0) {
                val unused = 22 / 0
            }
            return single
        }
        // Reached only when recogKitAndroid is null. The message is built at runtime and thrown as
        // IllegalStateException.
        val messageLength = 43 - Color.red(0)
        val messageSeed = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
        val messageOffset = 119 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val message = arrayOfNulls<Any>(1)
        decode(messageLength, messageSeed, messageOffset, message)
        throw IllegalStateException((message[0] as String).intern())
    }

    /**
     * Server one-to-one face login. The image is sent base64-encoded together with a signature
     * over the image and the timestamp.
     */
    private fun loginOneToOne(data: FaceProcessingUtils.DetectionData): x_2<ResponseFaceLogin> {
        // The same timestamp goes into the signature and into the request, so it must be read once
        // and reused for both.
        val timestamp = System.currentTimeMillis()
        val faceBase64 = BitmapUtils.getBase64FromBitmap(data.bitmap)

        // Generate a secure signature from image and timestamp
        val signature = try {
            SecurityUtils.signPayload(
                faceBase64,
                SecurityUtils.createSignature("$faceBase64$timestamp", SecurityUtils.getSigningKey())
            )
        } catch (e: Exception) {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val messageLength = 21 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
            val messageSeed = (KeyEvent.normalizeMetaState(0) + 58664).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val messageOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 206
            val message = arrayOfNulls<Any>(1)
            decode(messageLength, messageSeed, messageOffset, message)
            jf.e_2.a.e(e, (message[0] as String).intern())
            return x_2.c(e)
        }

        // Detection metrics go along with the signed image so the server gets the frame's quality
        // figures.
        val faceMetrics = FaceProcessingUtils.getDetectionMetrics(data)
        val keyLength = 20 - KeyEvent.keyCodeFromString("")
        val keySeed = (3096 - TextUtils.indexOf("", '0')).toChar()
        val keyOffset = TextUtils.indexOf("", '0', 0, 0) + 230
        val extraKey = arrayOfNulls<Any>(1)
        decode(keyLength, keySeed, keyOffset, extraKey)
        // The intent extra read here may be absent, in which case null is passed on to the
        // repository.
        val login = repository.loginFaceOneToOne(
            sessionToken, signature, faceMetrics,
            null, isSecondaryFlow, intent.getStringExtra((extraKey[0] as String).intern()), timestamp
        )
        // Wrapped with an empty ResponseFaceLogin as the fallback value for the returned single.
        val fallback = ResponseFaceLogin()
        val result = F0_2(login, null, fallback, 2)
        val next = flowSeed + 39
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Local-liveness one-to-N login. The face template is taken on-device and only the template
     * string is sent.
     */
    private fun loginLocalLiveness(data: FaceProcessingUtils.DetectionData): x_2<ResponseFaceLogin> {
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
            // No template could be extracted, so null is passed to the repository instead of
            // failing here.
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
        decode(keyLength, keySeed, keyOffset, extraKey)
        val login = repository.loginFaceOneToNLocalLiveness(
            template,
            intent.getStringExtra((extraKey[0] as String).intern())
        )
        // Same wrapping as the one-to-one path, with an empty ResponseFaceLogin as fallback.
        val fallback = ResponseFaceLogin()
        val result = F0_2(login, null, fallback, 2)
        flowSeed = (flowCounter + 103) % 128
        return result
    }

    /**
     * Appends one per-frame diagnostic entry, holding every detected face with its pose, box,
     * landmarks and optional attributes, to the bounded framesLog.
     */
    private fun logFrame(detectionData: FaceProcessingUtils.DetectionData) {
        val attributes = ArrayList<SelfieScanFrameLogs.FramesData.Face>()
        for (i in detectionData.detectedFaces.indices) {
            val face: Face = detectionData.detectedFaces[i]
            val landmarks = SelfieScanFrameLogs.FramesData.Face.Landmarks(
                face.rightEye, face.leftEye, face.noseTip,
                face.rightMouthCorner, face.leftMouthCorner
            )
            // Attributes stay null unless both the frame bitmap and the landmark state are
            // present.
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
                face.yaw, face.roll, face.pitch, face.rect, landmarks, attr, isFrameAccepted()
            ))
        }

        // SUSPECTED maps to false and COMPLETED to true. Every other state is logged as null,
        // meaning no verdict yet.
        val state = when (detectionData.detectionResultState) {
            FaceProcessingUtils.FaceProcessingState.SUSPECTED -> false
            FaceProcessingUtils.FaceProcessingState.COMPLETED -> true
            else -> null
        }

        val frameData = SelfieScanFrameLogs.FramesData(Date().time, cameraFacingMode, appBuildConfig,
            state, detectionData.detectionResultState.name, attributes)

        // Ensure that SelfieScanFrameLogs will not be heavier than 50 KB
        if (framesLog.toString().toByteArray().size >= 1024 * 50) {
            // Remove oldest item and enable close button
            framesLog.removeFirst()
            // Once the log has had to be trimmed, the close button is flagged to show.
            closeButtonShown = true
            flowCounter = (flowSeed + 57) % 128
        }

        // The new frame is added after trimming, so the size check never counts it.
        framesLog.add(frameData)
        val messageLength = TextUtils.indexOf("", "", 0) + 28
        val messageSeed = (59485 - ImageFormat.getBitsPerPixel(0)).toChar()
        val messageOffset = 444 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val message = arrayOfNulls<Any>(1)
        decode(messageLength, messageSeed, messageOffset, message)
        // Logs the current log size in whole kilobytes, using integer division: 51199 bytes
        // reports 49.
        jf.e_2.a.d((message[0] as String).intern(), framesLog.toString().toByteArray().size / 1024)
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
                // lastState moves only when the state maps to an event. A state with no event is
                // therefore checked again on its next occurrence.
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
                                  detectionData: FaceProcessingUtils.DetectionData): Ob.m<*> {
        val next = flowSeed + 89
        flowCounter = next % 128
        if (next % 2 != 0) {
            val unused = 54 / 0
            when (mode) {
                SelfieScan.Mode.LIVENESS_NETWORK -> return createLivenessSession(detectionData).j()
                SelfieScan.Mode.LIVENESS_LOCAL -> return dispatch(arrayOf<Any?>(this, detectionData),
                    1878052599, -1878052593, System.identityHashCode(this)) as Ob.m<*>
                else -> {}
            }
        } else {
            when (mode) {
                SelfieScan.Mode.LIVENESS_NETWORK -> return createLivenessSession(detectionData).j()
                SelfieScan.Mode.LIVENESS_LOCAL -> return dispatch(arrayOf<Any?>(this, detectionData),
                    1878052599, -1878052593, System.identityHashCode(this)) as Ob.m<*>
                else -> {}
            }
        }
        val observable = createLivenessObservable(livenessMode, detectionData)
        val after = flowSeed + 11
        flowCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return observable
    }

    /**
     * The triple must hold, in order, a ResponseFaceLogin, a Float and a ResponseLiveness; the
     * casts fail on any other shape.
     */
    private fun handleLoginResult(data: FaceProcessingUtils.DetectionData, triple: Triple<*, *, *>) {
        flowCounter = (flowSeed + 105) % 128
        val loginResult = triple.first as ResponseFaceLogin
        var spoofAttempt = loginResult.spoofAttempt
        val phResult = triple.second as Float
        val localLivenessScore = (triple.third as ResponseLiveness).spoofScore().toFloat()
        val loginTransactionId = loginResult.transactionId
        val authMode = faceAuthMode
        val hybridMode = SelfieScan.FaceAuthMode.HYBRID
        var transactionId: String? = ""
        // -1f is the score checkLiveness yields when local spoof detection threw. HYBRID mode
        // needs a real local score, so it stops here with an error.
        if (authMode == hybridMode && localLivenessScore == -1f) {
            val messageLength = 49 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val messageSeed = TextUtils.getTrimmedLength("").toChar()
            val messageOffset = 649 - Gravity.getAbsoluteGravity(0, 0)
            val message = arrayOfNulls<Any>(1)
            decode(messageLength, messageSeed, messageOffset, message)
            onAuthenticationError((message[0] as String).intern())
            return
        }
        // In LOCAL and HYBRID the local score replaces the server's spoofAttempt. When it flags a
        // spoof, transactionId stays empty and the server's id is not reported.
        if ((authMode == SelfieScan.FaceAuthMode.LOCAL || authMode == hybridMode) &&
            isSpoofAttempt(localLivenessScore).also { spoofAttempt = it }) {
            flowCounter = (flowSeed + 53) % 128
        } else {
            transactionId = loginTransactionId
        }

        // Authentication logging runs only when enabled in the SDK's internal configuration.
        if (IncodeWelcome.getInstance().internalConfig.isLogAuthenticationEnabled) {
            // Log authentication report
            val labelLength = 21 - View.combineMeasuredStates(0, 0)
            val fraction = TypedValue.complexToFraction(0, 0f, 0f)
            val labelSeed = (32278 - (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val labelOffset = 699 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val label = arrayOfNulls<Any>(1)
            decode(labelLength, labelSeed, labelOffset, label)
            jf.e_2.a.d((label[0] as String).intern(), loginResult.customerId)
            val stageLength = 8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val stageSeed = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val stageOffset = 719 - (ViewConfiguration.getScrollBarSize() shr 8)
            val stage = arrayOfNulls<Any>(1)
            decode(stageLength, stageSeed, stageOffset, stage)
            // The local score is logged as computed, even when it replaced the server's verdict.
            logAuthentication(transactionId, data, phResult, localLivenessScore,
                    (stage[0] as String).intern(), loginResult.customerId, cameraFacingMode, appBuildConfig)
        }

        val faceMatch = loginResult.faceMatch
        // The face-mask result is only passed on in SERVER mode; the other modes send null.
        val activityCheck: Boolean? = if (faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
            val next = (flowCounter + 33) % 128
            flowSeed = next
            val hasFaceMask = loginResult.hasFaceMask
            flowCounter = (next + 13) % 128
            hasFaceMask
        } else null
        val result: FaceLoginResult = loginResult.toFaceLoginResult()
        dispatch(arrayOf<Any?>(this, faceMatch, spoofAttempt, activityCheck, result),
                -1322514930, 1322514930, System.identityHashCode(this))
    }

    /**
     * These counters live in the companion, so every presenter instance shares them. Each update
     * keeps them in 0..127 via % 128.
     */
    companion object Helpers {
        private var flowCounter = 0
        private var flowSeed = 0

        /**
         * The array must hold the presenter at index 0 and the frame bitmap at index 1. Returns
         * whether the frame passed the brightness check.
         */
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
            // A failed brightness check is recorded as LIGHT_TOO_DARK, which recordState logs only
            // if it differs from the last state.
            if (!passed) {
                self.recordState(FaceProcessingUtils.FaceProcessingState.LIGHT_TOO_DARK)
                flowCounter = (flowSeed + 5) % 128
            }
            return passed
        }
    }
}
