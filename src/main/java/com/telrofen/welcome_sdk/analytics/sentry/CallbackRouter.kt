/*
 * Implements many callback interfaces in one class and sends each call to a handler picked by the
 * integer kind, casting the stored target to the type that handler expects. Each instance has a
 * fixed kind and target. The interface method that is called picks a group of cases, and kind
 * chooses within that group. A kind that does not match its target fails at the cast only when the
 * callback fires, not at construction. A few branches hold their logic inline: a check on whether
 * a session may finish, capture of a start timestamp from a scope, and building a file-backed
 * breadcrumbs queue that retries once after deleting the file.
 */
package com.telrofen.welcome_sdk.analytics.sentry

import android.app.Application
import android.graphics.Bitmap

import androidx.appcompat.app.M_2

import com.google.android.gms.tasks.Task
import com.telrofen.welcome_sdk.commons.modules.NetworkModule
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.ui.camera.CameraPreview
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatFragment
import com.bravirex.sdk_components.common.models.clean.MediaSource
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.Scope
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ScopeCallback
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.gestures.SentryGestureListener
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.selfie.SelfieCameraFragment

import errors.MediaErrorMapper

import events.Event
import events.EventListener

import functions.TriFunction
import functions.ValueConsumer

import graphics.BitmapConsumer

import io.flutter.embedding.android.KeyChannelResponder
import io.flutter.embedding.android.KeyboardManager
import io.flutter.embedding.engine.systemchannels.KeyEventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore
import io.sentry.C1
import io.sentry.F_2
import io.sentry.Q1
import io.sentry.R1_2
import io.sentry.S_2
import io.sentry.SentryLevel
import io.sentry.a2_2
import io.sentry.android.core.Q_2
import io.sentry.b2_2
import io.sentry.c2_2
import io.sentry.cache.tape.h_2
import io.sentry.d2_2
import io.sentry.f2_2
import io.sentry.i1_2
import io.sentry.m2
import io.sentry.util.e_2

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Triple
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

import media.MediaFiles

import outcome.Success

import result.ResultCallback

import state.ValueState

import tasks.CompletionListener

import text.StringParts

/**
 * Routes each callback to the handler selected by [kind], passing [target] along.
 */
class CallbackRouter(val kind: Int, val target: Any) : Q1, DownloadProgressResponseBody.DownloadProgressListener, TriFunction, ValueConsumer, EventListener, IncodeLottieAnimationView.LottieAnimationEndListener, ScopeCallback, ResultCallback, CompletionListener, KeyEventChannel.EventResponseHandler, f2_2, i1_2, e_2, R1_2 {
    /**
     * Ignores kind and always casts target to Function3; the Triple comes from
     * IdScanModuleRepository.a, which gets all three arguments unchanged.
     */
    override fun apply(o: Any?, o1: Any?, o2: Any?): Triple<*, *, *> = IdScanModuleRepository.a(target as Function3<*, *, *, *>, o, o1, o2)

    /**
     * Generic casts such as List<Nothing>? cannot be checked at runtime because of type erasure,
     * so element types are never verified here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(o: Any?) {
        // Kinds 3 to 9 each name a target type. Every other kind falls to the chat fragment
        // branch, so there o must be a Boolean or null.
        when (kind) {
            // o must be a boxed Long or null; another number type such as Integer fails the cast
            // instead of being converted.
            3 -> CameraPreview.u(target as CameraPreview, o as Long?)
            4 -> (target as BitmapConsumer).accept(o as Bitmap?)
            5 -> BaseValidationActivity.M(target as BaseValidationActivity, o)
            6 -> (target as BaseValidationContract.View).onImageTaken(o as Bitmap?)
            7 -> QRCodeScanPresenter.v(target as QRCodeScanPresenter, o as ResponseSuccess?)
            8 -> (target as VideoRecordingContract.View).onError(o as Throwable?)
            9 -> Questions.a(target as Questions, o as List<Nothing>?)
            else -> VideoConferenceChatFragment.f(target as VideoConferenceChatFragment, o as Boolean?)
        }
    }

    /**
     * Forwards d2 to session.q when q is non-null, then decides whether the session held in target
     * should finish now.
     */
    override fun b(d2: d2_2?) {
        (target as b2_2).let { session ->
            session.q?.b(d2)
            val event: a2_2 = session.f
            val sendResponse: m2 = session.r
            // When r.g is set, the session finishes unless r.f is true and some child in c is
            // still open. One open child returns early and skips scheduleFinish.
            if (sendResponse.g != null) {
                if (sendResponse.f) {
                    // a child that is neither flagged nor carries b keeps the session open
                    for (span in session.c) {
                        if (!span.f && span.b == null) return
                    }
                }
                session.scheduleFinish()
            } else if (event.a) {
                // When r.g is null, j is called with f.b only if f.a is true; otherwise the call
                // has no further effect.
                session.j(event.b, null)
            }
        }
    }

