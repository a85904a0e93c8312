/*
 * Implements many callback interfaces in one class whose behaviour comes from the kind value and
 * three untyped slots, first, second and third, filled when it is built. Camera preview callbacks
 * set up capture-result waits, stream release and transform updates; crash-reporting callbacks
 * update sessions, tracers and scopes; the rest forward to handlers in other classes. The event
 * store path starts in enter(), which builds a kind-2 adapter so apply() inserts an event and its
 * payload chunks inside a transaction. A kind-3 adapter later puts those chunks back together in
 * sequence order, and any other kind of apply() summarises dropped events. Each method casts the
 * slots to the types its branch expects, so the kind, the constructor used and the slot order must
 * agree or the cast fails.
 */
package app.tasks2;

import app.async.CallbackExecutor;
import app.async.SchedulingExecutor;
import app.camera.CameraInfoImpl;
import app.camera.CaptureCallbackRelay;
import app.common.FutureCallbackAdapter;
import app.common.MetricsBuilder;
import app.completion.CompletionListener;
import app.consumers.ResultCallback;
import app.encoding.PayloadEncoding;
import app.eventstore.LogEventStore;
import app.eventstore.PersistedEvent;
import app.eventstore.StoreConfig;
import app.eventstore.StoreFunction;
import app.futures.FutureChaining;
import app.futures.ListFuture;
import app.guard.CodeEntryListener;
import app.logging.Logger;
import app.metrics.DroppedEvent;
import app.metrics.DroppedEventSnapshot;
import app.metrics.GlobalStats;
import app.metrics.SourceMetrics;
import app.metrics.StorageStats;
import app.metrics.UploadWindow;
import app.preview.AlternatePreviewImplementation;
import app.preview.CaptureResultCallback;
import app.preview.PreviewImplementation;
import app.priority.PriorityConverter;
import app.review.ReviewRequester;
import app.scheduling.EventScheduler;
import app.session.SessionHandler;
import app.support.Helpers;
import app.tasks.ImageEventListener;
import app.tasks.OutputProvider;
import app.tasks.SizeHolder;
import app.tasks.TaskRunnable;
import app.transport.EncodedPayload;
import app.transport.EventRecord;
import app.transport.PendingEvent;
import app.util.AppUtils;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.util.Size;

import androidx.camera.core.CameraInfo;
import androidx.camera.view.PreviewView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.listeners.FaceMatchListener;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.ui.results.common.PageIconProvider;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.IHub;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.ITransaction;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.Scope;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.TransactionFinishedCallback;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.ANRWatchDog;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.ActivityLifecycleIntegration;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.AnrIntegration;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.ApplicationNotResponding;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.SentryAndroidOptions;
import com.bravirex.sdk_components.crash_reporter.sentry.io.sentry.android.core.gestures.SentryGestureListener;

