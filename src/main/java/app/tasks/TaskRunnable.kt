/*
 * Runs one of many unrelated one-shot actions, chosen by an integer type code and applied to a
 * single payload object, so callers can post any of them to a Handler or executor as a plain
 * Runnable. Each branch of run casts the payload to the type that branch expects, so a code paired
 * with a payload of another type fails with ClassCastException. The branches share no state with
 * each other; the locks, semaphores and flags they use belong to the payload objects. Type 18
 * hands off to loadEmojiTypeface, which reports its result or failure through the loader's
 * callback.
 */
package app.tasks

import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageCaptureException
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker
import actions.DeferredAction
import async.CancelableFuture
import callbacks.DispatchCallback
import com.airbnb.lottie.LottieDrawable
import com.facebook.appevents.FlushReason
import com.google.firebase.installations.FirebaseInstallations
import com.telrofen.welcome_sdk.commons.ui.DotAnimation
import com.bravirex.sdk_components.featue_common.ui.camera.PhotoCameraFragment
import com.bravirex.sdk_components.widget.document.DocumentScanCanvasView
import app.compat.EmojiMetadataParser
import core.EventFlusher
import core.UserDataCache
import emoji.FontRequestLoader
import app.work.EmojiTypefaceResult
import fonts.FontInfo
import guards.ErrorGuard
import io.flutter.plugin.common.MethodChannel
import logevents.LogEventSweeper
import logstore.LogEventStore
import preview.ResourceHolder
import queue.TaskQueueOwner
import queued.QueuedTask
import streams.StreamUtils
import tracking.SessionTracker
import typeface.TypefaceBuilder
import utils.JsonUtils
import workfutures.CancelledState
import java.io.File
import java.io.InputStream
import java.util.concurrent.ExecutorService
import java.util.zip.ZipInputStream

/**
 * The type value fixes how payload is cast in run; for example, type 5 expects a HandlerThread and
 * quits it after its queued messages. Values outside 0 to 28 fall to the else branch, so any
 * unknown code treats the payload as a DotAnimation.
 */
class TaskRunnable(@JvmField val type: Int, @JvmField val payload: Any?) : Runnable {

    // The uri is not kept; the task only needs the save task itself.
    constructor(task: ImageSaveTask, uri: Uri) : this(4, task)

