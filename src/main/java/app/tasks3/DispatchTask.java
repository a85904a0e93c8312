/*
 * Runs one of many unrelated jobs from a single Runnable, choosing the job by the integer kind
 * fixed at construction and reading its inputs from three untyped slots. The constructors fill
 * kind and the slots; run() switches on kind, casts each slot to the type its branch expects, and
 * either does the work inline or calls a helper method in this class. The measurement branches
 * forward events, properties and attributes, settle queued batches in the upload_queue table and
 * fetch an instance id. Other branches emit socket messages, build a request bundle from a
 * CloudMessage, toggle the constraint proxy receivers, advance an app bar scroll or post
 * background results to a Handler.
 */
package app.tasks3;

import app.emit.SocketEmitTask;

import app.measurement.AppInstanceIdClient;
import app.measurement.AppMeasurement;
import app.measurement.BackoffState;
import app.measurement.ConsentSettings;
import app.measurement.EventFilters;
import app.measurement.JobCallback;
import app.measurement.ListenerBridge;
import app.measurement.Logger;
import app.measurement.Logger2;
import app.measurement.MeasurementUploader;
import app.measurement.QueuedBatch;
import app.measurement.ResponseHolder;
import app.measurement.UploadStore;

import app.sockets.AckCallback;
import app.sockets.SocketDispatcher;

import app.pending.PendingTask;

import app.messaging.DirectExecutor;
import app.messaging.WorkRequest;
import app.messaging.WorkScheduler;

import app.behavior.ScrollHolder;
import app.callbacks.ResultRunnable;
import app.events.EventPair;
import app.identity.IdentityState;
import app.identity.LifecycleListener;
import app.scheduling.ResultListener;
import app.state.ConnectionState;
import app.time.Clock;
import app.util.ResultTask;
import app.work.LatchCallback;
import app.work.TaggedDelegate;
import app.work.WorkSpec;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.components.ComponentToggle;

import app.checks.Preconditions;

import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.G_2;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.AppBarLayout;
import com.bravirex.sdk_components.socket.n_2;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Each kind from 0 to 16 has its own branch in run(); every other value, including the 17 set by
 * the AsyncTaskExecutor constructor, falls to the default branch.
 */
public final class DispatchTask implements Runnable {
    /**
     * Fixed for the life of the task; the meaning and expected runtime type of each of the three
     * slots depends entirely on this value, and a mismatch surfaces as a ClassCastException in
     * run().
     */
    public final int kind;
    /**
     * The slots are public and mutable, so a caller can fill or replace them after construction;
     * their contents differ per kind, for example kind 10 keeps the argument array in firstArg,
     * the event name in secondArg and the n_2 object in thirdArg.
     */
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;

    /**
     * Generic form for callers whose values are already in run()'s slot order; the boolean
     * parameter is not stored.
     */
    public DispatchTask(int kind, Object firstArg, Object secondArg, Object thirdArg, boolean z) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Leaves kind 0 with all three slots null, so firstArg, secondArg and thirdArg must be
     * assigned through the fields before run(), since branch 0 calls, casts and posts through
     * them.
     */
    public DispatchTask() {
        this.kind = 0;
    }

    /**
     * Kind 6 puts the AtomicReference first and the uploader last; requireNonNull makes a null
     * uploader fail here instead of later inside the synchronized block of run().
     */
    public DispatchTask(MeasurementUploader measurementUploader, AtomicReference atomicReference, zzr appInfo) {
        this.kind = 6;
        this.firstArg = atomicReference;
        this.secondArg = appInfo;
        Objects.requireNonNull(measurementUploader);
        this.thirdArg = measurementUploader;
    }

    /**
     * Kind 17 has no case of its own and reaches run()'s default branch, which expects the
     * parameter array in firstArg, the executor in secondArg and the Handler in thirdArg, matching
     * the assignments here.
     */
    public DispatchTask(AsyncTaskExecutor asyncTaskExecutor, Object[] params, Handler handler) {
        this.kind = 17;
        this.secondArg = asyncTaskExecutor;
        this.firstArg = params;
        this.thirdArg = handler;
    }