import io.flutter.plugin.common.MethodChannel;
import io.sentry.C1;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.Session$State;
import io.sentry.b2_2;
import io.sentry.c2_2;
import io.sentry.d2_2;
import io.sentry.f1_2;
import io.sentry.f2_2;
import io.sentry.flutter.SentryFlutterPlugin;
import io.sentry.g1_2;
import io.sentry.i1_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchAdapter
        implements androidx.concurrent.futures.k_2,
                CodeEntryListener,
                StoreFunction,
                ImageEventListener,
                functional.SingleConsumer,
                ResultCallback,
                Scope.IWithTransaction,
                TransactionFinishedCallback,
                ANRWatchDog.ANRListener,
                CompletionListener,
                f1_2,
                f2_2,
                g1_2,
                i1_2 {
    // Selects which of the callbacks this instance performs.
    public final int kind;
    /**
     * Untyped slots whose meaning depends on kind; every method casts them to the types its branch
     * expects, so a slot filled for one kind and read under another fails with ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Takes second before first, so callers pass the slots in the order second, first, third; kind
     * is stored as given and picks the branch taken in o, apply and both accept methods.
     */
    public DispatchAdapter(final Object second, final Object first, final Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Fixes kind 3 for apply: decoded events are appended to the events list, each paired with the
     * same pendingEvent, and the store supplies the database for reading payload chunks.
     */
    public DispatchAdapter(final LogEventStore store, final ArrayList events, final PendingEvent pendingEvent) {
        this.kind = 3;
        this.first = store;
        this.second = events;
        this.third = pendingEvent;
    }

    /**
     * Fixes kind 5, which reaches the default branch of o: the capture callback made there is
     * added to list and registered through cameraInfo.
     */
    public DispatchAdapter(final androidx.camera.view.a_2 streamObserver, final CameraInfo cameraInfo, final ArrayList list) {
        this.kind = 5;
        this.first = streamObserver;
        this.third = cameraInfo;
        this.second = list;
    }

    /**
     * Kind 0 ties a combined list future to the completer; any other kind registers a
     * capture-result callback. Each branch returns a fixed string naming its operation.
     */
    @Override
    public Object o(final androidx.concurrent.futures.j_2 completer) {
        Object value;

        switch (this.kind) {
            case 0 -> {
                // All futures in second are combined into one, and both the scheduled task and the
                // completion callback below refer to that combined future and the same completer.
                final ListFuture listFuture = FutureChaining.combine((ArrayList) this.second);
                // The DispatchTask runs on the scheduling executor in first 5000 ms after this
                // call and receives the executor in third, the combined future and the completer.
                ScheduledFuture schedule = ((SchedulingExecutor) this.first).schedule(new DispatchTask((androidx.camera.core.impl.utils.executor.b_2) this.third, listFuture, completer, 0), 5000L, TimeUnit.MILLISECONDS);
                completer.a(new TaskRunnable(9, listFuture), ((androidx.camera.core.impl.utils.executor.b_2) this.third));
                // When the combined future finishes, the callback adapter runs on the executor in
                // third and is given both the completer and the scheduled 5000 ms task.
                FutureChaining.addCallback(listFuture, new FutureCallbackAdapter(4, completer, schedule), ((androidx.camera.core.impl.utils.executor.b_2) this.third));
                value = "surfaceList";
            }
            default -> {
                final androidx.camera.view.a_2 streamObserver = (androidx.camera.view.a_2) this.first;
                final CameraInfo cameraInfo = (CameraInfo) this.third;
                final ArrayList list = (ArrayList) this.second;
                // getClass() throws NullPointerException here if the observer slot is null, before
                // any callback is created or registered.
                streamObserver.getClass();
                final CaptureResultCallback callback = new CaptureResultCallback(completer, cameraInfo);
                // The callback is put in the caller's list before registration, so the list holds
                // it whether it is queued or handed to a relay.
                list.add(callback);
                final CameraInfoImpl cameraInfoImpl = (CameraInfoImpl) cameraInfo;
                final CallbackExecutor executor = AppUtils.callbackExecutor();
                final Object lock = cameraInfoImpl.lock;
                // The relay check and the queueing below happen under cameraInfoImpl.lock, so for
                // other code that takes this lock the check and the add are one step.
                synchronized (lock) {
                    final CaptureCallbackRelay relay = cameraInfoImpl.callbackRelay;
                    if (relay == null) {
                        // No relay yet: keep the callback until one is attached.
                        if (cameraInfoImpl.pendingCallbacks == null) {
                            // The pending list is created on the first callback queued while no
                            // relay exists.
                            cameraInfoImpl.pendingCallbacks = new ArrayList();
                        }
                        cameraInfoImpl.pendingCallbacks.add(new Pair(callback, executor));
                    } else {
                        // With a relay present, a DispatchTask of type 28 is posted on the relay's
                        // own executor, carrying the relay, the callback executor and the
                        // callback.
                        relay.executor.execute(new DispatchTask(relay, executor, callback, 28));
                    }
                    value = "waitForCaptureResult";
                }
            }
        }
        return value;
    }

    /**
     * Clears the shared stream reference held by the preview if it still points at the observer in
     * first, cancels the observer's pending future and hands the observer to the object in third.
     */
    public void releaseStream() {
        final AtomicReference streamReference = ((androidx.camera.view.c_2) this.second).a.P;
        androidx.camera.view.a_2 streamObserver;
        while (true) {
            streamObserver = (androidx.camera.view.a_2) this.first;
            // The swap succeeds only while the reference still points at this observer; only the
            // call that wins it moves the observer to IDLE.
            if (streamReference.compareAndSet(streamObserver, null)) {
                streamObserver.b(PreviewView.StreamState.IDLE);
                break;
            }
            // compareAndSet compares by identity, so a failed swap while get() still returns this
            // observer leads to another try; any other value means a different observer holds the
            // slot and it is left alone.
            if (streamReference.get() == streamObserver) {
                continue;
            }
            break;
        }
        // The pending future is cancelled without interrupting and cleared whether or not the swap
        // succeeded, so a second call finds it null and skips this step.
        final Future e = streamObserver.e;
        if (e != null) {
            e.cancel(false);
            streamObserver.e = null;
        }
        ((androidx.camera.camera2.internal.h_2) this.third).I.d(streamObserver);
    }

    @Override
    public void onOutputUpdated(final OutputProvider info) {
        final androidx.camera.view.c_2 previewCallback = (androidx.camera.view.c_2) this.second;

        previewCallback.getClass();
        Helpers.logDebug("PreviewView", "Preview transformation info updated. " + (Object) info);
        // Stored as transform.e; true only when Z.a() on the camera object in first returns 0.
        final boolean matchesZero = ((androidx.camera.camera2.internal.h_2) this.first).Z.a() == 0;
        final PreviewView previewView = previewCallback.a;
        final androidx.camera.view.b_2 transform = previewView.c;
        final Size size = ((SizeHolder) this.third).size;
        Helpers.logDebug("PreviewTransform", "Transformation info set: " + (Object) info + " " + size + " " + matchesZero);
        transform.b = info.bounds;
        transform.c = info.rotation;
        final int targetRotation = info.targetRotation;
        transform.d = targetRotation;
        transform.a = size;
        transform.e = matchesZero;
        // B is true when targetRotation is -1 or when the current implementation is an
        // AlternatePreviewImplementation, and false for a set rotation with any other or no
        // implementation; e.g. targetRotation 90 with a null implementation gives false.
        if (targetRotation != -1) {
            final PreviewImplementation implementation = previewView.b;
            if (implementation == null || !(implementation instanceof AlternatePreviewImplementation)) {
                previewView.B = false;
            } else {
                previewView.B = true;
            }
        } else {
            previewView.B = true;
        }
        previewView.b();
        previewView.a();
    }

    @Override
    public void execute(final ITransaction transaction) {
        ActivityLifecycleIntegration.a((ActivityLifecycleIntegration)this.second, (WeakReference)this.first, (String)this.third, transaction);
    }

    @Override
    public void a(final c2_2 session) {
        boolean hasError = false;
        final SessionHandler handler = (SessionHandler)this.second;
        if (session != null) {
            handler.getClass();
            final C1 event = (C1)this.first;
            // A non-null d() on the event marks the session Crashed; otherwise the state starts as
            // null.
            final boolean crashed = event.d() != null;
            String abnormalMechanism = null;
            Session$State state;
            if (crashed) {
                state = Session$State.Crashed;
            }
            else {
                state = null;
            }
            // hasError is set for a crashed event or when event.e() is true, and nothing later
            // clears it.
            if (Session$State.Crashed == state || event.e()) {
                hasError = true;
            }
            final io.sentry.protocol.m request = event.B;
            ConcurrentHashMap headers;
            String userAgent;
            // The user agent comes only from a request header map containing the key user-agent; a
            // missing request, map or key leaves it null.
            if (request != null && (headers = request.P) != null && headers.containsKey("user-agent")) {
                userAgent = (String)event.B.P.get("user-agent");
            }
            else {
                userAgent = null;
            }
            final Object hint = Helpers.getHint((io.sentry.F_2)this.third);
            // A hint of the hints.a_2 type overrides the state with Abnormal and supplies the
            // mechanism string, even when the event already counted as Crashed; hasError keeps its
            // earlier value.
            if (hint instanceof io.sentry.hints.a_2) {
                abnormalMechanism = ((io.sentry.hints.a_2)hint).d();
                state = Session$State.Abnormal;
            }
            // session.b is called only when session.c returns true and the session's X field is
            // not Ok after that call.
            if (session.c(state, userAgent, hasError, abnormalMechanism) && session.X != Session$State.Ok) {
                session.b(com.opentok.android.S_2.l());
            }
        }
        else {
            ((SentryOptions)handler.options).getLogger().d(SentryLevel.INFO, "Session is null on scope.withSession");
        }
    }

    @Override
    public void b(final d2_2 d2_2) {
        final b2_2 tracer = (b2_2)this.second;
        final f2_2 finishedCallback = (f2_2)this.first;
        if (finishedCallback != null) {
            tracer.getClass();
            finishedCallback.b(d2_2);
        }
        final io.sentry.android.core.i_2 activityFrames = tracer.r.i;
        if (activityFrames != null) {
            final io.sentry.android.core.ActivityLifecycleIntegration integration = (io.sentry.android.core.ActivityLifecycleIntegration)activityFrames.a;
            integration.getClass();
            // The activity is held through a weak reference; once it has been collected, only a
            // warning naming the stored activity string is logged, and only when options are set.
            final Activity activity = (Activity)((WeakReference)activityFrames.b).get();
            if (activity != null) {
                integration.h0.e(activity, tracer.a);
            }
            else {
                final SentryOptions options = integration.B;
                if (options != null) {
                    options.getLogger().d(SentryLevel.WARNING, "Unable to track activity frames as the Activity %s has been destroyed.", new Object[] { (String)activityFrames.c });
                }
            }
        }
        // When the tracer has a collector, the list from collector.f(tracer) is stored in the
        // AtomicReference in third, replacing any earlier value.
        final io.sentry.n_2 collector = tracer.q;
        if (collector != null) {
            AtomicReference third = (AtomicReference)this.third;
            final List list = collector.f(tracer);
            third.set(list);
        }
    }

    @Override
    public void f(final io.sentry.S_2 scope) {
        final MethodChannel.Result result = (MethodChannel.Result)this.third;
        SentryFlutterPlugin.c((String)this.second, this.first, result, scope);
    }

    @Override
    public void c(final io.sentry.d0_2 current) {
        final io.sentry.android.core.internal.gestures.e_2 gestureListener = (io.sentry.android.core.internal.gestures.e_2)this.second;
        final io.sentry.d0_2 transaction = (io.sentry.d0_2)this.third;
        if (current == null) {
            gestureListener.getClass();
            ((io.sentry.S_2)this.first).x(transaction);
        }
        else {
            gestureListener.c.getLogger().d(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", new Object[] { transaction.getName() });
        }
    }

    @Override
    public Object apply(final Object o) {
        switch (this.kind) {
            default: {
                // Each cursor row gives a source name, a reason code and a count; rows are added
                // to the map in first, so entries already in it on entry are kept and extended.
                final Cursor cursor = (Cursor)o;
                final LogEventStore store = (LogEventStore)this.second;
                store.getClass();
                final HashMap<String, List<DroppedEvent>> hashMap = (HashMap<String, List<DroppedEvent>>)this.first;
                while (cursor.moveToNext()) {
                    final String source = cursor.getString(0);
                    final int reasonCode = cursor.getInt(1);
                    LogEventDropped$Reason logEventDropped$Reason;
                    // Codes 1 to 6 map to specific reasons; 0 maps to REASON_UNKNOWN silently,
                    // while any other code, such as 7 or -1, also becomes REASON_UNKNOWN but is
                    // logged first.
                    if (reasonCode != 0) {
                        if (reasonCode != 1) {
                            if (reasonCode != 2) {
                                if (reasonCode != 3) {
                                    if (reasonCode != 4) {
                                        if (reasonCode != 5) {
                                            if (reasonCode != 6) {
                                                logEventDropped$Reason = LogEventDropped$Reason.REASON_UNKNOWN;
                                                Logger.log("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                                            }
                                            else {
                                                logEventDropped$Reason = LogEventDropped$Reason.SERVER_ERROR;
                                            }
                                        }
                                        else {
                                            logEventDropped$Reason = LogEventDropped$Reason.INVALID_PAYLOD;
                                        }
                                    }
                                    else {
                                        logEventDropped$Reason = LogEventDropped$Reason.MAX_RETRIES_REACHED;
                                    }
                                }
                                else {
                                    logEventDropped$Reason = LogEventDropped$Reason.PAYLOAD_TOO_BIG;
                                }
                            }
                            else {
                                logEventDropped$Reason = LogEventDropped$Reason.CACHE_FULL;
                            }
                        }
                        else {
                            logEventDropped$Reason = LogEventDropped$Reason.MESSAGE_TOO_OLD;
                        }
                    }
                    else {
                        logEventDropped$Reason = LogEventDropped$Reason.REASON_UNKNOWN;
                    }
                    final long count = cursor.getLong(2);
                    // Rows with the same source share one list, so two rows for one source with
                    // reasons CACHE_FULL and SERVER_ERROR give one entry holding two DroppedEvent
                    // values.
                    if (!hashMap.containsKey(source)) hashMap.put(source, new ArrayList<DroppedEvent>());
                    ((List<DroppedEvent>)hashMap.get(source)).add(new DroppedEvent(count, logEventDropped$Reason));
                }
                final MetricsBuilder builder = (MetricsBuilder)this.third;
                // One SourceMetrics per source is appended to the builder's list in HashMap
                // iteration order, which is unspecified; each wraps its list as unmodifiable.
                final Iterator<Map.Entry<String, List<DroppedEvent>>> iterator = hashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<String, List<DroppedEvent>> entry = iterator.next();
                    final int defaultValue = SourceMetrics.DEFAULT;
                    new ArrayList<>();
                    final String s = entry.getKey();
                    ((ArrayList) builder.sourceMetrics).add(new SourceMetrics(s, Collections.unmodifiableList((List)entry.getValue())));
                }
                // The current time is read before the transaction and paired with the stored last
                // upload time to form the upload window.
                final long now = store.clock.getTime();
                final SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                UploadWindow uploadWindow;
                try {
                    // Reads only the first row of the global state table; the transaction is
                    // marked successful only after the cursor has been read and closed, and
                    // endTransaction runs even if reading throws.
                    final Cursor cursor1 = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        cursor1.moveToNext();
                        uploadWindow = new UploadWindow(cursor1.getLong(0), now);
                    }
                    finally {
                        cursor1.close();
                    }
                    database.setTransactionSuccessful();
                }
                finally {
                    database.endTransaction();
                }
                builder.window = uploadWindow;
                // Database size is page_count times page_size; e.g. 100 pages of 4096 bytes give
                // 409600 bytes, reported together with StoreConfig.DEFAULT.maxSizeBytes.
                final long simpleQueryForLong = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long simpleQueryForLong2 = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final long maxSizeBytes = StoreConfig.DEFAULT.maxSizeBytes;
                final StorageStats lastValue = new StorageStats(simpleQueryForLong2 * simpleQueryForLong, maxSizeBytes);
                builder.globalStats = new GlobalStats(lastValue);
                builder.appName = (String) store.nameSupplier.get();
                // The snapshot gets an unmodifiable view of the builder's source list, the window,
                // the global stats and the app name from the store's name supplier.
                return new DroppedEventSnapshot((UploadWindow)builder.window,
                        Collections.unmodifiableList((ArrayList)builder.sourceMetrics),
                        (GlobalStats)builder.globalStats,
                        (String)builder.appName);
            }
            // Decodes each events row by column index into a PersistedEvent appended to the list
            // in second; it returns null because that list is the output.
            case 3: {
                final Cursor cursor2 = (Cursor)o;
                final LogEventStore store = (LogEventStore)this.first;
                store.getClass();
                while (cursor2.moveToNext()) {
                    final long eventId = cursor2.getLong(0);
                    final boolean inline = cursor2.getInt(7) != 0;
                    final com.google.crypto.tink.internal.o_2 builder = new com.google.crypto.tink.internal.o_2();
                    builder.f = new HashMap<String, String>();
                    final String transportName = cursor2.getString(1);
                    // A null transport name stops the whole read with NullPointerException,
                    // leaving events decoded so far in the list.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.a = transportName;
                    builder.d = cursor2.getLong(2);
                    builder.e = cursor2.getLong(3);
                    if (inline) {
                        final String encodingName = cursor2.getString(4);
                        // A null encoding column falls back to LogEventStore.DEFAULT_ENCODING here
                        // and in the chunked branch.
                        final PayloadEncoding encoding = encodingName == null ? LogEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                        final byte[] blob = cursor2.getBlob(5);
                        builder.c = new EncodedPayload(encoding, blob);
                    }
                    else {
                        final String encodingName = cursor2.getString(4);
                        final PayloadEncoding encoding;
                        if (encodingName == null) {
                            encoding = LogEventStore.DEFAULT_ENCODING;
                        }
                        else {
                            encoding = new PayloadEncoding(encodingName);
                        }
                        // Payloads that were too large are stored in ordered chunks.
                        final Cursor query = store.getDatabase().query("event_payloads", new String[] { "bytes" }, "event_id = ?", new String[] { String.valueOf(eventId) }, (String)null, (String)null, "sequence_num");
                        final byte[] array;
                        try {
                            final ArrayList<byte[]> list = new ArrayList<byte[]>();
                            int n = 0;
                            while (query.moveToNext()) {
                                final byte[] blob = query.getBlob(0);
                                list.add(blob);
                                n += blob.length;
                            }
                            // The total length is summed first so the array is allocated once;
                            // e.g. chunks of 80, 80 and 40 bytes fill a 200-byte array at offsets
                            // 0, 80 and 160, and no chunk rows give a zero-length array.
                            array = new byte[n];
                            int n2 = 0;
                            for (int j = 0; j < list.size(); ++j) {
                                final byte[] array2 = list.get(j);
                                System.arraycopy(array2, 0, array, n2, array2.length);
                                n2 += array2.length;
                            }
                        }
                        finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            query.close();
                        }
                        builder.c = new EncodedPayload(encoding, array);
                    }
                    // Column 6 is copied only when it is not NULL, so builder.b keeps its default
                    // otherwise.
                    if (!cursor2.isNull(6)) {
                        builder.b = cursor2.getInt(6);
                    }
                    final EventRecord event = builder.e();
                    final PendingEvent pendingEvent = (PendingEvent)this.third;
                    ((ArrayList)this.second).add(new PersistedEvent(eventId, pendingEvent, event));
                }
                return null;
            }
            // Inserts one event under the SQLiteDatabase passed in after a size check, and returns
            // its row id, or -1 when the store is full.
            case 2: {
                final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
                final LogEventStore store = (LogEventStore)this.second;
                final long simpleQueryForLong2 = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                final long simpleQueryForLong3 = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                final long n4 = store.config.maxSizeBytes;
                final EventRecord event = (EventRecord)this.first;
                final String transportName = event.transportName;
                // A store whose page_count times page_size has reached this store's maxSizeBytes
                // rejects the event: one CACHE_FULL drop is recorded for its transport name and
                // nothing is inserted.
                if (simpleQueryForLong2 * simpleQueryForLong3 >= n4) {
                    store.recordDroppedEvents(1L, LogEventDropped$Reason.CACHE_FULL, transportName);
                    return -1L;
                }
                final PendingEvent pendingEvent = (PendingEvent)this.third;
                // An existing transport context row is reused; otherwise one is inserted with
                // next_request_ms 0 and, when extras are present, the extras as Base64 with flag
                // 0.
                final Long contextId = LogEventStore.getTransportContextId(sqLiteDatabase, pendingEvent);
                long longValue;
                if (contextId != null) {
                    longValue = contextId;
                }
                else {
                    final ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", pendingEvent.backendName);
                    contentValues.put("priority", PriorityConverter.toValue(pendingEvent.priority));
                    contentValues.put("next_request_ms", 0);
                    if (pendingEvent.extras != null) {
                        contentValues.put("extras", Base64.encodeToString(pendingEvent.extras, 0));
                    }
                    longValue = sqLiteDatabase.insert("transport_contexts", (String)null, contentValues);
                }
                final EncodedPayload payload = event.payload;
                final byte[] bytes = payload.bytes;
                final int maxBlobBytes = store.config.maxBlobBytes;
                // Payloads up to maxBlobBytes bytes stay in the events row; longer ones leave an
                // empty payload there, set inline to false and are split into event_payloads rows.
                final boolean isInline = bytes.length <= maxBlobBytes;
                final ContentValues contentValues2 = new ContentValues();
                contentValues2.put("context_id", longValue);
                contentValues2.put("transport_name", transportName);
                contentValues2.put("timestamp_ms", event.timestampMs);
                contentValues2.put("uptime_ms", event.uptimeMs);
                contentValues2.put("payload_encoding", payload.encoding.name);
                contentValues2.put("code", event.code);
                contentValues2.put("num_attempts", 0);
                contentValues2.put("inline", isInline);
                final byte[] payloadBytes = bytes;
                byte[] array3;
                if (isInline) {
                    array3 = payloadBytes;
                }
                else {
                    array3 = new byte[0];
                }
                contentValues2.put("payload", array3);
                final long insert = sqLiteDatabase.insert("events", (String)null, contentValues2);
                if (!isInline) {
                    // With maxBlobBytes 80 and a 200-byte payload, ceil(2.5) gives 3 chunks,
                    // [0,80), [80,160) and [160,200), stored with sequence_num 1, 2 and 3;
                    // Math.min trims the last one.
                    for (int chunkCount = (int)Math.ceil(payloadBytes.length / (double)maxBlobBytes), k = 1; k <= chunkCount; ++k) {
                        final byte[] copyOfRange = Arrays.copyOfRange(payloadBytes, (k - 1) * maxBlobBytes, Math.min(k * maxBlobBytes, payloadBytes.length));
                        final ContentValues contentValues3 = new ContentValues();
                        contentValues3.put("event_id", insert);
                        contentValues3.put("sequence_num", k);
                        contentValues3.put("bytes", copyOfRange);
                        sqLiteDatabase.insert("event_payloads", (String)null, contentValues3);
                    }
                }
                // Each metadata entry becomes its own event_metadata row pointing at the new
                // events row id.
                for (final Map.Entry<String, String> entry3 : Collections.unmodifiableMap((Map<? extends String, ? extends String>)event.metadata).entrySet()) {
                    final ContentValues contentValues4 = new ContentValues();
                    contentValues4.put("event_id", insert);
                    contentValues4.put("name", (String)entry3.getKey());
                    contentValues4.put("value", (String)entry3.getValue());
                    sqLiteDatabase.insert("event_metadata", (String)null, contentValues4);
                }
                // Returns the events row id that the chunk and metadata rows above reference.
                return insert;
            }
        }
    }

    @Override
    public void onAppNotResponding(final ApplicationNotResponding applicationNotResponding) {
        AnrIntegration.a((AnrIntegration)this.second, (IHub)this.first, (SentryAndroidOptions)this.third, applicationNotResponding);
    }

    @Override
    public Object enter() {
        final EventScheduler scheduler = (EventScheduler)this.second;
        final LogEventStore store = (LogEventStore)scheduler.eventStore;
        store.getClass();
        final PendingEvent pendingEvent = (PendingEvent)this.first;
        final EventRecord event = (EventRecord)this.third;
        final String s = "TRuntime.".concat("SQLiteEventStore");
        // The debug line is built only when the tag TRuntime.SQLiteEventStore is loggable at level
        // 3, which is Log.DEBUG.
        if (Log.isLoggable(s, 3)) {
            Log.d(s, "Storing event with priority=" + (Object)pendingEvent.priority + ", name=" + event.transportName + " for destination " + pendingEvent.backendName);
        }
        // Passed as store, event, pendingEvent, which the second-before-first constructor places
        // in second, first and third, the layout case 2 of apply reads.
        final Object e = store.inTransaction(new DispatchAdapter(store, event, pendingEvent, 2));
        // Unboxing the transaction result throws NullPointerException if the transaction returns
        // null.
        final long longValue = (Long)e;
        // Work is scheduled after the insert whether it returned a row id or -1, passing 1 and
        // false.
        scheduler.workScheduler.schedule(pendingEvent, 1, false);
        return null;
    }

    @Override
    public void accept(ITransaction transaction) {
        switch (this.kind) {
            case 12: {
                final ITransaction previous = (ITransaction) this.third;
                ActivityLifecycleIntegration.c((ActivityLifecycleIntegration) this.second, (Scope) this.first, previous, transaction);
                break;
            }
            default: {
                final ITransaction previous = (ITransaction) this.third;
                SentryGestureListener.c((SentryGestureListener) this.second, (Scope) this.first, previous, transaction);
                break;
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 8: {
                final ResponseProcessFace face = (ResponseProcessFace) value;
                IncodeWelcome.H1((IncodeWelcome) this.second, (FaceMatchListener) this.first, (IdCategory) this.third, face);
                break;
            }
            case 9: {
                final BaseResult result = (BaseResult) value;
                IncodeWelcome.j((IncodeWelcome) this.second, (IncodeWelcome.OnboardingListener) this.first, (IdScan) this.third, result);
                break;
            }
            default: {
                final PageIconProvider provider = (PageIconProvider) this.third;
                PersistentIconsTabLayout.g((PersistentIconsTabLayout) this.second, (ViewPager) this.first, provider, value);
                break;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        final ReviewRequester requester = (ReviewRequester) this.second;
        requester.getClass();
        final boolean successful = task.m();
        final MethodChannel.Result result = (MethodChannel.Result) this.first;
        if (successful) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow");
            final ReviewInfo info = (ReviewInfo) task.i();
            final com.google.android.play.core.review.b_2 reviewManager = (com.google.android.play.core.review.b_2) this.third;
            Log.i("InAppReviewPlugin", "launchReviewFlow: called");
            // The flow is launched only if requester.isUnavailable(result) returns false; a
            // completion callback built with 16 and the result is attached to what reviewManager.a
            // returns.
            if (!requester.isUnavailable(result)) {
                reviewManager.a(requester.host, info).b(new com.telrofen.welcome_sdk.analytics.sentry.c_2(16, result));
            }
        } else {
            Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow");
            result.error("error", "In-App Review API unavailable", null);
        }
    }
}
