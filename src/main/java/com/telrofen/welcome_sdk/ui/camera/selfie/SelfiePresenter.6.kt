package com.telrofen.welcome_sdk.ui.camera.selfie

import Ob.x_2
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.util.F0_2
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.TemplateOrigin
import com.telrofen.welcome_sdk.data.TemplateType
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.data.remote.beans.toFaceLoginResult
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.results.FaceLoginResult
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter
import io.reactivex.ObservableSource
import kotlin.Triple

/**
 * Selfie capture presenter that runs liveness, face add and face login checks according to the
 * configured face auth mode and limits.
 */
open class SelfiePresenter :
    CameraPresenter(),
    SelfieContract.Presenter {
    companion object {
        private var guardCounter = 0

        private var guardIndex = 0

        private fun logError(e: Throwable) {
            guardCounter = (guardIndex + 83) % 128
            val length = 25 - ExpandableListView.getPackedPositionChild(0L)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val key = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 28990).toChar()
            val offset = (ViewConfiguration.getWindowTouchSlop() shr 8) + 551
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val message = (out[0] as String).intern()
            val logArgs = arrayOfNulls<Any>(0)
            jf.e_2.a.e(e, message, *logArgs)
            val i = guardCounter + 71
            guardIndex = i % 128
            if (i % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        private fun onSuccess(success: ResponseSuccess) {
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
            when (presenter.authMode) {
                SelfieScan.FaceAuthMode.LOCAL -> {
                    return x_2.k(
                        x_2.d(ResponseFaceLogin(presenter.faceLoginId)),
                        dispatch(
                            arrayOf<Any?>(presenter, data),
                            -2053898362,
                            2053898365,
                            System.identityHashCode(presenter),
                        ) as x_2<*>,
                        presenter.spoofSingle(data),
                    ) { login, score, liveness -> Triple(login, score, liveness) }
                }

                // HYBRID runs liveness first and starts the face login only once a liveness result
                // exists, so the login step always receives that result.
                SelfieScan.FaceAuthMode.HYBRID -> {
                    val spoofSingle = presenter.spoofSingle(data)
                    return io.reactivex.internal.operators.single.c_2(
                        spoofSingle,
                        { liveness -> presenter.faceLoginAfterLiveness(data, liveness) },
                        0,
                    )
                }

                // SERVER mode gets score and liveness only from the login response, so the local
                // match score and the liveness score are filled with -1 to mark them as absent.
                SelfieScan.FaceAuthMode.SERVER -> {
                    return x_2.k(
                        presenter.recognitionSingle(data),
                        x_2.d(-1.0f),
                        x_2.d(ResponseLiveness(-1.0)),
                    ) { login, score, liveness -> Triple(login, score, liveness) }
                }

                else -> {
                }
            }
            // Fallback for any other mode: an empty login with both scores at -1, which
            // handleTriple treats as an incomplete result.
            val fallback = x_2.d(Triple(ResponseFaceLogin(), -1.0f, ResponseLiveness(-1.0)))
            guardIndex = (guardCounter + 69) % 128
            return fallback
        }
    }

    private var launchIntent: Intent? = null
    private var saveMatchedFace = false
    private var maxAttempts = 0
    private var requireFace = false
    private var faceCheckEnabled = false
    private var maskCheckEnabled = false
    private var authMode: SelfieScan.FaceAuthMode = SelfieScan.FaceAuthMode.SERVER
    private val disposables: Qb.a_2

    private val faceThreshold: Float
    private var faceLoginId: String? = null
    private val spoofLimit: Float
    private val matchLimit: Float
    private var successCount = 0

    private fun addFaceObservable(data: FaceProcessingUtils.DetectionData): Ob.m<ResponseAddFace> =
        dispatch(
            arrayOf<Any?>(
                this,
                data,
            ),
            194037899,
            -194037894,
            System.identityHashCode(this),
        ) as Ob.m<ResponseAddFace>

    /**
     * Runs after the post-result delay; detection stays paused until then.
     */
    private fun onDelayElapsed(l: Long?) {
        guardIndex = (guardCounter + 55) % 128
        resumeDetection()
        val i = guardCounter + 3
        guardIndex = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun deferLiveness(
        mode: SelfieScan.LivenessDetectionMode,
        data: FaceProcessingUtils.DetectionData,
    ): ObservableSource<*> {
        guardCounter = (guardIndex + 89) % 128
        // Deferred so the liveness observable is built again on each subscription with the current
        // mode and frame.
        val observable = Ob.m.defer<Any?> { livenessObservable(mode, data) }
        guardCounter = (guardIndex + 43) % 128
        return observable
    }

    private fun handleFace(face: ResponseAddFace): ObservableSource<*> {
        // Checks run in a fixed order and only the first that fails sets an error: threshold,
        // required face, face check, then mask. The mask is checked only when the face check is
        // off or has passed.
        if (faceThreshold > 0.0f && !face.passesThreshold()) {
            guardCounter = (guardIndex + 85) % 128
            face.setError(ErrorUtils.faceThresholdError())
        } else if (requireFace &&
            ResponseAddFace.dispatch(
                arrayOf<Any?>(face),
                -1255762574,
                1255762574,
                System.identityHashCode(face),
            ) as Boolean
        ) {
            guardIndex = (guardCounter + 1) % 128
            face.setError(ErrorUtils.requiredFaceError())
        } else if (!faceCheckEnabled || !face.failsFaceCheck()) {
            if (maskCheckEnabled) {
                val i = guardCounter + 113
                guardIndex = i % 128
                if (i % 2 != 0) {
                    face.hasFaceMask()
                    throw NullPointerException()
                }
                if (face.hasFaceMask()) {
                    face.setError(ErrorUtils.maskError())
                }
            }
        } else {
            face.setError(
                ErrorUtils.dispatch(arrayOfNulls<Any?>(0), -645859103, 645859103, System.currentTimeMillis().toInt()) as Int,
            )
        }

        // An attempt counts when the face has an error, has no score (-1) or scores 0.5 or more,
        // and the dispatch result is not -2. For example, with maxAttempts 3, the third counted
        // attempt sets the manual selfie check flag before the face is emitted.
        if (face.hasError() || face.score() == -1.0 || face.score() >= 0.5) {
            if (ResponseAddFace.dispatch(
                    arrayOf<Any?>(face),
                    -1508877740,
                    1508877741,
                    System.identityHashCode(face),
                ) as Int != -2
            ) {
                successCount++
            }
            // Uses equality, so the flag is set once, when the count reaches exactly maxAttempts.
            // successCount is increased before this check, so a maxAttempts of 0 never matches.
            if (successCount == maxAttempts) {
                // The face is emitted only after the repository call emits, so the flag is in
                // place before downstream code sees the face.
                return getRepository().setManualSelfieCheckNeeded(true).flatMap { Ob.m.just(face) }
            }
        }

        val observable = Ob.m.just(face)
        guardIndex = (guardCounter + 5) % 128
        return observable
    }

    /**
     * Moves the frame onto mDetectionScheduler, runs the face login source, then passes the
     * resulting triple to handleTriple.
     */
    private fun faceSingle(data: FaceProcessingUtils.DetectionData): x_2<*> {
        guardIndex = (guardCounter + 73) % 128
        val source = x_2.d(data).e(mDetectionScheduler)
        val mapped =
            io.reactivex.internal.operators.single.c_2(
                source,
                { frame -> faceLoginSource(data, frame) },
                0,
            )
        val result =
            cc.c_2(
                mapped,
                { triple -> handleTriple(data, triple) },
                2,
            )
        guardCounter = (guardIndex + 115) % 128
        return result
    }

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
     * Reads the triple as (login response, match score, liveness) and reports a result according
     * to the auth mode. A score of -1 means the value was not produced.
     */
    private fun handleTriple(
        data: FaceProcessingUtils.DetectionData,
        triple: Triple<*, *, *>,
    ) {
        guardCounter = (guardIndex + 77) % 128
        val loginFace = triple.first as ResponseFaceLogin
        var transactionId = loginFace.transactionId
        val matchScore = (triple.second as Float).toFloat()
        val spoofScore = (triple.third as ResponseLiveness).score().toFloat()

        when (authMode) {
            SelfieScan.FaceAuthMode.LOCAL -> {
                // LOCAL needs both scores. If either is the -1 marker, an error is shown and no
                // result is dispatched.
                if (matchScore != -1.0f && spoofScore != -1.0f) {
                    val args = arrayOfNulls<Any>(5)
                    args[0] = this
                    val matched = passesFace(matchScore)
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
                    showError((out[0] as String).intern())
                }
            }

            SelfieScan.FaceAuthMode.HYBRID -> {
                // HYBRID takes the match from the server login but decides spoofing locally, and
                // it needs a customer id.
                if (loginFace.customerId != null && spoofScore != -1.0f) {
                    val spoofed = exceedsSpoof(spoofScore.toDouble())
                    if (spoofed) {
                        guardIndex = (guardCounter + 63) % 128
                        // A spoofed attempt is logged with an empty transaction id.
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
                    showError((out[0] as String).intern())
                }
            }

            SelfieScan.FaceAuthMode.SERVER -> {
                // The template is fetched whenever the server reports a match and saving is
                // enabled, before the customer id is checked.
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
                // Without a customer id the login is treated as failed and only an error is shown.
                if (loginFace.customerId == null) {
                    val length = (KeyEvent.getMaxKeyCode() shr 16) + 122
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val key = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                    val offset = 774 - Gravity.getAbsoluteGravity(0, 0)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(length, key, offset, out)
                    showError((out[0] as String).intern())
                } else {
                    val args = arrayOfNulls<Any>(5)
                    args[0] = this
                    val faceMatch = loginFace.faceMatch
                    val spoofAttempt = loginFace.spoofAttempt
                    val hasFaceMask = loginFace.hasFaceMask
                    val result = loginFace.toFaceLoginResult()
                    args[1] = faceMatch
                    args[2] = spoofAttempt
                    // Only SERVER mode forwards the mask flag. The other modes pass null in this
                    // slot.
                    args[3] = hasFaceMask
                    args[4] = result
                    dispatch(args, -1322514930, 1322514930, System.identityHashCode(this))
                    guardIndex = (guardCounter + 65) % 128
                }
            }

            else -> {
            }
        }

        // Authentication logging runs after every mode branch, including the error paths, so it
        // can log -1 scores and a null customer id.
        if (IncodeWelcome.getInstance().internalConfig.isLogAuthenticationEnabled()) {
            guardIndex = (guardCounter + 85) % 128
            val length = 30 - TextUtils.getCapsMode("", 0, 0)
            val key = (View.MeasureSpec.getMode(0) + 35006).toChar()
            val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 957
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            val message = (out[0] as String).intern()
            val logArgs = arrayOf<Any?>(loginFace.customerId)
            jf.e_2.a.d(message, *logArgs)
            val eventLength = 10 - TextUtils.getTrimmedLength("")
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val eventKey = (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val eventOffset = 987 - (android.os.Process.myPid() shr 22)
            val eventOut = arrayOfNulls<Any>(1)
            decodeString(eventLength, eventKey, eventOffset, eventOut)
            logAuthentication(
                transactionId,
                data,
                matchScore,
                spoofScore,
                (eventOut[0] as String).intern(),
                loginFace.customerId,
                authLogOptions,
                authLogTarget,
            )
        }
    }

    /**
     * Moves the frame onto mDetectionScheduler, sends the add face request, then passes the
     * response to onFaceAdded.
     */
    private fun livenessSingle(data: FaceProcessingUtils.DetectionData): x_2<*> {
        guardIndex = (guardCounter + 25) % 128
        val source = x_2.d(data).e(mDetectionScheduler)
        val mapped =
            io.reactivex.internal.operators.single.c_2(
                source,
                { frame -> addFaceRequest(frame) },
                0,
            )
        val result: x_2<*> =
            cc.c_2(
                mapped,
                { face -> onFaceAdded(data, face as ResponseAddFace) },
                2,
            )
        guardCounter = (guardIndex + 47) % 128
        return result
    }

    /**
     * The comparison is strict: a score equal to spoofLimit is not a spoof.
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
     * Builds the one to one face login request from the frame metrics and the template of the
     * given model.
     */
    private fun loginSingle(
        data: FaceProcessingUtils.DetectionData,
        model: TemplateModel?,
    ): x_2<ResponseFaceLogin> {
        guardIndex = (guardCounter + 5) % 128
        // A null model means no template exists, and the method throws IllegalStateException
        // instead of returning a request.
        if (model != null) {
            val repository: IncodeWelcomeRepository = getRepository()
            val loginId = faceLoginId
            val map: Map<String, Float> = FaceProcessingUtils.toMetricsMap(data)
            val template = model.getTemplate()
            val checkEnabled = faceCheckEnabled
            val intent = launchIntent
            val length = (ViewConfiguration.getFadingEdgeLength() shr 16) + 20
            val key = (3096 - TextUtils.indexOf("", '0', 0)).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val offset = 230 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, key, offset, out)
            // launchIntent must be set before this point. The !! throws NullPointerException when
            // it is null.
            val loginRequest =
                repository.loginFaceOneToOne(
                    loginId, null, map, template, checkEnabled,
                    intent!!.getStringExtra((out[0] as String).intern()), System.currentTimeMillis(),
                )
            val login = ResponseFaceLogin()
            // An empty ResponseFaceLogin is passed to F0_2 together with the login request.
            val fallback = F0_2(loginRequest, null, login, 2)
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
     * Stores the server template locally under the customer id of the login, so later LOCAL logins
     * can match against it.
     */
    private fun saveFace(
        login: ResponseFaceLogin,
        template: ResponseFaceTemplate,
    ) {
        // The id is passed as 0.
        getRepository().addFace(
            FaceInfo(
                0,
                template.templateData(),
                template.templateType(),
                login.customerId,
            ),
        )
        guardIndex = (guardCounter + 87) % 128
    }

    /**
     * Fetches the server face template for a matched login and saves it locally. A failure is only
     * logged and does not change the login result.
     */
    private fun fetchFaceTemplate(login: ResponseFaceLogin) {
        guardIndex = (guardCounter + 93) % 128
        // The subscription is added to disposables so that it is tracked together with the
        // presenter's other subscriptions.
        disposables.a(
            getRepository()
                .getFaceTemplate(
                    login.token,
                    TemplateType.FACE.value(),
                    TemplateOrigin.SERVER.value(),
                    null,
                ).subscribeOn(jc.e_2.c)
                .observeOn(Pb.b_2.a())
                .subscribe({ template -> saveFace(login, template) }, { e -> logError(e) }),
        )
        val i = guardCounter + 99
        guardIndex = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }
}
