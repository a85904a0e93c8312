/*
 * Lets one class implement many callback interfaces, with each call choosing its behaviour from
 * kind and casting payload to the type that behaviour needs. The paths cover reflective and
 * allocator-based object construction, draining image readers, handing completers to camera
 * objects, transactions on the event store's SQLite tables, camera and location activity results,
 * and loading model weights from a downloaded file before fetching each task's rule file. No state
 * exists beyond the two constructor values. Every callback therefore relies on payload having the
 * matching type, and a mismatch shows up as a cast error only when that callback runs.
 */
package app.dispatch

import activityresult.Listener
import com.bravirex.sdk_components.analytics.Analytics
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.TaggedCallback
import capture.CameraResultSuccess
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewClickListener
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.results.SignatureFormResult
import com.telrofen.welcome_sdk.ui.intro.IntroActivity
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormContract
import com.bravirex.sdk_components.common.models.clean.Country
import com.bravirex.sdk_components.common.models.clean.MediaVerificationError
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentCameraFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentPreviewFragment
import com.bravirex.sdk_components.feature.location.fragment.VerifyLocationFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.SmsInputFragment
import com.bravirex.sdk_components.feature.phonevalidation.vm.j_2
import com.bravirex.sdk_components.feature_data.document.domain.model.DocPageStep
import app.dispatch2.CallbackFuture
import functional.SingleConsumer
import core.StringUtil
import core.TransportKey
import download.AsyncCallback
import download.FileDownloadTask
import encoding.Encodings
import errors.ErrorDataFactory
import eventstore.EventStore
import app.analytics.document.AnalyticsEvent
import documentanalytics.DocumentAnalyticsFactory as EventFactory
import futures.FutureChaining
import futures.ResultConsumer
import guard.GuardedWork
import app.tasks.CapturedImage
import imaging.GuardedImageReader
import app.tasks.ImageEvent
import app.tasks.ImageEventListener
import imaging.MetadataReader
import imaging.ProcessingReader
import imaging.TransformInfo
import imaging.TransformInfoListener
import metrics.ClientMetrics
import metricsbuilder.MetricsBuilder
import model.Model
import model.ModelStore
import model.ModelTask
import model.Tensor
import org.json.JSONArray
import org.json.JSONObject
import app.passcode.PassCodeChangeListener
import processing.YuvToJpegProcessor
import queries.TaggedQuery
import reflect.GsonReflection
import safety.CrashGuard
import app.uploadstate.UploadItemState
import support.Logger
import surfaces.DeferredSurface
import surfaces.ImageAvailableListener
import surfaces.ImageReaderHandle
import surfaces.MultiFunction
import tasks.TaskRunnable
import motion.ViewUtils
import upload.MetricsUploader
import upload.PendingEventsUploader
import utils.AppUtils
import viewfinder.TextureViewImpl
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays

/**
 * Dispatches each callback to the behaviour selected by [kind], applied to [payload].
 */