    /**
     * Ignores kind; the event, possibly null, goes straight to FaceMatchActivity.r.
     */
    override fun onEvent(event: Event?) {
        FaceMatchActivity.r(target as FaceMatchActivity, event)
    }

    /**
     * Ignores kind; target must be an Application, and the result of SentryUtils.a is returned as
     * is, null included.
     */
    override fun execute(c: C1?, f: F_2?): C1? {
        val res = SentryUtils.a(target as Application, c, f)
        return res
    }

    /**
     * Kinds 22 to 25 are named explicitly; any other kind uses the final branch, which expects an
     * n_2 target.
     */
    override fun f(s: S_2) {
        when (kind) {
            22 -> {
                val mAppStartText = target as Q_2
                // Writes the timestamp only while a still holds 0, so the first recorded start
                // time wins. For example, a start date of 1000 ms stores 1000, and later calls see
                // 1000 and skip.
                if (mAppStartText.a.get() == 0L) {
                    val session: c2_2? = s.e()
                    if (session != null) {
                        val requestStartDate = session.a
                        // The date is cloned before its time is read, so the session's own Date is
                        // never touched. A null date leaves a at 0.
                        if ((requestStartDate?.clone() as Date?) != null) {
                            mAppStartText.a.set((requestStartDate?.clone() as Date).time)
                        }
                    }
                }
            }
            23 -> {
                val session: c2_2? = s.e()
                if (session != null) {
                    val requestStartDate = session.a
                    // The flag is set to true only when the scope has a session with a start date.
                    // Nothing here ever sets it back to false.
                    if ((requestStartDate?.clone() as Date?) != null) {
                        val mEnabled = target as AtomicBoolean
                        mEnabled.set(true)
                    }
                }
            }
            24 -> {
                val mObservedTouch = target as io.sentry.android.core.internal.gestures.e_2
                // The h_2 handed to v captures both the gesture target and s itself.
                s.v(io.sentry.android.core.h_2(4, mObservedTouch, s))
            }
            25 -> {
                val event = target as io.sentry.android.replay.capture.e_2
                s.a(event.i())
            }
            else -> {
                val mReplayState = target as io.sentry.android.replay.capture.n_2
                s.a(mReplayState.i())
                val screen = s.u()
                // Passes the screen name to StringParts.afterLast with '.' and the whole name as
                // the third argument. A null screen skips the call and stores null.
                val cutMessageUsingTrimStr = if (screen != null) StringParts.afterLast('.', screen, screen) else null
                // Entry 2 of b_2.r picks the property of m that receives the trimmed name.
                val property = io.sentry.android.replay.capture.b_2.r[2]
                mReplayState.m.c(property, cutMessageUsingTrimStr)
            }
        }
    }

    override fun onFrameworkResponse(z: Boolean) {
        // Ignores kind; target is cast to a nullable callback and passed with z to
        // KeyChannelResponder.a.
        KeyChannelResponder.a(target as KeyboardManager.Responder.OnKeyEventHandledCallback?, z)
    }

    override fun onLottieAnimationEnd() {
        // Kind 11 goes to the back tutorial; any other kind goes to the selfie tutorial.
        when (kind) {
            11 -> {
                TutorialBackActivity.r(target as TutorialBackActivity)
            }
            else -> TutorialSelfieActivity.s(target as TutorialSelfieActivity)
        }
    }

    override fun onResponseProgress(i: Int, l: Long, l1: Long, z: Boolean) {
        // Ignores kind; all four progress values reach NetworkModule.a unchanged, together with
        // target as the subject.
        NetworkModule.a(target as io.reactivex.subjects.a_2, i, l, l1, z)
    }

    override fun run(scope: Scope?) {
        // Ignores kind; the scope, possibly null, is passed to the gesture listener's static e.
        SentryGestureListener.e(target as SentryGestureListener, scope)
    }