    /**
     * Parameter order differs from field order: the first parameter lands in thirdArg, so new
     * DispatchTask(h, a, b, 10) gives firstArg a, secondArg b and thirdArg h.
     */
    public DispatchTask(Object third, Object first, Object second, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * The three zzjc constructors share one layout, payload in firstArg, zzr in secondArg and the
     * non-null service in thirdArg; only the payload type and therefore the kind differ (1 here, 2
     * for zzbg, 4 for zzpk).
     */
    public DispatchTask(zzjc service, zzah property, zzr appInfo) {
        this.kind = 1;
        this.firstArg = property;
        this.secondArg = appInfo;
        Objects.requireNonNull(service);
        this.thirdArg = service;
    }

    /**
     * Kind 2 sends the event through the renaming and evaluator path in run() before it reaches
     * the service.
     */
    public DispatchTask(zzjc service, zzbg event, zzr appInfo) {
        this.kind = 2;
        this.firstArg = event;
        this.secondArg = appInfo;
        Objects.requireNonNull(service);
        this.thirdArg = service;
    }

    /**
     * For kind 4, run() chooses between the service's T and S depending on whether the attribute's
     * M() returns null.
     */
    public DispatchTask(zzjc service, zzpk userAttribute, zzr appInfo) {
        this.kind = 4;
        this.firstArg = userAttribute;
        this.secondArg = appInfo;
        Objects.requireNonNull(service);
        this.thirdArg = service;
    }

    /**
     * Applies staged calls to firstArg according to connectionState.b; the checks are cumulative,
     * not exclusive, so a value of 3 makes the b call with the sub-bundle, sets the flag and calls
     * d() twice, while 0 or below does nothing. firstArg is cast both to LifecycleListener and to
     * IdentityState, so the object supplied for kind 15 must be of both types.
     */
    private final void dispatchStateUpdates() {
        ConnectionState connectionState = (ConnectionState) this.thirdArg;
        if (connectionState.b > 0) {
            LifecycleListener listener = (LifecycleListener) this.firstArg;
            Bundle bundle = (Bundle) connectionState.d;
            // When connectionState.d is null the listener gets null; otherwise it gets the bundle
            // stored under the key in secondArg, which Bundle.getBundle returns as null if that
            // key is absent.
            listener.b(bundle != null ? bundle.getBundle((String) this.secondArg) : null);
        }
        if (connectionState.b >= 2) {
            IdentityState identityState = (IdentityState) this.firstArg;
            // The flag is set before d(), so this call and the later d() calls all run with it
            // already true.
            identityState.b = true;
            identityState.d();
        }
        // Above 2 the d() call repeats, once for each threshold passed.
        if (connectionState.b >= 3) {
            ((IdentityState) this.firstArg).d();
        }
        if (connectionState.b >= 4) {
            ((LifecycleListener) this.firstArg).c();
        }
        // At 5 and above the only effect is getClass(), which throws a NullPointerException if
        // firstArg is null.
        if (connectionState.b >= 5) {
            ((LifecycleListener) this.firstArg).getClass();
        }
    }

    /**
     * Builds a request bundle from the CloudMessage in secondArg and submits it through the
     * WorkScheduler for the Context in firstArg, then hands a LatchCallback built around the
     * CountDownLatch in thirdArg to the resulting PendingTask through c. If the message has no id,
     * no request is made and the result of Tasks.d(null) is used instead, so the callback is
     * attached on both paths.
     */
    private final void reportMessageHandled() {
        PendingTask pendingTask;
        CloudMessage cloudMessage = (CloudMessage) this.secondArg;
        Intent intent = cloudMessage.a;
        // The id comes from "google.message_id" and falls back to "message_id" only when the first
        // key is absent; a present but empty value does not trigger the fallback.
        String string = intent.getStringExtra("google.message_id");
        if (string == null) {
            string = intent.getStringExtra("message_id");
        }
        // TextUtils.isEmpty treats both null and an empty string as missing, so a message with
        // neither key, or with an empty id, skips the scheduler entirely.
        if (TextUtils.isEmpty(string)) {
            pendingTask = Tasks.d(null);
        } else {
            Bundle bundle = new Bundle();
            Intent intent2 = cloudMessage.a;
            // The same lookup is repeated on the same Intent, so the value written to the bundle
            // equals the one just checked.
            String stringExtra = intent2.getStringExtra("google.message_id");
            if (stringExtra == null) {
                stringExtra = intent2.getStringExtra("message_id");
            }
            bundle.putString("google.message_id", stringExtra);
            Intent intent3 = cloudMessage.a;
            Integer num = null;
            // The product id is added only when the extra exists, so an absent extra leaves the
            // key out instead of writing the default 0.
            if (intent3.hasExtra("google.product_id")) {
                num = Integer.valueOf(intent3.getIntExtra("google.product_id", 0));
            }
            if (num != null) {
                bundle.putInt("google.product_id", num.intValue());
            }
            bundle.putBoolean("supports_message_handled", true);
            WorkScheduler workScheduler = WorkScheduler.M((Context) this.firstArg);
            int requestId;
            // Next request id is taken under the scheduler's lock.
            synchronized (workScheduler) {
                // Post-increment hands this request the current counter and moves the counter on,
                // so if b is 7 this request gets 7 and the next one gets 8, even across threads.
                requestId = workScheduler.b++;
            }
            // The WorkRequest carries the reserved id, the constant 2, the bundle and 0; N returns
            // the PendingTask that receives the callback below.
            pendingTask = workScheduler.N(new WorkRequest(requestId, 2, bundle, 0));
        }
        DirectExecutor executor = DirectExecutor.b;
        CountDownLatch countDownLatch = (CountDownLatch) this.thirdArg;
        // The latch from thirdArg is the same object on both the empty-id path and the scheduled
        // path; DirectExecutor.b and the tag 26 are passed as given.
        pendingTask.c(executor, new LatchCallback(26, countDownLatch));
    }

    /**
     * Each branch returns as soon as its work is done and nothing runs after the switch; an
     * exception a branch does not catch propagates out of run().
     */
    @Override
    public final void run() {
        boolean z;
        String str;
        switch (this.kind) {
            case 0:
                Object obj2 = null;
                // Any Exception from call() is swallowed and leaves the result null, so the
                // ResultRunnable is still posted to the Handler, carrying null, instead of the
                // task failing.
                try {
                    obj2 = ((IncompleteCpfState) this.firstArg).call();
                } catch (Exception unused) {
                }
                ((Handler) this.thirdArg).post(new ResultRunnable(1, (CpfValidationState) this.secondArg, obj2));
                return;
            case 1:
                zzjc service = (zzjc) this.thirdArg;
                service.l.w();
                zzah property = (zzah) this.firstArg;
                // The zzah's c.M() decides the call: null goes to W, anything else to V, both with
                // the same zzr, and w() is called first either way.
                if (property.c.M() == null) {
                    service.l.W(property, (zzr) this.secondArg);
                    return;
                } else {
                    service.l.V(property, (zzr) this.secondArg);
                    return;
                }
            case 2:
                zzjc service2 = (zzjc) this.thirdArg;
                service2.getClass();
                zzbg event = (zzbg) this.firstArg;
                // A "_cmp" event whose non-empty parameters have "_cis" equal to "referrer
                // broadcast" or "referrer API" is logged and replaced by a "_cmpx" event; every
                // other event, including a "_cmp" with null or empty parameters, passes unchanged.
                if ("_cmp".equals(event.a)) {
                    zzbe params = event.b;
                    if (params != null) {
                        BaseBundle bundle = params.a;
                        if (bundle.size() != 0) {
                            String string = bundle.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                Logger q = service2.l.q();
                                q.d0.c(event.toString(), "Event has been filtered ");
                                // The replacement reuses the original parameter object and the
                                // fields c and B; only the name changes.
                                event = new zzbg("_cmpx", params, event.c, event.B);
                            }
                        }
                    }
                }
                // eventName is read after the rename, so a replaced event is logged, evaluated and
                // forwarded as "_cmpx".
                String eventName = event.a;
                ResponseHolder responseHolder = service2.l.a;
                Logger2 utils = service2.l.X;
                d_2.Q(responseHolder);
                zzr appInfo = (zzr) this.secondArg;
                String eesAppId = appInfo.a;
                A_2 evaluator = null;
                // The evaluator is looked up only for a non-empty appInfo.a; a null or empty id
                // leaves it null and takes the "not loaded" path at the end.
                if (!TextUtils.isEmpty(eesAppId)) {
                    evaluator = (A_2) responseHolder.b0.c(eesAppId);
                }
                if (evaluator != null) {
                    EventPair eventPair = null;
                    boolean applied = false;
                    try {
                        eventPair = evaluator.c;
                        d_2.Q(utils);
                        // The event's parameters are converted before the call; when
                        // EventFilters.g returns null for the name, the evaluator receives the
                        // name unchanged.
                        HashMap patches = Logger2.H1(event.b.E0(), true);
                        str = EventFilters.g(eventName, EventFilters.c, EventFilters.a);
                        if (str == null) {
                            str = eventName;
                        }
                        applied = evaluator.a(new com.google.android.gms.internal.measurement.b_2(str, event.B, patches));
                    } catch (zzd unused2) {
                        // A zzd thrown by the evaluator is logged with appInfo.b and leaves
                        // applied false, so the event is still forwarded unedited below.
                        Logger q4 = service2.l.q();
                        String str7 = appInfo.b;
                        q4.X.d("EES error. appId, eventName", str7, eventName);
                    }
                    // When not applied, whether a() returned false or threw, the original event
                    // goes to e() and nothing in eventPair is consulted.
                    if (!applied) {
                        service2.l.q().f0.c(eventName, "EES was not applied to event");
                        service2.l.w();
                        service2.l.e(event, appInfo);
                        return;
                    }
                    // eventPair.c and eventPair.b are compared with equals: a difference forwards
                    // an event rebuilt from c in place of the original, equality forwards the
                    // original, so exactly one of the two is sent.
                    if (!((com.google.android.gms.internal.measurement.b_2) eventPair.c)
                            .equals((com.google.android.gms.internal.measurement.b_2) eventPair.b)) {
                        service2.l.q().f0.c(eventName, "EES edited event");
                        d_2.Q(utils);
                        zzbg editedEvent = Logger2.V0((com.google.android.gms.internal.measurement.b_2) eventPair.c);
                        service2.l.w();
                        service2.l.e(editedEvent, appInfo);
                    } else {
                        service2.l.w();
                        service2.l.e(event, appInfo);
                    }
                    // Each entry of eventPair.B is forwarded as an additional event after the main
                    // one, in list order and with the same zzr; an empty list adds nothing.
                    if (!((ArrayList) eventPair.B).isEmpty()) {
                        for (com.google.android.gms.internal.measurement.b_2 b2 : (ArrayList<com.google.android.gms.internal.measurement.b_2>) eventPair.B) {
                            Logger q3 = service2.l.q();
                            q3.f0.c(b2.a, "EES logging created event");
                            d_2.Q(utils);
                            zzbg createdEvent = Logger2.V0(b2);
                            service2.l.w();
                            service2.l.e(createdEvent, appInfo);
                        }
                    }
                } else {
                    // Without an evaluator the original event is logged and forwarded directly,
                    // with no evaluation step.
                    Logger q5 = service2.l.q();
                    q5.f0.c(appInfo.a, "EES not loaded for");
                    service2.l.w();
                    service2.l.e(event, appInfo);
                    return;
                }
                return;
            case 3:
                zzjc service3 = (zzjc) this.thirdArg;
                service3.l.w();
                zzbg event2 = (zzbg) this.firstArg;
                String origin = (String) this.secondArg;
                // Kind 3 passes the event and the origin string from secondArg straight to c()
                // after w().
                service3.l.c(event2, origin);
                return;
            case 4:
                zzjc service4 = (zzjc) this.thirdArg;
                service4.l.w();
                zzpk userAttribute = (zzpk) this.firstArg;
                // userAttribute.M() decides the call: null sends only the attribute's b with the
                // zzr to T, anything else sends the whole attribute to S.
                if (userAttribute.M() == null) {
                    service4.l.T(userAttribute.b, (zzr) this.secondArg);
                    return;
                } else {
                    service4.l.S(userAttribute, (zzr) this.secondArg);
                    return;
                }
            case 5:
                d_2 measurement = ((zzjc) this.firstArg).l;
                measurement.w();
                String appId = ((zzr) this.secondArg).a;
                // Preconditions.h checks the appId taken from the zzr in secondArg before any
                // database work.
                Preconditions.h(appId);
                measurement.z().R0();
                measurement.j0();
                zzaf status = (zzaf) this.thirdArg;
                UploadStore uploadStore = measurement.c;
                d_2.Q(uploadStore);
                // status.a is the row id of the queued batch; the query below is limited to the
                // one row matching it.
                long j = status.a;
                uploadStore.R0();
                uploadStore.S0();
                Cursor cursor = null;
                QueuedBatch queuedBatch = null;
                try {
                    cursor = uploadStore.I1().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(j)}, null, null, null, "1");
                    // An empty cursor leaves queuedBatch null; the column array fixes the getter
                    // indexes, so index 1 is app_id and index 2 the measurement_batch blob, and
                    // reordering that array means changing these indexes.
                    if (cursor.moveToFirst()) {
                        String string2 = cursor.getString(1);
                        Preconditions.h(string2);
                        queuedBatch = uploadStore.u1(string2, j, cursor.getBlob(2), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getInt(6), cursor.getLong(7), cursor.getLong(8), cursor.getLong(9));
                    }
                } catch (SQLiteException e) {
                    // A SQLiteException is logged and swallowed, leaving queuedBatch null so the
                    // branch ends at the missing-batch check below.
                    Logger logger = ((AppMeasurement) uploadStore.b).P;
                    AppMeasurement.g(logger);
                    logger.X.d("Error to querying MeasurementBatch from upload_queue. rowId", Long.valueOf(j), e);
                } finally {
                    // The cursor is closed on success, on an empty result and on failure; it is
                    // null only if the query call itself threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // A missing row ends the branch with a log entry and no change to the map or the
                // table.
                if (queuedBatch == null) {
                    Logger q6 = measurement.q();
                    Long valueOf = Long.valueOf(j);
                    q6.a0.d("[sgtm] Queued batch doesn't exist. appId, rowId", appId, valueOf);
                    return;
                }
                // v0 maps a batch's queuedBatch.c value to its BackoffState and lives on the
                // measurement object, so state built up by earlier status-3 reports carries into
                // later ones.
                HashMap hashMap = measurement.v0;
                String destination = queuedBatch.c;
                int uploadStatus = status.b;
                // status.b selects three outcomes: 1 removes the map entry and calls Y0 with the
                // row id, 3 updates the BackoffState and then calls d1, and every other value
                // calls d1 without touching the map.
                if (uploadStatus == 1) {
                    if (hashMap.containsKey(destination)) {
                        hashMap.remove(destination);
                    }
                    UploadStore uploadStore2 = measurement.c;
                    d_2.Q(uploadStore2);
                    uploadStore2.Y0(Long.valueOf(j));
                    measurement.q().f0.d("[sgtm] queued batch deleted after successful client upload. appId, rowId", appId, Long.valueOf(j));
                    long j2 = status.c;
                    // A positive status.c names a second row to update; zero or a negative value
                    // skips both the update and the o() call.
                    if (j2 > 0) {
                        UploadStore uploadStore3 = measurement.c;
                        d_2.Q(uploadStore3);
                        uploadStore3.R0();
                        uploadStore3.S0();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("upload_type", (Integer) 1);
                        AppMeasurement appMeasurement = (AppMeasurement) uploadStore3.b;
                        Clock clock = appMeasurement.b0;
                        Logger logger2 = appMeasurement.P;
                        clock.getClass();
                        contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                        try {
                            Logger logger3 = logger2;
                            // The update matches only a row of the same app that still has
                            // upload_type 4, setting upload_type to 1 and creation_timestamp to
                            // the current time; a count other than 1, including 0 when nothing
                            // matched, is logged and the branch continues.
                            if (uploadStore3.I1().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(j2), appId, String.valueOf(4)}) != 1) {
                                AppMeasurement.g(logger3);
                                logger3.a0.d("Google Signal pending batch not updated. appId, rowId", appId, Long.valueOf(j2));
                            }
                        } catch (SQLiteException e2) {
                            AppMeasurement.g(logger2);
                            logger2.X.e("Failed to update google Signal pending batch. appid, rowId", appId, Long.valueOf(j2), e2);
                            // Unlike the failed read above, a failed update is logged and
                            // rethrown, so it leaves run() and o(appId) is never reached.
                            throw e2;
                        }
                        measurement.q().f0.d("[sgtm] queued Google Signal batch updated. appId, signalRowId", appId, Long.valueOf(j2));
                        measurement.o(appId);
                        return;
                    }
                    return;
                } else if (uploadStatus != 3) {
                    UploadStore uploadStore4 = measurement.c;
                    d_2.Q(uploadStore4);
                    uploadStore4.d1(Long.valueOf(j));
                    measurement.q().f0.d("[sgtm] increased batch retry count after failed client upload. appId, rowId", appId, Long.valueOf(j));
                    return;
                } else {
                    // The first status 3 for a given queuedBatch.c value stores a fresh
                    // BackoffState; each further one increments its b and recomputes its c through
                    // a().
                    BackoffState backoffState = (BackoffState) hashMap.get(destination);
                    if (backoffState == null) {
                        backoffState = new BackoffState(measurement);
                        hashMap.put(destination, backoffState);
                    } else {
                        backoffState.b++;
                        backoffState.c = backoffState.a();
                    }
                    measurement.q0().getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    long j3 = backoffState.c;
                    // The delay is logged in whole seconds by integer division, so a c that is
                    // 90500 ms ahead of now logs 90, and a c already in the past logs zero or a
                    // negative number.
                    long j4 = j3 - currentTimeMillis;
                    Logger q7 = measurement.q();
                    q7.f0.e("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, Long.valueOf(j4 / 1000));
                    UploadStore uploadStore5 = measurement.c;
                    d_2.Q(uploadStore5);
                    uploadStore5.d1(Long.valueOf(j));
                    measurement.q().f0.d("[sgtm] increased batch retry count after failed client upload. appId, rowId", appId, Long.valueOf(j));
                    return;
                }
            case 6:
                AtomicReference atomicReference = (AtomicReference) this.firstArg;
                // The work runs while holding the reference's monitor, which notify() requires; a
                // thread waiting on the same reference is woken after the reference is set, on
                // normal completion and also when an exception escapes.
                synchronized (atomicReference) {
                    try {
                        try {
                            AppMeasurement appMeasurement2 = (AppMeasurement) ((MeasurementUploader) this.thirdArg).b;
                            ConsentSettings settings = appMeasurement2.I;
                            AppMeasurement.e(settings);
                            // Without analytics storage consent the id is not requested: d0.Y and
                            // the settings' Y are given null and the reference is set to null.
                            if (settings.Y0().i(zzjj.ANALYTICS_STORAGE)) {
                                AppInstanceIdClient appInstanceIdClient = ((MeasurementUploader) this.thirdArg).I;
                                if (appInstanceIdClient == null) {
                                    Logger logger4 = appMeasurement2.P;
                                    AppMeasurement.g(logger4);
                                    logger4.X.b("Failed to get app instance id");
                                } else {
                                    // The id returned by d2 is stored in the reference and read
                                    // back, so a null result leaves null in the reference and
                                    // skips both cached copies, while e1() still runs.
                                    atomicReference.set(appInstanceIdClient.d2((zzr) this.secondArg));
                                    String instanceId = (String) atomicReference.get();
                                    if (instanceId != null) {
                                        com.google.android.gms.measurement.internal.b_2 idHolder = ((AppMeasurement) ((MeasurementUploader) this.thirdArg).b).d0;
                                        AppMeasurement.f(idHolder);
                                        idHolder.Y.set(instanceId);
                                        ConsentSettings settings2 = appMeasurement2.I;
                                        AppMeasurement.e(settings2);
                                        settings2.Y.h(instanceId);
                                    }
                                    ((MeasurementUploader) this.thirdArg).e1();
                                }
                            } else {
                                Logger logger5 = appMeasurement2.P;
                                AppMeasurement.g(logger5);
                                logger5.c0.b("Analytics storage consent denied; will not get app instance id");
                                com.google.android.gms.measurement.internal.b_2 idHolder2 = ((AppMeasurement) ((MeasurementUploader) this.thirdArg).b).d0;
                                AppMeasurement.f(idHolder2);
                                idHolder2.Y.set(null);
                                ConsentSettings settings3 = appMeasurement2.I;
                                AppMeasurement.e(settings3);
                                settings3.Y.h(null);
                                atomicReference.set(null);
                            }
                        } catch (RemoteException e3) {
                            // A RemoteException from d2 is logged; the reference keeps whatever it
                            // already held and the notify after the try still runs.
                            Logger logger6 = ((AppMeasurement) ((MeasurementUploader) this.thirdArg).b).P;
                            AppMeasurement.g(logger6);
                            logger6.X.c(e3, "Failed to get app instance id");
                        }
                    } catch (Throwable th2) {
                        ((AtomicReference) this.firstArg).notify();
                        // Other throwables also wake a waiting thread before leaving run(), so a
                        // failure here does not leave that thread blocked.
                        throw th2;
                    }
                    atomicReference.notify();
                }
                return;
            case 7:
                // Same id lookup as kind 6, but the zzr comes from firstArg and the result goes to
                // the G_2 listener through the bridge, with no AtomicReference and no locking.
                G_2 listener = (G_2) this.secondArg;
                MeasurementUploader measurementUploader = (MeasurementUploader) this.thirdArg;
                String instanceId2 = null;
                try {
                    try {
                        AppMeasurement appMeasurement3 = (AppMeasurement) measurementUploader.b;
                        ConsentSettings settings4 = appMeasurement3.I;
                        AppMeasurement.e(settings4);
                        if (settings4.Y0().i(zzjj.ANALYTICS_STORAGE)) {
                            AppMeasurement appMeasurement4 = (AppMeasurement) measurementUploader.b;
                            Logger logger7 = appMeasurement4.P;
                            AppInstanceIdClient appInstanceIdClient2 = measurementUploader.I;
                            if (appInstanceIdClient2 == null) {
                                AppMeasurement.g(logger7);
                                logger7.X.b("Failed to get app instance id");
                            } else {
                                instanceId2 = appInstanceIdClient2.d2((zzr) this.firstArg);
                                if (instanceId2 != null) {
                                    com.google.android.gms.measurement.internal.b_2 idHolder3 = appMeasurement4.d0;
                                    AppMeasurement.f(idHolder3);
                                    idHolder3.Y.set(instanceId2);
                                    ConsentSettings settings5 = appMeasurement4.I;
                                    AppMeasurement.e(settings5);
                                    settings5.Y.h(instanceId2);
                                }
                                measurementUploader.e1();
                            }
                        } else {
                            Logger logger8 = appMeasurement3.P;
                            AppMeasurement.g(logger8);
                            logger8.c0.b("Analytics storage consent denied; will not get app instance id");
                            com.google.android.gms.measurement.internal.b_2 idHolder4 = ((AppMeasurement) measurementUploader.b).d0;
                            AppMeasurement.f(idHolder4);
                            idHolder4.Y.set(null);
                            ConsentSettings settings6 = appMeasurement3.I;
                            AppMeasurement.e(settings6);
                            settings6.Y.h(null);
                        }
                    } catch (RemoteException e4) {
                        Logger logger9 = ((AppMeasurement) measurementUploader.b).P;
                        AppMeasurement.g(logger9);
                        logger9.X.c(e4, "Failed to get app instance id");
                    }
                } catch (Throwable th3) {
                    // The listener is handed to z1 with whatever instanceId2 holds on every exit:
                    // the id on success, and null when consent is denied, the client is missing,
                    // or d2 returns null or throws.
                    ListenerBridge bridge = ((AppMeasurement) measurementUploader.b).Z;
                    AppMeasurement.e(bridge);
                    bridge.z1(instanceId2, listener);
                    throw th3;
                }
                ListenerBridge bridge2 = ((AppMeasurement) measurementUploader.b).Z;
                AppMeasurement.e(bridge2);
                bridge2.z1(instanceId2, listener);
                return;
            case 8:
                zzr appInfo2 = (zzr) this.secondArg;
                zzaf status2 = (zzaf) this.thirdArg;
                MeasurementUploader uploader = (MeasurementUploader) this.firstArg;
                // Without a client the status is logged and dropped; nothing is retried here.
                AppInstanceIdClient appInstanceIdClient3 = uploader.I;
                AppMeasurement appMeasurement5 = (AppMeasurement) uploader.b;
                if (appInstanceIdClient3 == null) {
                    Logger logger10 = appMeasurement5.P;
                    AppMeasurement.g(logger10);
                    logger10.X.b("[sgtm] Discarding data. Failed to update batch upload status.");
                    return;
                }
                try {
                    // e1() runs only when f1 returns normally; a RemoteException is logged with
                    // the row id from status2.a and the task ends.
                    appInstanceIdClient3.f1(appInfo2, status2);
                    uploader.e1();
                    return;
                } catch (RemoteException e5) {
                    Logger logger11 = appMeasurement5.P;
                    AppMeasurement.g(logger11);
                    Long l2 = status2.a;
                    logger11.X.d("[sgtm] Failed to update batch upload status, rowId, exception", l2, e5);
                    return;
                }
            case 9:
                // firstArg's target is cast to JobCallback, and after the log line its c receives
                // the JobParameters from thirdArg.
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.firstArg;
                ((Logger) this.secondArg).f0.b("AppMeasurementJobService processed last upload request.");
                ((JobCallback) taggedDelegate.target).c((JobParameters) this.thirdArg);
                return;
            case 10:
                Object[] args = (Object[]) this.firstArg;
                int length = args.length - 1;
                AckCallback ackCallback = null;
                Object[] trimmedArgs = args;
                // A trailing AckCallback is split off from the emitted arguments.
                if (args.length > 0) {
                    // Only the last element is inspected: with ("msg", 5, cb) the emit gets
                    // ("msg", 5) plus cb, while with ("msg", 5) the whole array is sent and the
                    // callback stays null; an empty array skips the check and so never reads index
                    // -1.
                    Object last = args[length];
                    if (last instanceof AckCallback) {
                        // copyOf builds a new shorter array, so the caller's array is left as it
                        // was.
                        trimmedArgs = Arrays.copyOf(args, length);
                        ackCallback = (AckCallback) last;
                    }
                }
                Object[] emitArgs = trimmedArgs;
                n_2 socketSession = (n_2) this.thirdArg;
                // The emit is handed to SocketDispatcher.a as a SocketEmitTask built from the n_2
                // object, the event name in secondArg, the arguments and the callback.
                SocketDispatcher.a(new SocketEmitTask(socketSession, (String) this.secondArg, emitArgs, ackCallback, 10, false));
                return;
            case 11:
                boolean z4 = true;
                try {
                    // If get() is interrupted or the future failed, z keeps its initial true, so
                    // the listener receives true in that case.
                    z4 = (Boolean) ((androidx.work.impl.utils.futures.b_2) this.thirdArg).get();
                    z = z4;
                } catch (InterruptedException | ExecutionException unused3) {
                    z = z4;
                }
                ((ResultListener) this.firstArg).a((WorkSpec) this.secondArg, z);
                return;
            case 12:
                // Each of the four extras defaults to false, so a missing key switches its proxy
                // receiver off; the log line records all four values before any change is made.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.thirdArg;
                Context context = (Context) this.secondArg;
                Intent intent = (Intent) this.firstArg;
                try {
                    boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    androidx.work.r_2.d().a(ConstraintProxyUpdateReceiver.a, "Updating proxies: (BatteryNotLowProxy (" + booleanExtra + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ");
                    ComponentToggle.a(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    ComponentToggle.a(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    ComponentToggle.a(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    ComponentToggle.a(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    // finish() runs in finally, so the broadcast's pending result is released even
                    // when a toggle throws, and the return inside the try does not skip it.
                    pendingResult.finish();
                }
            case 13:
                // A null view, or a holder without an OverScroller, ends the task with no effect.
                View view = (View) this.secondArg;
                if (view != null) {
                    ScrollHolder scrollHolder = (ScrollHolder) this.thirdArg;
                    OverScroller overScroller = scrollHolder.d;
                    if (overScroller != null) {
                        // While computeScrollOffset() reports the scroll still running, the
                        // holder's d is called with the current Y and the full int range as
                        // bounds, and this same task is passed to ViewCompat.U.
                        if (overScroller.computeScrollOffset()) {
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.firstArg;
                            scrollHolder.d(coordinatorLayout, view, scrollHolder.d.getCurrY(), Integer.MIN_VALUE, Integer.MAX_VALUE);
                            ViewCompat.U(view, this);
                            return;
                        }
                        // Once the scroller has finished, the holder is cast to
                        // AppBarLayout.BaseBehavior and the view to AppBarLayout; any other types
                        // fail these casts.
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) scrollHolder;
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        baseBehavior.h((CoordinatorLayout) this.firstArg, appBarLayout);
                        // Only when appBarLayout.e0 is true is f applied to the result of g for
                        // the value BaseBehavior.f gives for the coordinator.
                        if (appBarLayout.e0) {
                            appBarLayout.f(appBarLayout.g(AppBarLayout.BaseBehavior.f((CoordinatorLayout) this.firstArg)));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 14:
                // Kind 14 expects the Context, the CloudMessage and the CountDownLatch in
                // firstArg, secondArg and thirdArg.
                reportMessageHandled();
                return;
            case 15:
                // Kind 15 expects the listener object, the key string and the ConnectionState in
                // firstArg, secondArg and thirdArg.
                dispatchStateUpdates();
                return;
            case 16:
                // The Runnable in secondArg is passed to thirdArg's a, and that call's result is
                // given to DisposableHelper.c together with the SequentialDisposable from
                // firstArg.
                DisposableHelper.c((SequentialDisposable) this.firstArg, ((io.reactivex.internal.schedulers.c_2) this.thirdArg).a((Runnable) this.secondArg));
                return;
            // Reached by kind 17 and by any value without a case: doInBackground runs
            // synchronously on the thread executing run(), then its result is posted to the
            // Handler inside a ResultTask tagged 6 that also holds this task.
            default:
                ((Handler) this.thirdArg).post(new ResultTask(6, this, ((AsyncTaskExecutor) this.secondArg).doInBackground((Object[]) this.firstArg)));
                return;
        }
    }
}