class TaggedDispatcher(val kind: Int, val payload: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, ImageEventListener, ImageAvailableListener, GuardedWork, ResultConsumer,
    TransformInfoListener, Listener, SingleConsumer, CheckboxRecyclerViewClickListener,
    PassCodeChangeListener, AsyncCallback, ObjectConstructor<Any?> {

    /**
     * Creates an instance for the JSON deserializer. Kind 28 calls the no-argument constructor
     * held in payload, and any other kind allocates the Class in payload without running any
     * constructor.
     */
    override fun construct(): Any? {
        val p = payload
        return when (kind) {
            28 -> {
                val constructor = p as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + GsonReflection.describeConstructor(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The target's own exception, not the reflection wrapper, becomes the cause,
                    // so the constructor's real failure shows in the trace.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + GsonReflection.describeConstructor(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                // Allocation bypasses constructors and field initialisers, so every field holds
                // its default value until deserialization fills it in.
                val clazz = p as Class<*>
                try {
                    UnsafeAllocator.INSTANCE.newInstance(clazz)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of $clazz. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Reacts to a new frame in an image reader. Payload is a completer for kind 4, a metadata
     * reader for kind 5, and a guarded reader for every other kind.
     */
    override fun onImageAvailable(reader: ImageReaderHandle) {
        val p = payload
        when (kind) {
            4 -> {
                val completer = p as CallbackToFutureAdapter.Completer<Any?>
                try {
                    val imageProxy: AutoCloseable? = reader.acquireLatestImage()
                    if (imageProxy != null) {
                        // When the future is already done, set returns false and the image is
                        // closed here, so its buffer is not left held.
                        if (!completer.set(imageProxy)) imageProxy.close()
                    } else {
                        // A missing image and a reader failure both complete the future
                        // exceptionally, so the waiter gets an outcome instead of staying pending.
                        completer.setException(IllegalStateException("Unable to acquire image"))
                    }
                } catch (e: IllegalStateException) {
                    completer.setException(e)
                }
            }
            5 -> {
                val metadataReader = p as MetadataReader
                // Draining happens under the reader's lock and is skipped entirely once the reader
                // is marked closed.
                synchronized(metadataReader.lock) {
                    if (!metadataReader.closed) {
                        var count = 0
                        var image: CapturedImage?
                        do {
                            image = try {
                                reader.acquireNextImage()
                            } catch (e: IllegalStateException) {
                                if (Logger.isLoggable(3, "MetadataImageReader")) {
                                    Log.d("MetadataImageReader", "Failed to acquire next image.", e)
                                }
                                null
                            }
                            if (image == null) continue
                            count++
                            metadataReader.pendingImages.put(image.getInfo().getTimestamp(), image)
                            metadataReader.matchImages()
                        } while (image != null && count < reader.getMaxImages())
                    }
                }
            }
            else -> {
                // The whole handling runs under the guarded reader's lock.
                val guardedReader = p as GuardedImageReader
                synchronized(guardedReader.lock) {
                    guardedReader.handleImageAvailable(reader)
                }
            }
        }
    }

    /**
     * Forwards the event unchanged to the listener held in payload.
     */
    override fun onImageEvent(event: ImageEvent) {
        (payload as ImageEventListener).onImageEvent(event)
    }

    override fun onTransformInfo(info: TransformInfo) {
        (payload as androidx.camera.video.e_2).p = info
    }

    /**
     * Every entry hides a view of the fragment's binding; 4 is View.INVISIBLE, which keeps its
     * layout space. Only a valid code also hides the keyboard and passes the code, the string from
     * X and the optional country from Y to the object held in Z.
     */
    override fun onCodeEntered(code: String, valid: Boolean) {
        val fragment = payload as SmsInputFragment
        val binding = fragment.j()
        binding.d.setVisibility(4)
        if (valid) {
            ViewUtils.hideKeyboard(fragment.j().c)
            val viewModel = fragment.Z.value as j_2
            val phoneDigits = fragment.X.value as String
            viewModel.d(code, phoneDigits, fragment.Y.value as Country?)
        }
    }

    /**
     * Runs one unit of database work on the event store. Kind 11 builds client metrics from the
     * dropped-event counts, 12 deletes expired events, 13 clears the dropped counts and stamps the
     * last metrics upload time, and any other kind schedules an upload for each transport key a
     * query returns.
     */
    override fun execute(): Any? {
        val p = payload
        when (kind) {
            11 -> {
                val store = p as EventStore
                // The builder starts with no time window, no global metrics and an empty
                // namespace. The row mapper receives the store, the count map and this builder,
                // and it returns the metrics.
                val metricsBuilder = MetricsBuilder(2, false)
                metricsBuilder.timeWindow = null
                metricsBuilder.sourceMetrics = ArrayList<Any?>()
                metricsBuilder.globalMetrics = null
                metricsBuilder.namespace = ""
                val droppedCounts = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDatabase()
                // The read runs in a transaction. setTransactionSuccessful is reached only if the
                // mapping returns normally, and endTransaction in finally then commits, or rolls
                // back when it was never reached.
                database.beginTransaction()
                val metrics = try {
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiFunction(store, droppedCounts, metricsBuilder, 4)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            12 -> {
                val store = p as EventStore
                // Events stamped before now minus the maximum age are expired. With the clock at
                // 1,000,000 ms and a maximum age of 600,000 ms, every event stamped before 400,000
                // is counted and deleted.
                val cutoff = store.clock.getTime() - store.config.maxAgeMs
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    // The per-transport counts are recorded as dropped for being too old before
                    // the delete and inside the same transaction, so the drop records and the
                    // deletion commit or roll back together.
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // The delete uses the same cutoff argument as the count query, and its row
                    // count becomes this work's result.
                    val count = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    count
                } finally {
                    database.endTransaction()
                }
                return deleted
            }
            13 -> {
                // The event store here is reached through the uploader that payload holds, not
                // held by payload directly.
                val store = (p as MetricsUploader).metricsStore as EventStore
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction, so neither change is kept without the other.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                // Each transport key returned by the query is passed to the scheduler along with 1
                // and false.
                val uploader = p as PendingEventsUploader
                for (transportKey in (uploader.eventStore as EventStore).inTransaction(TaggedQuery(15)) as Iterable<TransportKey>) {
                    uploader.scheduler.schedule(transportKey, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Hands a future's completer to the payload and returns a debug tag naming the operation. Most
     * kinds store the completer on the payload object; kind 9 passes it to a background task, kind
     * 10 links the payload future to it, and all remaining kinds give it to a texture view as its
     * next-frame completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val p = payload
        return when (kind) {
            0 -> {
                val waiter = p as RepeatingRequestWaiter
                waiter.startCompleter = completer
                "WaitForRepeatingRequestStart[$waiter]"
            }
            6 -> {
                val processingReader = p as ProcessingReader
                synchronized(processingReader.lock) {
                    processingReader.closeCompleter = completer
                    "ProcessingImageReader-close"
                }
            }
            8 -> {
                // The termination completer is stored under the surface's own lock.
                val surface = p as DeferredSurface
                synchronized(surface.lock) {
                    surface.terminationCompleter = completer
                }
                "DeferrableSurface-termination($surface)"
            }
            9 -> {
                val debugMeta = p as io.sentry.internal.debugmeta.c_2
                AppUtils.backgroundExecutor().execute(TaskRunnable(15, debugMeta, completer))
                // The tag carries the uptime in milliseconds at which the fetch was scheduled, so
                // separate fetches on the same object get different tags.
                debugMeta.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
            10 -> {
                val executor = AppUtils.directExecutor()
                // Propagation runs on the direct executor, with the payload future as the source
                // and the completer as the target.
                val future = p as CallbackFuture
                FutureChaining.propagate(false, future, completer, executor)
                "nonCancellationPropagating[$future]"
            }
            15 -> {
                val yuvToJpegProcessor = p as YuvToJpegProcessor
                synchronized(yuvToJpegProcessor.lock) {
                    yuvToJpegProcessor.closeCompleter = completer
                    "YuvToJpegProcessor-close"
                }
            }
            else -> {
                (p as TextureViewImpl).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Ignores both kind and its input, and returns the future held in the payload's j field.
     */
    override fun apply(obj: Any?): CallbackFuture {
        return (payload as androidx.camera.core.b_2).j
    }

    /**
     * Kind 21 passes a map entry, together with the local data source, to that class's static m.
     * Every other kind reports the signature upload result to the form view.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            21 -> LocalDataSource.m(
                payload as LocalDataSource,
                obj as Map.Entry<*, *>?
            )
            else -> (payload as SignatureFormContract.View)
                .onUploadFinished(obj as SignatureFormResult?)
        }
    }

    /**
     * Runs once the weight file is ready. It parses the file into named tensors, renames keys
     * through the model's weight key map, builds a model, then for each task in payload either
     * downloads the missing rule file or hands the file straight to that task's callback. A parse
     * failure or a rejected model leaves model null, and then no task is processed.
     */
    override fun onFileReady(file: File) {
        val tasks = payload as ArrayList<ModelTask>
        // The file holds a little-endian header length, a JSON header of tensor shapes, then the float data.
        val tensors: HashMap<String, Tensor>? = run parse@{
            // Parsing is skipped, with a null result, when the crash guard has disabled the model
            // store.
            if (!CrashGuard.isDisabled(ModelStore::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than 4 bytes, or shorter than the header length plus 4, falls
                    // through to a null result.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.getInt()
                        var offset = headerLength + 4
                        if (available >= offset) {
                            val json = String(bytes, 4, headerLength, Encodings.DEFAULT)
                            val shapes = JSONObject(json)
                            val names: JSONArray = shapes.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (i in 0 until length) {
                                keys[i] = names.getString(i)
                            }
                            // Names are sorted because the data of each tensor follows the
                            // previous one in name order, not in JSON order.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val result = HashMap<String, Tensor>()
                            for (key in keys) {
                                if (key != null) {
                                    val shapeArray = shapes.getJSONArray(key)
                                    val rank = shapeArray.length()
                                    val shape = IntArray(rank)
                                    // The element count is the product of the dimensions. Shape
                                    // [2, 3] gives size 6, which is 24 bytes, so offset moves 24
                                    // bytes on to the next tensor. An empty shape array gives size
                                    // 1.
                                    var size = 1
                                    for (j in 0 until rank) {
                                        shape[j] = shapeArray.getInt(j)
                                        size *= shape[j]
                                    }
                                    val byteCount = size * 4
                                    val end = offset + byteCount
                                    // A tensor that runs past the end of the file makes the whole
                                    // parse null rather than returning a partial map.
                                    if (end > available) {
                                        return@parse null
                                    }
                                    val data = ByteBuffer.wrap(bytes, offset, byteCount)
                                    // Floats are decoded little-endian, like the header length,
                                    // and size of them are copied into the tensor's array.
                                    data.order(ByteOrder.LITTLE_ENDIAN)
                                    val tensor = Tensor(shape)
                                    data.asFloatBuffer().get(tensor.data, 0, size)
                                    result[key] = tensor
                                    offset = end
                                }
                            }
                            return@parse result
                        }
                    }
                } catch (e: Exception) {
                    // an unreadable file leaves the model unloaded
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions are reported to the crash guard for the
                    // model store. In both catch branches the parse result is null.
                    CrashGuard.handle(ModelStore::class.java, e)
                }
            }
            null
        }
        val renamed: HashMap<String, Tensor>? = run rename@{
            if (tensors != null) {
                val result = HashMap<String, Tensor>()
                // The key map is read through the crash guard for the model class and is null when
                // that guard is disabled or reading it throws.
                val keyMap: Map<String, String>? = if (!CrashGuard.isDisabled(Model::class.java)) {
                    try {
                        Model.weightKeyMap
                    } catch (e: Throwable) {
                        CrashGuard.handle(Model::class.java, e)
                        null
                    }
                } else {
                    null
                }
                for (entry in tensors.entries) {
                    var key = entry.key
                    // A name found in the map is replaced by its mapped value and other names are
                    // kept. A name mapped to null makes the whole rename null, and when two names
                    // end up equal, one entry overwrites the other.
                    if (keyMap!!.containsKey(entry.key)) {
                        key = keyMap[entry.key] ?: return@rename null
                    }
                    result[key] = entry.value
                }
                return@rename result
            }
            null
        }
        val model: Model? = if (renamed != null) {
            try {
                // A model whose constructor throws on the tensors is treated the same as an
                // unreadable file.
                Model(renamed)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (task in tasks) {
                // The rule file name is built from the task's name, an underscore, its version and
                // _rule, and the file lives in the model directory.
                val fileName = StringUtil.concat(StringBuilder().append(task.name).append('_'), task.version, "_rule")
                val callback = TaggedCallback(12, task, model)
                val ruleFile = File(ModelStore.getModelDir(), fileName)
                val ruleUrl = task.ruleUrl
                // A task with a rule URL and no local file downloads it first, and the same
                // callback receives the file afterwards. A task with no URL, or whose file already
                // exists, gets the callback at once, even if that file is absent.
                if (ruleUrl != null && !ruleFile.exists()) {
                    FileDownloadTask(ruleUrl, ruleFile, callback).execute()
                    continue
                }
                callback.onFileReady(ruleFile)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val p = payload
        when (kind) {
            // Handles the result of taking a document photo with the system camera. Nothing
            // happens when the capture failed, when no temporary URI was recorded, or when the
            // fragment has no context.
            19 -> {
                val ok = result as Boolean
                val fragment = p as DocumentCameraFragment
                if (ok && fragment.getLatestTmpUri() != null) {
                    val ctx: Context? = fragment.getContext()
                    if (ctx != null) {
                        val tmpDirectory = AppUtils.directoryPath(ctx, "temp")
                        val resultOutputDirectory = AppUtils.documentFolder(fragment.v().getId(), false)
                        // Output is prepared from the document folder and the temp directory. Only
                        // a success result moves the capture to a new image path, logs a
                        // native-camera analytics event and opens the preview.
                        val cameraResult = AppUtils.prepareOutput(resultOutputDirectory, tmpDirectory)
                        if (cameraResult is CameraResultSuccess) {
                            val directory = AppUtils.newImagePath(ctx)
                            AppUtils.moveCapture(cameraResult.value, tmpDirectory, directory)
                            Analytics.track(
                                AnalyticsEvent(
                                    UploadItemState(
                                        "nativeCamera",
                                        0
                                    ),
                                    0,
                                    EventFactory.createDocumentInfo(fragment.u())
                                )
                            )
                            // The moved image path fills both path arguments of the page step,
                            // while the page index comes from f0 and the preview flag from g0.
                            fragment.g().g(
                                DocumentPreviewFragment.a(
                                    DocPageStep(
                                        fragment.u(),
                                        (fragment.f0.value as Number).toInt(),
                                        directory,
                                        directory
                                    ),
                                    false,
                                    fragment.g0.value as Boolean
                                )
                            )
                        } else {
                            // Any result other than success opens an error screen for a generic
                            // media verification error.
                            fragment.g().g(
                                BaseErrorFragment.a(
                                    ErrorDataFactory.forMediaError(
                                        MediaVerificationError.OTHER,
                                        fragment.requireContext()
                                    )
                                )
                            )
                        }
                    }
                }
            }
            else -> (p as VerifyLocationFragment).l()
        }
    }

    /**
     * Forwards the clicked view and its position, together with the activity, to the activity's
     * static t.
     */
    override fun onClick(view: View, position: Int) {
        IntroActivity.t(payload as IntroActivity, view, position)
    }
}