    override fun run() {
        when (type) {
            0 -> (payload as androidx.concurrent.futures.j_2).b(null)
            1 -> {
                val dispatcher = payload as PendingValueDispatcher<Any>
                // Clearing scheduledTask and taking pendingValue under one lock makes the
                // read-and-clear a single step. The value is nulled before dispatch, so this run
                // delivers it only once, and when nothing is pending the run only clears the
                // scheduled marker.
                synchronized(dispatcher.lock) {
                    dispatcher.scheduledTask = null
                    val pending = dispatcher.pendingValue
                    if (pending != null) {
                        dispatcher.pendingValue = null
                        dispatcher.dispatch(pending)
                    }
                }
            }
            2 -> (payload as ExecutorService).shutdown()
            3 -> {
                // The exception carries code 0 and no cause and is passed to the fragment held in
                // the request's callback.
                val exception = ImageCaptureException(0, "Request is canceled", null)
                val callback = (payload as CaptureRequest).callback as io.sentry.clientreport.d_2
                (callback.a as PhotoCameraFragment).n(exception)
            }
            4 -> {
                val callback = (payload as ImageSaveTask).request.callback as io.sentry.clientreport.d_2
                (callback.a as PhotoCameraFragment).o(callback.b as File)
            }
            5 -> (payload as HandlerThread).quitSafely()
            6 -> {
                val imageSurfaceHandler = payload as ImageSurfaceHandler
                val lock = imageSurfaceHandler.lock
                synchronized(lock) {
                    // The closed flag makes this close idempotent, so a second run finds it true
                    // and does nothing. It is set only after all three steps, so if one of them
                    // throws it stays false.
                    if (!imageSurfaceHandler.closed) {
                        imageSurfaceHandler.reader.close()
                        imageSurfaceHandler.surface.release()
                        imageSurfaceHandler.closeCallback.onClosed()
                        imageSurfaceHandler.closed = true
                    }
                }
            }
            7 -> ((payload as FutureHolder).future as androidx.concurrent.futures.m).cancel(true)
            8 -> (payload as androidx.camera.camera2.internal.e_2).a()
            9 -> (payload as CancelableFuture).cancel(true)
            10 -> {
                val sweeper = payload as LogEventSweeper
                // The sweeper is wrapped in a DispatchCallback with code 14, and the store
                // executes that callback.
                val callback = DispatchCallback(14, sweeper)
                (sweeper.store as LogEventStore).execute(callback)
            }
            11 -> (payload as DeferredAction).execute()
            12 -> {
                val canvasView = payload as DocumentScanCanvasView
                canvasView.B.clearAnimation()
                canvasView.I.clearAnimation()
                canvasView.P.clearAnimation()
                canvasView.a0.clearAnimation()
                canvasView.a()
            }
            13 -> {
                val reason = payload as FlushReason
                // This guard pattern repeats in types 13, 14 and 16. The work is skipped while the
                // guard reports the class disabled, and any Throwable goes to ErrorGuard.handle
                // instead of escaping run.
                if (!ErrorGuard.isDisabled(EventFlusher::class.java)) {
                    try {
                        EventFlusher.flush(reason)
                    } catch (e: Throwable) {
                        ErrorGuard.handle(EventFlusher::class.java, e)
                    }
                }
            }
            14 -> {
                val bundle = payload as Bundle
                if (!ErrorGuard.isDisabled(UserDataCache::class.java)) {
                    try {
                        val initialized = UserDataCache.initialized.get()
                        val store = UserDataCache.INSTANCE
                        // If the store was never initialized, a warning is logged and initStore
                        // runs first, so applyUserData never runs on an uninitialized store. Both
                        // maps are then written as JSON under their own cache keys.
                        if (!initialized) {
                            Log.w("o", "initStore should have been called before calling setUserData")
                            store.initStore()
                        }
                        store.applyUserData(bundle)
                        store.writeToCache(
                            "com.facebook.appevents.UserDataStore.userData",
                            JsonUtils.mapToJson(UserDataCache.userData)
                        )
                        store.writeToCache(
                            "com.facebook.appevents.UserDataStore.internalUserData",
                            JsonUtils.mapToJson(UserDataCache.internalUserData)
                        )
                    } catch (e: Throwable) {
                        ErrorGuard.handle(UserDataCache::class.java, e)
                    }
                }
            }
            15 -> {
                val composeView = payload as AndroidComposeView
                composeView.d1 = false
                val event = composeView.X0!!
                // Action code 10 is MotionEvent.ACTION_HOVER_EXIT. Any other stored action throws
                // before B is called, and by then d1 has already been reset.
                if (event.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                composeView.B(event)
            }
            16 -> {
                val tracker = payload as SessionTracker
                if (!ErrorGuard.isDisabled(SessionTracker::class.java)) {
                    try {
                        tracker.process()
                    } catch (e: Throwable) {
                        ErrorGuard.handle(SessionTracker::class.java, e)
                    }
                }
            }
            17 -> {
                val holder = payload as ResourceHolder
                val resource = holder.resource
                // Nulling the field after release means a second run finds null and does not
                // release the same resource again.
                if (resource != null) {
                    resource.release()
                    holder.resource = null
                }
            }
            18 -> loadEmojiTypeface()
            19 -> {
                // Runs queued tasks until the queue is empty or a task becomes active
                while (true) {
                    val owner = payload as TaskQueueOwner
                    val queue = owner.pendingTasks
                    // The owner and activeTask are read again before every item, so a runnable
                    // that sets activeTask stops the drain after it has been removed. The head is
                    // removed only after it runs, so a runnable that throws stays at the front.
                    if (queue.isEmpty() || owner.activeTask != null) return
                    (queue[0] as QueuedTask).runnable.run()
                    queue.removeAt(0)
                }
            }
            20 -> {
                val processLifecycleOwner = payload as ProcessLifecycleOwner
                val registry = processLifecycleOwner.P
                // ON_PAUSE is sent only when b is zero, and that also sets c. ON_STOP needs a to
                // be zero and c to be true, so a stop is dispatched only after a pause has been
                // recorded here or earlier.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true
                    registry.f(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    registry.f(Lifecycle.Event.ON_STOP)
                    processLifecycleOwner.B = true
                }
            }
            21 -> {
                val coroutineWorker = payload as CoroutineWorker
                if (coroutineWorker.b.a is CancelledState) {
                    coroutineWorker.a.e(null)
                }
            }
            22 -> (payload as MethodChannel.Result).notImplemented()
            23 -> {
                val textView: View = payload as TextView
                // The translation is reset before the view is hidden, so it starts from its
                // resting position when it is shown again.
                textView.translationY = 0.0f
                textView.visibility = View.GONE
            }
            24 -> StreamUtils.closeQuietly(payload as InputStream)
            25 -> StreamUtils.closeQuietly(payload as ZipInputStream)
            26 -> {
                val lottieDrawable = payload as LottieDrawable
                val compositionLayer = lottieDrawable.h0
                if (compositionLayer != null) {
                    val semaphore = lottieDrawable.E0
                    try {
                        // The semaphore is released on every path: after setProgress, after an
                        // interrupt that is swallowed, and before any other Throwable is rethrown.
                        semaphore.acquire()
                        compositionLayer.setProgress(lottieDrawable.b.a())
                        semaphore.release()
                    } catch (_: InterruptedException) {
                        semaphore.release()
                    } catch (th: Throwable) {
                        semaphore.release()
                        throw th
                    }
                }
            }
            27 -> (payload as com.airbnb.lottie.C_2).c()
            28 -> FirebaseInstallations.d(payload as FirebaseInstallations)
            else -> DotAnimation.a(payload as DotAnimation)
        }
    }

    /**
     * The method returns early when no callback is registered. Otherwise it fetches the font,
     * builds a typeface, parses the emoji metadata from the font bytes and reports the result to
     * the callback. Both the success path and the failure path end with cleanUp.
     */
    private fun loadEmojiTypeface() {
        val loader = payload as FontRequestLoader

        synchronized(loader.lock) {
            if (loader.loadCallback == null) return
        }

        try {
            val result = loader.fetchFont()
            val resultCode = result.resultCode

            if (resultCode == 2) {
                synchronized(loader.lock) {}
            }

            // Any nonzero code fails; for example, code 1 throws "fetchFonts result is not OK.
            // (1)", which the outer catch passes to onFailed.
            if (resultCode != 0) {
                throw RuntimeException(
                    "fetchFonts result is not OK. ($resultCode)"
                )
            }

            var emojiRes: EmojiTypefaceResult
            try {
                // The trace sections are nested, and each finally closes one of them, inner first,
                // so begin and end calls stay paired even when parsing throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.context
                val typeface =
                    TypefaceBuilder.create(context, arrayOf<FontInfo>(result), 0)
                val byteBuffer = io.sentry.config.a_2.B(loader.context, result.uri)

                // A missing buffer or typeface is turned into an exception, so it reaches the
                // callback through onFailed rather than as a null result.
                if (byteBuffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }

                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    emojiRes = EmojiTypefaceResult(
                        typeface,
                        EmojiMetadataParser.parse(byteBuffer)
                    )
                } finally {
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }

            synchronized(loader.lock) {
                // The callback is read again under the lock, so if it was cleared during the load,
                // the safe call skips it.
                loader.loadCallback?.onLoaded(emojiRes)
            }
            loader.cleanUp()
        } catch (t: Throwable) {
            synchronized(loader.lock) {
                loader.loadCallback?.onFailed(t)
            }
            loader.cleanUp()
        }
    }
}
