/*
 * Implements many unrelated callback interfaces in one class. The constructor's kind picks the
 * branch in each method that serves several call sites, and first and second hold the two captured
 * values that each branch casts to the type it needs. Several methods only forward those values,
 * plus their own argument, to a static helper. The larger ones load batches of logged events with
 * their metadata from SQLite, delete events or record dropped ones, start CameraX work, issue an
 * image capture, hook a video stream update and hand a surface to a preview. No state is kept
 * beyond the three constructor values, so a wrong kind or wrong types in first and second only
 * surface as a ClassCastException when the method runs.
 */
package app.callbacks

import adapters.AsyncTransform
import appevents.FacebookSdkFlag
import builders.PendingEvent
import camerabase.CaptureBuilder
import camerabase.CaptureOptions
import camerabase.CaptureStage
import app.tasks2.DispatchTask
import app.tasks2.ImageCallback
import app.tasks2.ImageReaderProxy
import camerabase.SessionSetup
import capture.CancelFutureTask
import capture.CaptureBundle
import capture.CaptureConfigSet
import capture.ForwardingImageReader
import common.AppEventTask
import common.CameraLogger
import app.compat.EmojiMetadataParser
import completion.SuccessConsumer
import concurrent.FutureResult
import app.crashshield.ErrorGuard
import app.dispatch.TaggedDispatcher
import eventstore.EventAttribute
import eventstore.EventRecord
import eventstore.LogEventStore
import eventstore.LogEventStoreHolder
import files.AsyncCallback
import functional.Predicate
import functional.SingleConsumer
import futures.FutureChain
import futures.ImmediateFuture
import futures.JobFuture
import handlers.CaptureResultHandler
import app.work.EventPipeline
import models.ModelConfig
import models.ModelEntry
import preview.TextureViewImpl
import provider.CameraProviderHolder
import quirks.DeviceQuirks
import quirks.RotationOptionQuirk
import reactive.BooleanSingleEmitter
import reactive.CompletionEmitter
import reactive.EmitterSource
import review.ReviewFlowHolder
import sdk.AppSettingsManager
import parcel.creators.FacebookSdk
import settings.AppSettings
import surface.CompleterConsumer
import sync.CodeEntryListener
import transforms.ResizeTask
import upload.LogStoreHolder
import util.AppUtils
import video.StreamUpdateListener
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.crypto.tink.internal.o_2
import com.telrofen.welcome_sdk.commons.VideoUploadJobService
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils
import com.telrofen.welcome_sdk.data.local.TypeOfID
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.CameraActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRScanState
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingPresenter
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ITransaction
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.Scope
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ScopeCallback
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.gestures.SentryGestureListener
import io.flutter.plugin.common.MethodChannel
import io.sentry.S_2
import io.sentry.Z0_2
import io.sentry.b2_2
import io.sentry.d0_2
import io.sentry.e1_2
import io.sentry.g1_2
import io.sentry.m0_2
import io.sentry.s0_2
import io.sentry.vendor.gson.stream.JsonReader
import android.app.job.JobParameters
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.a_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Callback shared by several call sites; [kind] selects the behaviour of the methods that branch on it.
 */
class ParsedFileCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : CallbackToFutureAdapter.Resolver<Any?>, ImageCallback, CodeEntryListener, LogEventStoreHolder, AsyncCallback,
    EmitterSource, SingleConsumer, Predicate, Scope.IWithTransaction, ScopeCallback,
    SuccessConsumer, m0_2, e1_2, g1_2 {
    /**
     * Passes first as the job parameters, second as the service, and the emitter to a static
     * helper on the job service, which receives the emitter to signal completion.
     */
    override fun subscribe(emitter: CompletionEmitter) {
        (VideoUploadJobService.e(first as JobParameters, second as VideoUploadJobService, emitter))
    }

    /**
     * The type of t depends on kind: kind 15 expects a Throwable, 16 a Long, 17 a Bitmap, 18 an ID
     * scan response and 22 a face template. Any kind not listed, not just one value, falls to the
     * video recording branch, where t must be a File.
     */
    override fun accept(t: Any) {
        when(kind) {
            15 -> {
                (CameraActivity.w(first as CameraActivity, second as BooleanSingleEmitter, t as Throwable))
            }
            16 -> {
                (BaseValidationPresenter.s(first as BaseValidationPresenter, second as Throwable, t as Long))
            }
            17 -> {
                (BaseValidationPresenter.t(first as BaseValidationPresenter, second as Bitmap, t as Bitmap))
            }
            18 -> {
                (BaseValidationPresenter.H(first as BaseValidationPresenter, second as TypeOfID, t as ResponseIdScan))
            }
            22 -> {
                (SelfiePresenter.B(first as SelfiePresenter, second as ResponseFaceLogin, t as ResponseFaceTemplate))
            }
            else -> {
                (VideoRecordingPresenter.E(first as VideoRecordingPresenter, second as VideoSelfieResult, t as File))
            }
        }
    }

    /**
     * Fills one batch for the pending event's backend. It first queries at the event's own
     * priority, then tops up from every other priority in enum order until the batch size is
     * reached. For example, with a batch size of 100 and 70 events found first, the next priority
     * is asked for 30; if it returns all 30, the loop stops at the following priority. Metadata
     * rows are then merged into each loaded event.
     */
    override fun apply(persisted: Any): Any {
        val db: SQLiteDatabase = persisted as SQLiteDatabase
        val preconditionEventStore = first as LogEventStore
        // This limit caps the total across all priorities, not each query.
        val preconditionMaxQueueSize =
            preconditionEventStore.config.loadBatchSize
        val pendingEvent = second as PendingEvent
        val originalEventResults =
            preconditionEventStore.loadEvents(db, pendingEvent, preconditionMaxQueueSize)
        val iterator = Priority.values().iterator()
        while (iterator.hasNext()) {
            val priority = iterator.next()
            // The pending event's own priority was already queried above, so it is skipped here.
            if (priority == pendingEvent.priority) {
                continue
            }
            // This is recomputed on every pass because addAll below grows the list, so each later
            // priority is asked only for what is still missing.
            val missingEventsSize = preconditionMaxQueueSize - originalEventResults.size
            if (missingEventsSize <= 0) {
                break
            }
            val queryBuilder = PendingEvent.builder()
            queryBuilder.setBackendName(pendingEvent.backendName)
            if (priority == null) {
                throw NullPointerException("Null priority")
            }
            queryBuilder.priority = priority
            // The backend name and extras are copied so that the top-up queries match the same
            // events as the first query, differing only in priority.
            queryBuilder.extras = pendingEvent.extras
            val supplementalResults = preconditionEventStore.loadEvents(db, queryBuilder.build(), missingEventsSize)
            // The result keeps the first query's events first, followed by the top-ups in enum
            // order, which is the order the list iterator below walks.
            originalEventResults.addAll(supplementalResults)
        }
        val results: MutableList<EventRecord> = originalEventResults
        val map: MutableMap<Long, MutableSet<EventAttribute>> = HashMap()
        val queryBuilder2 = StringBuilder()
        // Builds a single filter such as "event_id IN (5,9)" for ids 5 and 9, with commas between
        // ids and none after the last. This lets one query fetch metadata for the whole batch.
        queryBuilder2.append("event_id IN (")
        for (i in 0 until results.size) {
            queryBuilder2.append(results[i].id)
            if (i < results.size - 1) {
                queryBuilder2.append(',')
            }
        }
        queryBuilder2.append(')')
        val cursor = db.query("event_metadata",
            arrayOf("event_id", "name", "value"),
            queryBuilder2.toString(),
            null,
            null,
            null,
            null)
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // Rows are grouped by event id, and the first row seen for an id creates its set.
                var eventAttributesSet = map[eventId]
                if (eventAttributesSet == null) {
                    eventAttributesSet = HashSet()
                    map[eventId] = eventAttributesSet
                }
                eventAttributesSet.add(
                    EventAttribute(
                        cursor.getString(1),
                        cursor.getString(2))
                )
            }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            cursor.close()
        }
        // A list iterator is used so that set() replaces each record in place, keeping the list's
        // order and size.
        val outputListIterator = results.listIterator()
        while (outputListIterator.hasNext()) {
            val eventRecord = outputListIterator.next()
            // Events that have no metadata rows are left unchanged.
            if (!map.containsKey(eventRecord.id)) {
                continue
            }
            // The event is rebuilt from its builder, with every name and value pair for this id
            // passed in. The record is then replaced by a new one with the same id and context.
            val b: o_2 = eventRecord.event.toBuilder()
            val eventId = eventRecord.id
            for (eventAttribute in map[eventId]!!) {
                b.b(eventAttribute.key, eventAttribute.value)
            }
            val newEvent = b.e()
            outputListIterator.set(EventRecord(eventId, eventRecord.context, newEvent)
            )
        }
        return results
    }

    /**
     * Kind 4 deletes events by id. Any other kind records dropped-event counts per backend. Both
     * return null.
     */
    override fun execute(): Any? {
        when(kind) {
            4 -> {
                val preconditionEventStore = (first as LogStoreHolder).eventStore as LogEventStore
                val notificationUids: Iterable<*> = second as Iterable<*>
                // An empty id collection is skipped entirely, so no DELETE with an empty IN list
                // is ever compiled.
                if (notificationUids.iterator().hasNext()) {
                    val query = "DELETE FROM events WHERE _id in " + LogEventStore.toInClause(notificationUids)
                    val db: SQLiteDatabase = preconditionEventStore.database()
                    db.compileStatement(query).execute()
                }
                return null
            }
            else -> {
                val logStoreHolder = first as LogStoreHolder
                // Maps each backend name to a count. For example, {"b1": 3} records 3 drops for
                // "b1" under the INVALID_PAYLOD reason.
                val drops: Map<String, Int> = second as HashMap<String, Int>
                for (entry: Map.Entry<String, Int> in drops) {
                    val backend = entry.key
                    val dropped = entry.value
                    // The Int count is widened to Long before it is passed to the metrics store.
                    val payloadTooBigCount = dropped.toLong()
                    (logStoreHolder.metricsStore as LogEventStore).recordLogEventDropped(
                        payloadTooBigCount,
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        backend)
                }
                return null
            }
        }
    }

    /**
     * The argument is not used; the value captured in second is passed instead.
     */
    override fun a(value: Z0_2) {
        (first as S_2).C(second as Z0_2)
    }

    /**
     * Starts asynchronous work that later completes the completer, and returns only a label
     * string, which CallbackToFutureAdapter uses for debugging. Kinds 1, 2, 7 and 9 have their own
     * branches, and every other kind provides a preview surface.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when(kind) {
            1 -> {
                val cameraX = first as CameraX
                val executor: Executor = cameraX.d
                // The start time is taken before the task is queued and is handed to the task
                // along with the completer.
                val initializeStartTimeMs =
                    SystemClock.elapsedRealtime()
                executor.execute(a_2(cameraX, second as Context, executor, completer, initializeStartTimeMs))
                return "CameraX initInternal"
            }
            2 -> {
                val imageCapture = first as ImageCapture
                val request = second as CaptureConfigSet
                val executor: Executor = AppUtils.mainThreadExecutor()
                // The image-available listener is registered before any capture request is
                // submitted, so images that arrive right after submission already have a listener
                // that can complete the completer.
                imageCapture
                    .A
                    .setOnImageAvailableListener(
                        TaggedDispatcher(4, completer),
                        executor)
                // The check and the set run under the same lock, so only the first of several
                // concurrent calls stores a value.
                synchronized(imageCapture.o) {
                    if (imageCapture.o
                            .get() == null) {
                        imageCapture.o
                            .set(imageCapture.B())
                    }
                }
                CameraLogger.debug("ImageCapture", "issueTakePicture")
                val captureConfigList: MutableList<CaptureOptions> = ArrayList<CaptureOptions>()
                // Either the submitted capture requests or a failed future when the capture bundle cannot be used
                val captureFuture: FutureResult = run takePicture@{
                    val captureBundle: CaptureBundle
                    val tagBundleKey: String?
                    if (imageCapture.B != null) {
                        captureBundle = imageCapture.z(EmojiMetadataParser
                            .defaultBundle())
                        // For example, a bundle of 3 stages with no capture processor fails here
                        // before any request is built.
                        if (imageCapture.w == null && captureBundle.captureStages.size > 1) {
                            val t = IllegalArgumentException("No CaptureProcessor can be found to process the images captured for multiple CaptureStages.")
                            return@takePicture ImmediateFuture(1, t)
                        }
                        if (captureBundle.captureStages.size
                            > imageCapture.v) {
                            val t = IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size")
                            return@takePicture ImmediateFuture(1, t)
                        }
                        imageCapture.B.setCaptureBundle(captureBundle)
                        val processingReader = imageCapture.B
                        val errorExecutor = AppUtils.directExecutor()
                        val errorCallback = TaggedDispatcher(2, request)
                        // The executor and callback are set together under the reader's lock, so
                        // the reader never sees one updated without the other.
                        synchronized(processingReader.lock) {
                            processingReader.errorCallbackExecutor = errorExecutor
                            processingReader.errorCallback = errorCallback
                        }
                        tagBundleKey = imageCapture.B.tagBundleKey
                    } else {
                        captureBundle = imageCapture.z(EmojiMetadataParser
                            .defaultBundle())
                        if (captureBundle.captureStages.size >
                            1) {
                            val t = IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1.")
                            return@takePicture ImmediateFuture(1, t)
                        }
                        tagBundleKey = null
                    }
                    // One capture request is built per stage. Options are added in a fixed order:
                    // the base config first, then JPEG rotation and quality, then the stage's own
                    // options last.
                    for (captureStage: CaptureStage in captureBundle.captureStages as List<CaptureStage>) {
                        val builder = CaptureBuilder()
                        val baseConfig = imageCapture.t
                        builder.templateType = baseConfig.templateType
                        builder.addImplementationOptions(baseConfig.options)
                        builder.addAllCallbacks(Collections.unmodifiableList(imageCapture.z.cameraCaptureCallbacks))
                        builder.callbacks.add(imageCapture.E_3)
                        if (imageCapture
                                .f
                                .imageFormat() == ImageFormat.JPEG) {
                            // Rotation is written only when the device has no RotationOptionQuirk
                            // entry, while JPEG quality is always written for JPEG output.
                            if (DeviceQuirks.quirks.get(RotationOptionQuirk::class.java) == null) {
                                builder.options.insertOption(CaptureOptions.OPTION_ROTATION, request.rotationDegrees)
                            }
                            val jpegQuality = request.jpegQuality
                            builder.options.insertOption(CaptureOptions.OPTION_JPEG_QUALITY, jpegQuality)
                        }
                        builder.addImplementationOptions(captureStage.config.options)
                        if (tagBundleKey != null) {
                            // Each request is tagged with its own stage id under the bundle key.
                            // This lets images coming back be matched to their capture stages.
                            builder.tagBundle.putTag(captureStage.id, tagBundleKey)
                        }
                        builder.addCallback(imageCapture.D_3)
                        captureConfigList.add(builder.build())
                    }
                    // All stage requests are submitted in a single call, and the result is
                    // transformed on the direct executor.
                    val pendingCaptureTask = imageCapture.b().submitCaptureRequests(captureConfigList, imageCapture.n, imageCapture.p)
                    val resizeTask = ResizeTask(9)
                    JobFuture
                        .transform(pendingCaptureTask, AsyncTransform(9, resizeTask), AppUtils.directExecutor())
                }
                // The outcome is delivered to the completer on the executor held by
                // imageCapture.s. The cancellation listener on the next line cancels the capture
                // future if the caller cancels first.
                JobFuture.addCallback(captureFuture, CaptureResultHandler(3, imageCapture, completer, false), imageCapture.s)
                completer.addCancellationListener(CancelFutureTask(captureFuture, 0), AppUtils.directExecutor())
                return "takePictureInternal"
            }
            7 -> {
                val cameraX = second as CameraX
                // The whole chain is set up under the provider's lock. It starts from an
                // already-completed empty future, so the transform can run immediately on the
                // direct executor.
                synchronized((first as CameraProviderHolder)
                    .lock) {
                    val sessionFuture = FutureChain.from(ImmediateFuture.EMPTY)
                    val initCallback = TaggedDispatcher(17, cameraX)
                    val holdSessionFuture = JobFuture
                        .transform(
                            sessionFuture,
                            initCallback,
                            AppUtils.directExecutor())
                    JobFuture.addCallback(
                            holdSessionFuture,
                            EventPipeline(9, completer, cameraX),
                            AppUtils.directExecutor())
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            9 -> {
                // The tag value is the completer's hash code, the same number shown in the
                // returned label. For example, a hash of 0x1a2b gives
                // "androidx.camera.video.VideoCapture.streamUpdate[0x1a2b]".
                val sessionSetup = second as SessionSetup
                sessionSetup
                    .builder
                    .tagBundle
                    .putTag(completer.hashCode(), "androidx.camera.video.VideoCapture.streamUpdate")
                // This flag is shared by the listener and the cancellation task, so both see a
                // cancellation made by either side.
                val cancelled = AtomicBoolean(false)
                val streamInitListener =
                    StreamUpdateListener(
                        cancelled, completer, sessionSetup)
                completer.addCancellationListener(
                        DispatchTask(cancelled, sessionSetup, streamInitListener, 3),
                        AppUtils.directExecutor())
                // The listener is added to the session only after the cancellation task is
                // registered.
                sessionSetup.builder.addCallback(streamInitListener)
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate", completer.hashCode())
            }
            else -> {
                val textureView = first as TextureViewImpl
                CameraLogger.debug("TextureViewImpl", "Surface set on Preview.")
                // The consumer receives the surface outcome and uses it to complete the completer.
                val ts = CompleterConsumer(2, completer)
                textureView
                    .surfaceRequest
                    .provideSurface(second  as Surface, AppUtils.directExecutor(), ts)
                // The label includes both the request and the surface, so futures for different
                // surfaces can be told apart in logs.
                return "provideSurface[request=" + textureView.surfaceRequest + " surface=" + (second as Surface) + "]"
            }
        }
    }

    /**
     * Kind 19 validates an ID result, kind 20 a QR scan state, and every other kind selfie
     * detection data. In each case the Runnable held in second is passed along.
     */
    override fun test(value: Any): Boolean {
        return when(kind) {
            19 -> {
                (BaseValidationPresenter.b0(first as BaseValidationPresenter, second as Runnable, value as BaseValidationPresenter.IdValidationResult))
            }
            20 -> {
                (QRCodeScanPresenter.t(first as QRCodeScanPresenter, second as Runnable, value as QRScanState))
            }
            else -> {
                (SelfiePresenter.c0(first as SelfiePresenter, second as Runnable, value as FaceProcessingUtils.DetectionData))
            }
        }
    }

    /**
     * The config and file are stored on the entry before onReady runs, so the callback sees both.
     * A null onReady just leaves them stored.
     */
    override fun onFileReady(file: File) {
        val entry = first as ModelEntry
        entry.config = second as ModelConfig
        entry.file = file
        val onReady = entry.onReady
        onReady?.run()
    }

    /**
     * Uses identity (===), not equals, so only the exact captured instance triggers the call on
     * second.
     */
    override fun c(scopeInput: d0_2?) {
        val output =
            first as b2_2
        if (scopeInput === output) {
            (second as S_2).c()
        }
    }

    /**
     * Tries the reader's three parse calls in turn, moving to the next one only when the previous
     * call throws. If the third call also throws, its exception propagates to the caller.
     */
    override fun nextValue(): Any? {
        val reader = second as s0_2
        val eventsToUpload: Number? = try {
            (reader.b as JsonReader).t()
        } catch (e: Exception) {
            try {
                (reader.b as JsonReader).r()
            } catch (e2: Exception) {
                (reader.b as JsonReader).v()
            }
        }
        return eventsToUpload
    }

    /**
     * The reader passed in is ignored; the callback in second is always given the forwarding
     * reader captured in first.
     */
    override fun onImageAvailable(reader: ImageReaderProxy?) {
        val output =
            first as ForwardingImageReader
        (second as ImageCallback).onImageAvailable(output)
    }

    /**
     * Logs app activation only when the settings enable app events and the settings manager's
     * config is enabled. Every stage is wrapped so that any throwable goes to ErrorGuard instead
     * of the caller.
     */
    fun trackAppActivation() {
        val applicationId = second as String
        // Returns at once, doing nothing, when the guard has already flagged this class.
        if (ErrorGuard.isObjectCrashing(FacebookSdkFlag::class.java)) {
            return
        }
        val settings = first as AppSettings?
        try {
            var augmentWithAppName = false
            // Null settings count as disabled, so nothing is logged.
            val shouldLogAppActivatedEvent: Boolean = settings != null && settings.appEventsEnabled
            val sdkInstance = FacebookSdk.instance
            val eagerInitialization =
                AppSettingsManager.instance
            if (!ErrorGuard
                    .isObjectCrashing(AppSettingsManager::class.java)) {
                // If the settings manager is flagged or throws, augmentWithAppName stays false and
                // no event is sent.
                try {
                    AppSettingsManager.instance.loadSettings()
                    augmentWithAppName = AppSettingsManager.config.isEnabled()
                } catch (th: Throwable) {
                    ErrorGuard
                        .handleThrowable(AppSettingsManager::class.java, th)
                }
            }
            val eligibleToProduceUAPDLog = augmentWithAppName
            if (shouldLogAppActivatedEvent
                &&
                eligibleToProduceUAPDLog) {
                val flag = FacebookSdkFlag.instance
                if (!ErrorGuard
                        .isObjectCrashing(flag)) {
                    try {
                        // The static flag is set before the task is submitted, so later calls
                        // within the same process skip submission.
                        if (!FacebookSdkFlag.started
                        ) {
                            FacebookSdkFlag.started = true
                            FacebookSdk.getExecutor().execute(AppEventTask(
                                    applicationId,
                                    1
                                ))
                        }
                    } catch (e: Throwable) {
                        ErrorGuard
                            .handleThrowable(flag,
                                e)
                    }
                }
            }
        } catch (t: Throwable) {
            // The outer catch reports any throwable that escaped the inner guards against the flag
            // class.
            ErrorGuard
                .handleThrowable(FacebookSdkFlag::class.java,
                    t)
        }
    }

    /**
     * Passes the transaction captured in second, the scope and the listener to a static helper.
     */
    override fun run(scope: Scope) {
        (SentryGestureListener.a(second as ITransaction, scope, first as SentryGestureListener))
    }

    /**
     * The transaction may be null here and is passed through unchanged with the captured scope.
     */
    override fun accept(transaction: ITransaction?) {
        (SentryGestureListener.b(transaction, second as Scope, first as SentryGestureListener))
    }

    /**
     * The task must not be null, or !! throws. Either way the channel result is answered exactly
     * once: true after the ReviewInfo is stored on the holder, and false otherwise.
     */
    override fun onComplete(task: Task<*>?) {
        val resultOperation =
            first as ReviewFlowHolder
        val successful = task!!.m()
        val result = second as MethodChannel.Result
        if (successful) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow")
            resultOperation.reviewInfo = task.i() as ReviewInfo
            result.success(true)
        } else {
            Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow")
            result.success(false)
        }
    }
}