    /**
     * Kind 27 returns the serializer from target's a. Any other kind builds a breadcrumbs queue
     * for the scope cache.
     */
    override fun e(): Any? {
        when (kind) {
            27 -> return (target as io.sentry.cache.b_2).a.getSerializer()
            else -> {
                val scopeState = (target as io.sentry.cache.f_2)
                val mCallHandledCallback = scopeState.a
                // Resolves the directory named .scope-cache from scopeState.a; without it no
                // file-backed queue can be made.
                val directory = io.sentry.cache.a_2.b(mCallHandledCallback, ".scope-cache")
                val breadcrumbsQueue: io.sentry.cache.tape.e_2 = if (directory == null) {
                    mCallHandledCallback.getLogger().d(SentryLevel.INFO, "Cache dir is not set, cannot store in scope cache")
                    // Logs at INFO and falls back to a b_2 queue built without a file.
                    io.sentry.cache.tape.b_2()
                } else {
                    val cacheFile = File(directory, "breadcrumbs.json")
                    // Opens the file and builds the queue with the max breadcrumbs limit. If
                    // building throws, the opened handle is closed before rethrowing, so it is not
                    // leaked. Only IOException is caught below; any other Throwable leaves e.
                    val queueFile = try {
                        val maxItems = mCallHandledCallback.getMaxBreadcrumbs()
                        val queueRaf = h_2.e(cacheFile)
                        try {
                            h_2(cacheFile, queueRaf, maxItems)
                        } catch (t: Throwable) {
                            queueRaf.close()
                            throw t
                        }
                    } catch (e: IOException) {
                        // failed to load or create the queue. If the file is corrupt, delete it and try again
                        try {
                            // Deleting the file loses every breadcrumb stored in it, and only one
                            // retry is made.
                            cacheFile.delete()
                            val maxItems = mCallHandledCallback.getMaxBreadcrumbs()
                            val queueRaf = h_2.e(cacheFile)
                            try {
                                h_2(cacheFile, queueRaf, maxItems)
                            } catch (t: Throwable) {
                                queueRaf.close()
                                throw t
                            }
                        } catch (e1: IOException) {
                            // A second failure logs at ERROR and returns a bare b_2 directly,
                            // without the d_2 wrapper the file path gets.
                            mCallHandledCallback.getLogger().c(
                                SentryLevel.ERROR,
                                "Failed to create breadcrumbs queue",
                                e1,
                            )
                            return io.sentry.cache.tape.b_2()
                        }
                    }
                    // Only the file-backed queue is wrapped in d_2, together with an M_2 built
                    // from 16 and scopeState.
                    io.sentry.cache.tape.d_2(queueFile, M_2(16, scopeState))
                }
                return breadcrumbsQueue
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        when (kind) {
            // Reports success with null without reading task.
            16 -> (target as MethodChannel.Result).success(null)
            // Kind 19 passes the task to FlutterFirebaseCorePlugin.h; any other kind passes it to
            // o with a typed response result.
            19 -> FlutterFirebaseCorePlugin.h(target as GeneratedAndroidFirebaseCore.VoidResult, task)
            else -> FlutterFirebaseCorePlugin.o(target as GeneratedAndroidFirebaseCore.Result<GeneratedAndroidFirebaseCore.CoreInitializeResponse>, task)
        }
    }

    /**
     * The cast of ValueState.value to Function1<Any?, Any?> cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(o: Any?) {
        // Kind 15 handles the camera capture result; every other kind calls the function held in
        // ValueState.value with o.
        when (kind) {
            15 -> {
                // o must be a non-null Boolean; a false result does nothing.
                if (o as Boolean) {
                    (target as SelfieCameraFragment).let {
                        // Goes on only when a temporary URI exists and the fragment has a context;
                        // otherwise the result is dropped without notice.
                        it.latestTmpUri?.let { _ ->
                            it.getContext()?.let { context ->
                                val tmpDirPath = MediaFiles.getDirectoryPath(context, "temp")
                                val d = MediaFiles.readImage(600, tmpDirPath)
                                // Only a Success outcome from readImage leads to saving.
                                if (d is Success) {
                                    val finalImagePath = MediaFiles.createImagePath(context)
                                    // Saves the image read from the temp directory to a new path,
                                    // then passes that path to v marked as coming from the native
                                    // camera.
                                    MediaFiles.saveImage(d.value, tmpDirPath, finalImagePath)
                                    it.v(finalImagePath, MediaSource.NATIVE_CAMERA)
                                } else {
                                    // Every read result that is not a Success is reported as
                                    // MediaVerificationError.OTHER and mapped into an error
                                    // fragment shown through g().g.
                                    val nackResult = MediaVerificationError.OTHER
                                    it.g().g(BaseErrorFragment.a(MediaErrorMapper.toInputData(nackResult, it.requireContext())))
                                }
                            }
                        }
                    }
                }
            }
            else -> ((target as ValueState).value as Function1<Any?, Any?>).invoke(o)
        }
    }
}
