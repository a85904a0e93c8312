/*
 * Runs one deferred action chosen by the integer type code, keeping its two operands in the
 * untyped first and second fields so one Runnable class serves many posting sites. Specialised
 * constructors fix the code for one pair of argument types and null-check the listener; the
 * general ones accept any code. run() casts the operands back without checking, so a code paired
 * with the wrong operands fails with ClassCastException only when it runs. Cases span measurement
 * start-up and consent, socket transport events, task continuations, work results, service
 * connections and view updates; cases 2 and 24 may re-post this same object.
 */
package app.dispatch2;

import measurement.AppIdResolver;
import measurement.AppIdentity;
import measurement.ConsentState;
import measurement.DelayedTask;
import measurement.DmaConsent;
import measurement.HealthMonitor;
import measurement.InitParams;
import measurement.JobComponent;
import measurement.JobFinisher;
import measurement.LogChannel;
import measurement.LoggedId;
import measurement.LongPref;
import measurement.MeasurementComponent;
import measurement.MeasurementConfig;
import measurement.MeasurementFlags;
import measurement.MeasurementLog;
import measurement.MeasurementPrefs;
import measurement.MeasurementRuntime;
import measurement.MeasurementUtils;
import measurement.RemoteServiceClient;
import measurement.ScheduledTask;
import measurement.ServiceConnectionHandler;
import measurement.SessionTracker;
import measurement.StartupModule;
import measurement.StatusModule;
import measurement.StringPref;
import measurement.TcfPrefListener;
import measurement.TcfState;
import measurement.WorkerScheduler;

import engine.AckCallback;
import engine.EnginePacket;
import engine.EngineTransport;
import engine.PollingTransport;
import engine.ResponseHandler;
import engine.SocketPacket;
import engine.SocketTransport;
import engine.TransportListener;

import events.EventEmitter;

import tasks.ContinuationRunner;
import tasks.ContinuationTask;
import tasks.FailureListener;
import tasks.SuccessContinuation;
import tasks.TaskExecutors;

import exec.DirectExecutor;

import relay.EventSink;
import relay.SinkEvent;

import runner.WorkRunner;

import rpc.RpcConnection;
import rpc.RpcTask;

import app.work.EventPipeline;
import app.work.TaggedDelegate;
import work.WorkSpec;

import identity.ApiConnection;
import identity.ApiKey;
import identity.ApiManager;
import app.identity.IdentityManager;

import common.AccountAccess;
import common.Checks;

import threads.ThreadCheck;

import function.ValueConsumer;

import runnables.IndexedRunnable;

import holders.ActionHolder;

import signin.ClientBuilder;

import api.ApiClient;

import receivers.MeasurementReceiver;

import compat.ReceiverCompat;

import platform.InstantApps;
import platform.PackageVerifier;

import motion.ViewUtils;

import work.delay.DelayedWorkTracker;

import drag.DragHelper;

import text.ToStringBuilder;

import android.app.Service;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.work.Worker;
import androidx.work.p_2;
import androidx.work.r_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.common.internal.IAccountAccessor$Stub;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.measurement.x3;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzjh;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzog;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.bravirex.sdk_components.socket.Transport$ReadyState;
import com.bravirex.sdk_components.socket.n_2;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.ByteString;

import org.json.JSONArray;

/**
 * Runnable that performs one of several deferred actions, selected by its type code.
 */
public final class DispatchTask implements Runnable {
    /**
     * Case selector for run(); codes 0 to 28 have their own branch and every other value runs the
     * default branch, which treats second as a Runnable and first as the object whose B field is
     * locked afterwards.
     */
    public final int type;
    /**
     * Operand read by run() with an unchecked cast whose target type depends on type, for example
     * InitParams for code 3, a View for codes 24 and 25, or the measurement object for codes 7 and
     * 8.
     */
    public final Object first;
    /**
     * Second operand, cast the same way; for codes 2, 3, 5, 6 and 9 the specialised constructors
     * put the null-checked listener, runtime or handler here.
     */
    public final Object second;

    /**
     * Stores both operands as given; nothing checks that their runtime types match the casts the
     * chosen case performs.
     */
    public DispatchTask(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    // Same as the three-argument form, with the two objects given in the opposite order.
    public DispatchTask(int type, Object second, Object first, boolean reversedOrder) {
        // The boolean only selects this overload and is never read, so the second argument lands
        // in second and the third in first.
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Builds a code 2 task; the listener is null-checked before it is stored, while the component
     * is stored unchecked and is dereferenced as soon as run() starts.
     */
    public DispatchTask(DelayedTask listener, MeasurementComponent component) {
        this.type = 2;
        this.first = component;
        Objects.requireNonNull(listener);
        this.second = listener;
    }

    /**
     * Builds a code 3 task that performs the full start-up sequence of the runtime using these
     * params; only the runtime is null-checked here, and a null params fails later inside run().
     */
    public DispatchTask(MeasurementRuntime runtime, InitParams params) {
        this.type = 3;
        this.first = params;
        Objects.requireNonNull(runtime);
        this.second = runtime;
    }

    /**
     * Builds a code 9 task that reacts to a dropped or failed service connection of the handler's
     * client using the given result's code.
     */
    public DispatchTask(ServiceConnectionHandler handler, ConnectionResult result) {
        this.type = 9;
        this.first = result;
        Objects.requireNonNull(handler);
        this.second = handler;
    }

    /**
     * Builds a code 5 task that clears the conditional property described by the bundle's keys,
     * such as name, app_id and the expired event fields.
     */
    public DispatchTask(com.google.android.gms.measurement.internal.b_2 listener,
            Bundle bundle) {
        this.type = 5;
        this.first = bundle;
        Objects.requireNonNull(listener);
        this.second = listener;
    }

    /**
     * Builds a code 6 task; run() forwards the Boolean, which may be null, to the listener's h1
     * together with true.
     */
    public DispatchTask(com.google.android.gms.measurement.internal.b_2 listener,
            Boolean bool) {
        this.type = 6;
        this.first = bool;
        Objects.requireNonNull(listener);
        this.second = listener;
    }

    /**
     * Builds a code 24 task that keeps a swipe-dismiss settle animation running; the boolean is
     * unused and only keeps this signature distinct from the other two-object constructors.
     */
    public DispatchTask(SwipeDismissBehavior behavior, View view, boolean unused) {
        this.type = 24;
        this.second = behavior;
        this.first = view;
    }

    /**
     * Executes the case for type once per call; every case returns on its own, and the re-posting
     * cases rely on the queue they posted to calling run() again rather than looping here.
     */
    @Override
    public final void run() {
        // Stays null; case 14 passes it as the whole varargs array when an ack has no arguments,
        // so String.format prints the placeholder as null.
        Object[] noArgs = null;
        switch (this.type) {
            // Code 0: second is the callback and first the future it waited on; how the future
            // completed decides between reporting a failure and recording the registered trigger.
            case 0: {
                io.sentry.internal.debugmeta.c_2 callback = (io.sentry.internal.debugmeta.c_2) this.second;
                ResultFuture future = (ResultFuture) this.first;
                try {
                    // Blocks until the future is done; an ExecutionException is unwrapped so the
                    // callback's B receives the underlying cause, while unchecked exceptions and
                    // errors are passed as they are, both returning before any success steps.
                    ViewUtils.awaitDone(future);
                } catch (ExecutionException e) {
                    callback.B(e.getCause());
                    return;
                } catch (RuntimeException
                        | Error e2) {
                    callback.B(e2);
                    return;
                }
                // Reached only when the future completed normally; the trigger held in the
                // callback's b field is logged as registered, then p1 is called on the same
                // measurement object.
                com.google.android.gms.measurement.internal.b_2 measurementApi = (com.google.android.gms.measurement.internal.b_2) callback.c;
                measurementApi.R0();
                callback.H();
                measurementApi.a0 = false;
                measurementApi.b0 = 1;
                MeasurementLog log = ((MeasurementRuntime) measurementApi.b).log;
                MeasurementRuntime.ensureInitialized(log);
                zzog trigger = (zzog) callback.b;
                log.debug.logArg(trigger.a, "Successfully registered trigger URI");
                measurementApi.p1();
                return;
            }
            // Code 1: applies the consumer held in first to the value held in second, with no null
            // handling of either.
            case 1: {
                ((ValueConsumer) this.first).accept(this.second);
                return;
            }
            case 2: {
                // Code 2: prepare runs on every call, including the second call after a re-post.
                MeasurementComponent component = (MeasurementComponent) this.first;
                component.prepare();
                // On the main thread the rest is deferred by posting this same task to the
                // component's scheduler, so the pending check below only ever runs off the main
                // thread.
                if (ThreadCheck.isMainThread()) {
                    component.getScheduler().post(this);
                    return;
                }
                DelayedTask delayedTask = (DelayedTask) this.second;
                // Reading and clearing pendingTime before acting means a second run does nothing
                // unless pendingTime was set again in between; 0 marks nothing pending, so runNow
                // fires only for a non-zero value.
                boolean pending = delayedTask.pendingTime != 0L;
                delayedTask.pendingTime = 0L;
                if (pending) {
                    delayedTask.runNow();
                }
                return;
            }
            case 3: {
                // Code 3: starts the runtime; checkOnWorker at the top means this sequence expects
                // the worker thread, and each later step depends on the modules stored on the
                // runtime by the earlier ones.
                MeasurementRuntime runtime = (MeasurementRuntime) this.second;
                WorkerScheduler scheduler = runtime.scheduler;
                MeasurementRuntime.ensureInitialized(scheduler);
                scheduler.checkOnWorker();
                MeasurementConfig config = runtime.config;
                ((MeasurementRuntime) config.runtime).getClass();
                // Start-up, identity, status and remote-client modules are created and registered
                // first, and each is stored on the runtime so later steps can reach it through
                // runtime fields.
                StartupModule startupModule = new StartupModule(runtime);
                startupModule.registerModule();
                runtime.startupModule = startupModule;
                InitParams params = (InitParams) this.first;
                zzdd initData = params.initData;
                // Without init data the dynamite version passed to the identity is 0; with it, the
                // a field of the init data is used.
                long dynamiteVersion = initData == null ? 0L : initData.a;
                AppIdentity appIdentity = new AppIdentity(runtime, params.version, dynamiteVersion);
                appIdentity.registerComponent();
                runtime.identity = appIdentity;
                StatusModule statusModule = new StatusModule(runtime);
                statusModule.registerComponent();
                runtime.statusModule = statusModule;
                RemoteServiceClient remoteClient = new RemoteServiceClient(runtime);
                remoteClient.registerComponent();
                runtime.remoteClient = remoteClient;
                MeasurementUtils utils = runtime.utils;
                // Utils, prefs, identity and jobs each throw if already initialized, and each adds
                // one to runtime.initCount when it finishes, which is compared with componentCount
                // once all four are done.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.checkOnWorker();
                // Draws up to two values so a single zero draw is replaced; the caution is logged
                // only when both draws are zero, and the resulting seed is stored either way.
                Random random = new SecureRandom();
                long seed = random.nextLong();
                if (seed == 0 && (seed = random.nextLong()) == 0) {
                    MeasurementLog utilsLog = ((MeasurementRuntime) utils.runtime).log;
                    MeasurementRuntime.ensureInitialized(utilsLog);
                    utilsLog.caution.log("Utils falling back to Random for random id");
                }
                utils.randomSeed.set(seed);
                MeasurementRuntime utilsRuntime = (MeasurementRuntime) utils.runtime;
                utilsRuntime.initCount.incrementAndGet();
                utils.initialized = true;
                MeasurementPrefs prefs = runtime.prefs;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                Context prefsContext = ((MeasurementRuntime) prefs.runtime).context;
                // Opens the measurement preferences file in private mode; has_been_opened is read
                // before being written, so hasBeenOpened is false only on the first start with
                // this file and true on every start after it.
                SharedPreferences sharedPreferences = prefsContext.getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
                prefs.preferences = sharedPreferences;
                boolean hasBeenOpened = sharedPreferences.getBoolean("has_been_opened", false);
                prefs.hasBeenOpened = hasBeenOpened;
                if (!hasBeenOpened) {
                    SharedPreferences.Editor edit = prefs.preferences.edit();
                    edit.putBoolean("has_been_opened", true);
                    edit.apply();
                }
                // The flag is clamped at 0 and then checked to be above 0, so a negative flag
                // value meets the same check as zero instead of reaching the monitor as a negative
                // window.
                long max = Math.max(0L, ((Long) MeasurementFlags.healthWindow.get(null)).longValue());
                HealthMonitor healthMonitor = new HealthMonitor();
                Objects.requireNonNull(prefs);
                healthMonitor.prefs = prefs;
                Checks.checkNotEmpty("health_monitor");
                Checks.checkArgument(max > 0L);
                // The three keys share the health_monitor prefix checked just above, so all
                // monitor state lives under one prefix in the same preferences file.
                healthMonitor.startKey = "health_monitor:start";
                healthMonitor.countKey = "health_monitor:count";
                healthMonitor.valueKey = "health_monitor:value";
                healthMonitor.window = max;
                prefs.healthMonitor = healthMonitor;
                ((MeasurementRuntime) prefs.runtime).initCount.incrementAndGet();
                prefs.initialized = true;
                AppIdentity storedIdentity = runtime.identity;
                if (storedIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                MeasurementRuntime identityRuntime = (MeasurementRuntime) storedIdentity.runtime;
                MeasurementLog identityStartLog = identityRuntime.log;
                MeasurementRuntime.ensureInitialized(identityStartLog);
                identityStartLog.verbose.logArgs("sdkVersion bundled with app, dynamiteVersion", storedIdentity.sdkVersion, storedIdentity.dynamiteVersion);
                Context appContext = identityRuntime.context;
                String packageName = appContext.getPackageName();
                PackageManager packageManager = appContext.getPackageManager();
                MeasurementLog identityLog = identityRuntime.log;
                // Fallbacks kept when the package manager is missing or a lookup fails: name and
                // label Unknown, installer unknown, versionCode Integer.MIN_VALUE, and versionName
                // Unknown because it is initialised from appName.
                String appName = "Unknown";
                String googleAppId = "";
                String installerName = "unknown";
                String versionName = appName;
                int versionCode = Integer.MIN_VALUE;
                String label = "Unknown";
                if (packageManager != null) {
                    try {
                        // An IllegalArgumentException is logged and the installer keeps its
                        // default of unknown, which then passes the null check below unchanged.
                        installerName = packageManager.getInstallerPackageName(packageName);
                    } catch (IllegalArgumentException unused) {
                        MeasurementRuntime.ensureInitialized(identityLog);
                        LoggedId loggedId = MeasurementLog.wrapId(packageName);
                        identityLog.error.logArg(loggedId, "Error retrieving app installer package name. appId");
                    }
                    // A null installer becomes manual_install and an installer equal to
                    // com.android.vending becomes the empty string; any other name is kept as
                    // returned.
                    if (installerName == null) {
                        installerName = "manual_install";
                    } else if ("com.android.vending".equals(installerName)) {
                        installerName = "";
                    }
                    try {
                        PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                        if (packageInfo != null) {
                            // An empty label falls back to Unknown; when getPackageInfo returns
                            // null, label, versionName and versionCode keep their defaults and
                            // appName still takes the label.
                            CharSequence applicationLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo);
                            label = TextUtils.isEmpty(applicationLabel) ? appName : applicationLabel.toString();
                            versionName = packageInfo.versionName;
                            versionCode = packageInfo.versionCode;
                        }
                        appName = label;
                    } catch (PackageManager.NameNotFoundException unused2) {
                        MeasurementRuntime.ensureInitialized(identityLog);
                        LoggedId loggedId = MeasurementLog.wrapId(packageName);
                        identityLog.error.logArgs("Error retrieving package info. appId, appName", loggedId, label);
                        appName = label;
                    }
                } else {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    LoggedId loggedId = MeasurementLog.wrapId(packageName);
                    identityLog.error.logArg(loggedId, "PackageManager is null, app identity information might be inaccurate. appId");
                }
                // The gathered values are copied onto the identity whatever path was taken above,
                // and installTime is always reset to 0 here.
                storedIdentity.packageName = packageName;
                storedIdentity.installerName = installerName;
                storedIdentity.versionName = versionName;
                storedIdentity.versionCode = versionCode;
                storedIdentity.appName = appName;
                storedIdentity.installTime = 0L;
                // The state only selects a log message here: 0 is logged as enabled, 1, 3, 4, 6, 7
                // and 8 each have their own message, and any other value is logged as disabled
                // plus an internal error.
                int state = identityRuntime.getMeasurementState();
                if (state == 0) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.verbose.log("App measurement collection enabled");
                } else if (state == 1) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.info.log("App measurement deactivated via the manifest");
                } else if (state == 3) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.info.log("App measurement disabled by setAnalyticsCollectionEnabled(false)");
                } else if (state == 4) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.info.log("App measurement disabled via the manifest");
                } else if (state == 6) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.warning.log("App measurement deactivated via resources. This method is being deprecated. Please refer to https://firebase.google.com/support/guides/disable-analytics");
                } else if (state != 7) {
                    if (state != 8) {
                        MeasurementRuntime.ensureInitialized(identityLog);
                        identityLog.info.log("App measurement disabled");
                        MeasurementRuntime.ensureInitialized(identityLog);
                        identityLog.internalError.log("Invalid scion state in identity");
                    } else {
                        MeasurementRuntime.ensureInitialized(identityLog);
                        identityLog.info.log("App measurement disabled due to denied storage consent");
                    }
                } else {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.info.log("App measurement disabled via the global data collection setting");
                }
                // Cleared before resolving so that a failing resolve, which is caught below,
                // leaves the id empty; an empty resolved id also leaves it empty.
                storedIdentity.googleAppId = "";
                try {
                    String resolvedAppId = AppIdResolver.resolve(appContext, identityRuntime.customAppId);
                    if (!TextUtils.isEmpty(resolvedAppId)) {
                        googleAppId = resolvedAppId;
                    }
                    storedIdentity.googleAppId = googleAppId;
                    // The enabled message with package name and app id is logged only for state 0
                    // and only when resolving did not throw.
                    if (state == 0) {
                        MeasurementRuntime.ensureInitialized(identityLog);
                        identityLog.verbose.logArgs("App measurement enabled for app package, google app id", storedIdentity.packageName, storedIdentity.googleAppId);
                    }
                } catch (IllegalStateException e3) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    LoggedId loggedId = MeasurementLog.wrapId(packageName);
                    identityLog.error.logArgs("Fetching Google App Id failed with exception. appId", loggedId, e3);
                }
                // Reset first so any failure below, whether a null metadata bundle, a missing key,
                // a missing resource or an invalid name, leaves no safelist.
                storedIdentity.safelistedEvents = null;
                MeasurementConfig identityConfig = identityRuntime.config;
                identityConfig.getClass();
                Checks.checkNotEmpty("analytics.safelisted_events");
                BaseBundle metadata = identityConfig.getMetadata();
                MeasurementRuntime configRuntime = (MeasurementRuntime) identityConfig.runtime;
                List list = null;
                Integer resourceId = null;
                // The metadata value is an int resource id; a null bundle is logged as an error
                // and a bundle without the key is skipped without logging.
                if (metadata == null) {
                    MeasurementLog configLog = configRuntime.log;
                    MeasurementRuntime.ensureInitialized(configLog);
                    configLog.error.log("Failed to load metadata: Metadata bundle is null");
                } else if (metadata.containsKey("analytics.safelisted_events")) {
                    resourceId = metadata.getInt("analytics.safelisted_events");
                }
                if (resourceId != null) {
                    try {
                        // Resolves the id to a string array through the app's resources; a missing
                        // resource is logged and leaves list null.
                        String[] stringArray = configRuntime.context.getResources().getStringArray(resourceId);
                        if (stringArray != null) {
                            list = Arrays.asList(stringArray);
                        }
                    } catch (Resources.NotFoundException e4) {
                        MeasurementLog configLog = configRuntime.log;
                        MeasurementRuntime.ensureInitialized(configLog);
                        configLog.error.logArg(e4, "Failed to load string array from metadata: resource not found");
                    }
                }
                // Three outcomes: no list keeps the safelist null, an empty list is logged and
                // ignored, and a non-empty list is validated entry by entry.
                if (list == null) {
                    storedIdentity.safelistedEvents = null;
                } else if (list.isEmpty()) {
                    MeasurementRuntime.ensureInitialized(identityLog);
                    identityLog.warning.log("Safelisted event list is empty. Ignoring");
                } else {
                    // The list is only kept when every entry is a valid event name.
                    Iterator it = list.iterator();
                    // Validation stops at the first name isValidEventName rejects, so for three
                    // names where the second fails the third is never checked; only running off
                    // the end stores the list.
                    while (true) {
                        if (it.hasNext()) {
                            String next = (String) it.next();
                            MeasurementUtils eventUtils = identityRuntime.utils;
                            MeasurementRuntime.ensureCreated(eventUtils);
                            if (!eventUtils.isValidEventName("safelisted event", next)) {
                                break;
                            }
                        } else {
                            storedIdentity.safelistedEvents = list;
                            break;
                        }
                    }
                }
                // Records 1 for an instant app and 0 otherwise; without a package manager 0 is
                // stored without asking InstantApps.
                if (packageManager != null) {
                    storedIdentity.instantApp = InstantApps.isInstantApp(appContext) ? 1 : 0;
                } else {
                    storedIdentity.instantApp = 0;
                }
                ((MeasurementRuntime) storedIdentity.runtime).initCount.incrementAndGet();
                storedIdentity.initialized = true;
                JobComponent jobs = new JobComponent(runtime);
                jobs.registerComponent();
                runtime.jobs = jobs;
                if (jobs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                // Fetches the JobScheduler through the jobscheduler system service name; the cast
                // does not guard against a null result.
                jobs.jobScheduler = (JobScheduler) ((MeasurementRuntime) jobs.runtime).context.getSystemService("jobscheduler");
                ((MeasurementRuntime) jobs.runtime).initCount.incrementAndGet();
                jobs.initialized = true;
                MeasurementLog runtimeLog = runtime.log;
                MeasurementRuntime.ensureInitialized(runtimeLog);
                // The value from getVersion is discarded; the logged version is the constant
                // 130000.
                config.getVersion();
                Long version = 130000L;
                LogChannel info = runtimeLog.info;
                info.logArg(version, "App measurement initialized, version");
                MeasurementRuntime.ensureInitialized(runtimeLog);
                info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugName = appIdentity.getDebugName();
                // Chooses which adb hint is logged: when the debug property names this package the
                // hint shows how to turn faster debug logging off, otherwise how to turn it on for
                // debugName.
                if (utils.isDebugPackage(debugName, config.debugProperty)) {
                    MeasurementRuntime.ensureInitialized(runtimeLog);
                    info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                } else {
                    MeasurementRuntime.ensureInitialized(runtimeLog);
                    info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(String.valueOf(debugName)));
                }
                MeasurementRuntime.ensureInitialized(runtimeLog);
                LogChannel debug = runtimeLog.debug;
                debug.log("Debug-level message logging enabled");
                // A mismatch between registered components and those that finished initialising is
                // only logged; start-up continues and started is still set.
                int componentCount = runtime.componentCount;
                AtomicInteger initCount = runtime.initCount;
                int initializedCount = initCount.get();
                LogChannel error = runtimeLog.error;
                if (componentCount != initializedCount) {
                    MeasurementRuntime.ensureInitialized(runtimeLog);
                    error.logArgs("Not all components initialized", runtime.componentCount, initCount.get());
                }
                runtime.started = true;
                WorkerScheduler runtimeScheduler = runtime.scheduler;
                MeasurementRuntime.ensureInitialized(runtimeScheduler);
                runtimeScheduler.checkOnWorker();
                MeasurementRuntime.ensureNotNull(runtime.jobs);
                // The upload eligibility is compared with CLIENT_UPLOAD_ELIGIBLE, and the trigger
                // mode is read only when the trigger URI flag is enabled, so registerReceiver
                // stays false otherwise.
                zzin uploadEligibility = runtime.jobs.getUploadEligibility();
                zzin eligible = zzin.CLIENT_UPLOAD_ELIGIBLE;
                x3.a();
                boolean triggersEnabled = config.isFlagEnabled(null, MeasurementFlags.triggerUris);
                boolean uploadEligible = uploadEligibility == eligible;
                boolean registerReceiver = false;
                if (triggersEnabled) {
                    utils.checkOnWorker();
                    registerReceiver = utils.getTriggerMode() == 1L;
                }
                // The receiver for both broadcast actions is registered when either condition
                // holds, but an upload is scheduled with the uploadDelay flag only in the eligible
                // case.
                if (registerReceiver || uploadEligible) {
                    utils.checkOnWorker();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intentFilter.addAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                    MeasurementReceiver receiver = new MeasurementReceiver(utilsRuntime);
                    ReceiverCompat.registerReceiver(utilsRuntime.context, receiver, intentFilter, 2);
                    MeasurementLog receiverLog = utilsRuntime.log;
                    MeasurementRuntime.ensureInitialized(receiverLog);
                    receiverLog.debug.log("Registered app receiver");
                    if (uploadEligible) {
                        MeasurementRuntime.ensureNotNull(runtime.jobs);
                        runtime.jobs.scheduleUpload((Long) MeasurementFlags.uploadDelay.get(null));
                    }
                }
                // Manifest defaults for ad and analytics storage replace the stored consent only
                // when at least one is set and a consent with source -10 may apply over the stored
                // consent_source, which is taken as 100 when absent.
                ConsentState consent = prefs.getConsent();
                zzjh adStorage = config.getConsentDefault("google_analytics_default_allow_ad_storage", false);
                zzjh analyticsStorage = config.getConsentDefault("google_analytics_default_allow_analytics_storage", false);
                zzjh uninitialized = zzjh.UNINITIALIZED;
                zzjj analytics = zzjj.ANALYTICS_STORAGE;
                com.google.android.gms.measurement.internal.b_2 measurementApi = runtime.measurementApi;
                ConsentState defaultConsent;
                if ((adStorage != uninitialized || analyticsStorage != uninitialized)
                        && ConsentState.canApply(-10, prefs.getPrefs().getInt("consent_source", 100))) {
                    EnumMap enumMap = new EnumMap<>(zzjj.class);
                    enumMap.put(zzjj.AD_STORAGE, adStorage);
                    enumMap.put(analytics, analyticsStorage);
                    defaultConsent = new ConsentState(enumMap, -10);
                } else {
                    // Otherwise, with a gmp app id and a stored source of 0, 10, 30 or 40, a
                    // consent built with only the source -10 is passed to m1 with false;
                    // defaultConsent stays null, so the stored consent is kept below.
                    if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                        int source = consent.source;
                        if (source == 0 || source == 30 || source == 10 || source == 40) {
                            MeasurementRuntime.ensureActive(measurementApi);
                            measurementApi.m1(new ConsentState(-10), false);
                        }
                    }
                    defaultConsent = null;
                }
                // When defaults applied they go to m1 with true and also become the consent handed
                // to V0, so V0 sees whichever consent won.
                if (defaultConsent != null) {
                    MeasurementRuntime.ensureActive(measurementApi);
                    measurementApi.m1(defaultConsent, true);
                    consent = defaultConsent;
                }
                MeasurementRuntime.ensureActive(measurementApi);
                measurementApi.V0(consent);
                prefs.checkOnWorker();
                // The DMA source is read from the stored dma_consent_settings string and decides
                // below whether manifest or init-data DMA values may apply.
                int dmaSource = DmaConsent.parse(prefs.getPrefs().getString("dma_consent_settings", null)).source;
                zzjh adPersonalization = config.getConsentDefault("google_analytics_default_allow_ad_personalization_signals", true);
                LogChannel verbose = runtimeLog.verbose;
                // The ad personalization default is only logged here, not applied.
                if (adPersonalization != uninitialized) {
                    MeasurementRuntime.ensureInitialized(runtimeLog);
                    verbose.logArg(adPersonalization, "Default ad personalization consent from Manifest");
                }
                zzjh adUserData = config.getConsentDefault("google_analytics_default_allow_ad_user_data", true);
                // First choice: a manifest ad user data default wins when source -10 may apply
                // over the stored DMA source; second, with a gmp app id and a stored source of 0
                // or 30, a DMA consent with only source -10 is sent instead.
                if (adUserData != uninitialized && ConsentState.canApply(-10, dmaSource)) {
                    MeasurementRuntime.ensureActive(measurementApi);
                    EnumMap enumMap2 = new EnumMap<>(zzjj.class);
                    enumMap2.put(zzjj.AD_USER_DATA, adUserData);
                    measurementApi.l1(new DmaConsent(enumMap2, -10, null, null), true);
                } else if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                    MeasurementRuntime.ensureActive(measurementApi);
                    measurementApi.l1(new DmaConsent(-10, null, null, null), true);
                } else if (TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                    zzdd startData = params.initData;
                    if (startData != null) {
                        Bundle consentBundle = startData.B;
                        if (consentBundle != null && ConsentState.canApply(30, dmaSource)) {
                            DmaConsent dmaConsent = DmaConsent.fromBundle(30, consentBundle);
                            Iterator it2 = dmaConsent.values.values().iterator();
                            while (it2.hasNext()) {
                                if ((zzjh) it2.next() != uninitialized) {
                                    MeasurementRuntime.ensureActive(measurementApi);
                                    measurementApi.l1(dmaConsent, true);
                                    break;
                                }
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.getMetaBoolean("google_analytics_tcf_data_enabled");
                MeasurementRuntime apiRuntime = (MeasurementRuntime) measurementApi.b;
                // The TCF client runs when the metadata flag is absent or true; only an explicit
                // false skips it.
                if (tcfEnabled == null || tcfEnabled) {
                    MeasurementRuntime.ensureInitialized(runtimeLog);
                    debug.log("TCF client enabled.");
                    MeasurementRuntime.ensureActive(measurementApi);
                    measurementApi.R0();
                    MeasurementLog apiLog = apiRuntime.log;
                    MeasurementRuntime.ensureInitialized(apiLog);
                    apiLog.debug.log("Register tcfPrefChangeListener.");
                    // The listener and its ScheduledTask with index 2 are created once and reused,
                    // so later starts register the same listener object on the default
                    // preferences.
                    if (measurementApi.m0 == null) {
                        measurementApi.n0 = new ScheduledTask(measurementApi, apiRuntime, 2);
                        measurementApi.m0 = new TcfPrefListener(measurementApi);
                    }
                    MeasurementPrefs apiPrefs = apiRuntime.prefs;
                    MeasurementRuntime.ensureCreated(apiPrefs);
                    apiPrefs.getDefaultPrefs().registerOnSharedPreferenceChangeListener(measurementApi.m0);
                    MeasurementRuntime.ensureActive(measurementApi);
                    measurementApi.X0();
                }
                // First open time is persisted only when none is stored, using the runtime's
                // launch time; a stored non-zero value is overwritten only by the app id change
                // branch below.
                LongPref firstOpenTime = prefs.firstOpenTime;
                long storedFirstOpen = firstOpenTime.get();
                long launchTime = runtime.launchTime;
                if (storedFirstOpen == 0L) {
                    MeasurementRuntime.ensureInitialized(runtimeLog);
                    verbose.logArg(launchTime, "Persisting first open");
                    firstOpenTime.set(launchTime);
                }
                MeasurementRuntime.ensureActive(measurementApi);
                TcfState tcfState = measurementApi.j0;
                // Stored TCF data is cleared only when the TCF state is both enabled and changed.
                if (tcfState.isEnabled() && tcfState.isChanged()) {
                    MeasurementPrefs statePrefs = tcfState.runtime.prefs;
                    MeasurementRuntime.ensureCreated(statePrefs);
                    statePrefs.tcfData.set(null);
                }
                // When upload is not possible the remaining work is diagnostics, logged only if
                // measurement is enabled; a disabled runtime logs nothing here.
                if (!runtime.canUpload()) {
                    if (runtime.isEnabled()) {
                        if (!utils.hasPermission("android.permission.INTERNET")) {
                            MeasurementRuntime.ensureInitialized(runtimeLog);
                            error.log("App is missing INTERNET permission");
                        }
                        if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            MeasurementRuntime.ensureInitialized(runtimeLog);
                            error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        Context runtimeContext = runtime.context;
                        // Receiver and service registration are checked only when the package
                        // verifier does not trust the context and the config is not service side.
                        if (!PackageVerifier.get(runtimeContext).isTrusted() && !config.isServiceSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(runtimeContext)) {
                                MeasurementRuntime.ensureInitialized(runtimeLog);
                                error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(runtimeContext)) {
                                MeasurementRuntime.ensureInitialized(runtimeLog);
                                error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        MeasurementRuntime.ensureInitialized(runtimeLog);
                        error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    // When upload is possible, an app id change is handled first: if both the
                    // current and stored gmp_app_id are non-empty and differ, stored measurement
                    // state is reset before the new id is saved.
                    boolean noAppId = TextUtils.isEmpty(runtime.getIdentity().getGmpAppId());
                    StringPref appInstanceId = prefs.appInstanceId;
                    if (!noAppId) {
                        String gmpAppId = runtime.getIdentity().getGmpAppId();
                        prefs.checkOnWorker();
                        String storedAppId = prefs.getPrefs().getString("gmp_app_id", null);
                        if (!TextUtils.isEmpty(gmpAppId) && !TextUtils.isEmpty(storedAppId)) {
                            Checks.checkNotNull(gmpAppId);
                            if (!gmpAppId.equals(storedAppId)) {
                                MeasurementRuntime.ensureInitialized(runtimeLog);
                                info.log("Rechecking which service to use due to a GMP App Id change");
                                prefs.checkOnWorker();
                                prefs.checkOnWorker();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before the clear and written back
                                // afterwards, so that one setting survives the reset while every
                                // other key is dropped; absent before means absent after.
                                if (prefs.getPrefs().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.getPrefs().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editorEdit = prefs.getPrefs().edit();
                                editorEdit.clear();
                                editorEdit.apply();
                                if (measurementEnabled != null) {
                                    prefs.checkOnWorker();
                                    SharedPreferences.Editor editorEdit2 = prefs.getPrefs().edit();
                                    editorEdit2.putBoolean("measurement_enabled", measurementEnabled);
                                    editorEdit2.apply();
                                }
                                // After the prefs reset, the local store, the remote client
                                // connection and its state and the app instance id are reset too,
                                // and the first open time restarts at this launch.
                                runtime.getLocalStore().reset();
                                runtime.remoteClient.disconnect();
                                runtime.remoteClient.resetState();
                                firstOpenTime.set(launchTime);
                                appInstanceId.set(null);
                            }
                        }
                        // The current id is stored on every start with a gmp app id, whether or
                        // not it changed, and is what the next start compares against.
                        String newAppId = runtime.getIdentity().getGmpAppId();
                        prefs.checkOnWorker();
                        SharedPreferences.Editor editorEdit3 = prefs.getPrefs().edit();
                        editorEdit3.putString("gmp_app_id", newAppId);
                        editorEdit3.apply();
                    }
                    // The app instance id is dropped whenever stored consent does not grant
                    // analytics storage, even if it was just kept through an id check.
                    if (!prefs.getConsent().isGranted(analytics)) {
                        appInstanceId.set(null);
                    }
                    MeasurementRuntime.ensureActive(measurementApi);
                    String instanceId = appInstanceId.get();
                    // Copies the stored instance id, possibly null after the steps above, into the
                    // measurement object's Y.
                    measurementApi.Y.set(instanceId);
                    // Probes whether the remote config class is on the class path; only when it is
                    // missing are stored rollouts cleared, with a caution logged if there were
                    // any.
                    try {
                        utilsRuntime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                    } catch (ClassNotFoundException unused3) {
                        StringPref rollouts = prefs.rollouts;
                        if (!TextUtils.isEmpty(rollouts.get())) {
                            MeasurementRuntime.ensureInitialized(runtimeLog);
                            runtimeLog.caution.log("Remote config removed with active feature rollouts");
                            rollouts.set(null);
                        }
                    }
                    if (!TextUtils.isEmpty(runtime.getIdentity().getGmpAppId())) {
                        boolean enabled = runtime.isEnabled();
                        SharedPreferences storedPreferences = prefs.preferences;
                        // A null preferences object counts as the deferred collection setting
                        // never having been stored.
                        boolean deferredUnset = storedPreferences == null ? true : !storedPreferences.contains("deferred_analytics_collection");
                        // The deferred setting is written only when never stored and the config
                        // has no default, as the opposite of enabled: an enabled runtime records
                        // false and a disabled one true.
                        if (deferredUnset && !config.hasDeferredDefault()) {
                            prefs.setDeferredCollection(!enabled);
                        }
                        if (enabled) {
                            MeasurementRuntime.ensureActive(measurementApi);
                            measurementApi.d1();
                        }
                        SessionTracker sessionTracker = runtime.sessionTracker;
                        MeasurementRuntime.ensureActive(sessionTracker);
                        sessionTracker.session.reset();
                        // Requests the app instance id into a fresh AtomicReference that is not
                        // kept, then applies the stored config through the same service proxy.
                        runtime.getServiceProxy().fetchAppInstanceId(new AtomicReference<>());
                        runtime.getServiceProxy().applyStoredConfig(prefs.storedConfig.getValue());
                    }
                }
                x3.a();
                if (config.isFlagEnabled(null, MeasurementFlags.triggerUris)) {
                    utils.checkOnWorker();
                    if (utils.getTriggerMode() == 1L) {
                        // Worked example: a flag of 30 gives 30000 ms plus 0 to 4999 ms of jitter;
                        // 10 s after boot the delay is 20000 to 24999 ms and is logged, while long
                        // after boot the difference is negative and the floor of 500 ms applies
                        // without logging.
                        long bootDelay = ((Integer) MeasurementFlags.bootDelay.get(null)).intValue() * 1000L + new Random().nextInt(5000);
                        // getClass only forces a NullPointerException when clock is null; the time
                        // itself is read from SystemClock directly.
                        runtime.clock.getClass();
                        long delay = Math.max(500L, bootDelay - SystemClock.elapsedRealtime());
                        if (delay > 500L) {
                            MeasurementRuntime.ensureInitialized(runtimeLog);
                            verbose.logArg(delay, "Waiting to fetch trigger URIs until some time after boot. Delay in millis");
                        }
                        MeasurementRuntime.ensureActive(measurementApi);
                        measurementApi.R0();
                        // The ScheduledTask with index 0 is created on first use and reused, so
                        // each start reschedules the same task.
                        if (measurementApi.d0 == null) {
                            measurementApi.d0 = new ScheduledTask(measurementApi, apiRuntime, 0);
                        }
                        measurementApi.d0.schedule(delay);
                    }
                }
                // Set last, so it is reached only when no earlier step threw.
                prefs.startedFlag.set(true);
                return;
            }
            // Code 4: first holds the conditional property and second the object whose l field
            // supplies the service used below, after w is called on that same l.
            case 4: {
                zzjc zzjcVar = (zzjc) this.second;
                zzjcVar.l.w();
                zzah conditionalProperty = (zzah) this.first;
                Object value = conditionalProperty.c.M();
                com.google.android.gms.measurement.internal.d_2 service = zzjcVar.l;
                // The value from the property's c decides the branch: null goes to W and anything
                // else to V, and each is skipped when L finds no app record for the property's app
                // id.
                if (value == null) {
                    service.getClass();
                    String appId = conditionalProperty.a;
                    Checks.checkNotNull(appId);
                    zzr app = service.L(appId);
                    if (app != null) {
                        service.W(conditionalProperty, app);
                    }
                } else {
                    service.getClass();
                    String appId = conditionalProperty.a;
                    Checks.checkNotNull(appId);
                    zzr app = service.L(appId);
                    if (app != null) {
                        service.V(conditionalProperty, app);
                    }
                }
                return;
            }
            // Code 5: clears a conditional property described by the bundle; a missing or empty
            // name fails the non-empty check before anything else is read.
            case 5: {
                com.google.android.gms.measurement.internal.b_2 measurementApi = (com.google.android.gms.measurement.internal.b_2) this.second;
                measurementApi.R0();
                measurementApi.S0();
                Bundle bundle = (Bundle) this.first;
                String name = bundle.getString("name");
                Checks.checkNotEmpty(name);
                MeasurementRuntime runtime = (MeasurementRuntime) measurementApi.b;
                // With measurement disabled nothing is cleared and only a verbose message is
                // logged.
                if (!runtime.isEnabled()) {
                    MeasurementLog log = runtime.log;
                    MeasurementRuntime.ensureInitialized(log);
                    log.verbose.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    // The property to clear carries only the name, with timestamp 0, a null value
                    // and an empty origin.
                    zzpk property = new zzpk(0L, null, name, "");
                    zzbg expiredEvent;
                    try {
                        MeasurementUtils utils = runtime.utils;
                        MeasurementRuntime.ensureCreated(utils);
                        // The app_id read on this line is not used; it is read again when the
                        // property is built below.
                        bundle.getString("app_id");
                        expiredEvent = utils.createEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), "",
                                bundle.getLong("creation_timestamp"), true);
                    } catch (IllegalArgumentException e) {
                        // An IllegalArgumentException while building the expired event ends the
                        // task without clearing the property and without logging.
                        return;
                    }
                    zzah conditionalProperty = new zzah(bundle.getString("app_id"), "", property, bundle.getLong("creation_timestamp"),
                            bundle.getBoolean("active"), bundle.getString("trigger_event_name"), null,
                            bundle.getLong("trigger_timeout"), null, bundle.getLong("time_to_live"), expiredEvent);
                    runtime.getServiceProxy().clearConditionalProperty(conditionalProperty);
                }
                return;
            }
            // Code 6: forwards the stored Boolean to h1 with true; the Boolean is passed through
            // unchanged, so null reaches h1 as null.
            case 6: {
                com.google.android.gms.measurement.internal.b_2 measurementApi = (com.google.android.gms.measurement.internal.b_2) this.second;
                measurementApi.h1((Boolean) this.first, true);
                return;
            }
            case 7: {
                com.google.android.gms.measurement.internal.b_2 measurementApi = (com.google.android.gms.measurement.internal.b_2) this.first;
                measurementApi.R0();
                // Below API level 30 nothing is done and the trigger list in second is ignored.
                if (Build.VERSION.SDK_INT >= 30) {
                    MeasurementPrefs prefs = ((MeasurementRuntime) measurementApi.b).prefs;
                    MeasurementRuntime.ensureCreated(prefs);
                    SparseArray triggerTimestamps = prefs.getTriggerTimestamps();
                    for (zzog trigger : (List<zzog>) this.second) {
                        int triggerId = trigger.c;
                        // A trigger is skipped when a timestamp is stored for its id at least as
                        // large as its b value: with 100 stored for id 5, a trigger for id 5 with
                        // b of 90 is skipped and one with 120 is added; ids without a stored
                        // timestamp are added.
                        if (triggerTimestamps.contains(triggerId) && (Long) triggerTimestamps.get(triggerId) >= trigger.b) {
                            continue;
                        }
                        measurementApi.o1().add(trigger);
                    }
                    measurementApi.p1();
                }
                return;
            }
            // Code 8: first is the measurement object whose runtime owns the identity, second the
            // new active id.
            case 8: {
                MeasurementRuntime runtime = (MeasurementRuntime) ((com.google.android.gms.measurement.internal.b_2) this.first).b;
                AppIdentity identityInfo = runtime.getIdentity();
                String previousId = identityInfo.activeId;
                String newId = (String) this.second;
                // onIdChanged fires only when a previous id existed and differs: null to x does
                // not fire, x to y fires, and x to null also fires because equals(null) is false.
                boolean changed = previousId != null && !previousId.equals(newId);
                identityInfo.activeId = newId;
                if (changed) {
                    runtime.getIdentity().onIdChanged();
                }
                return;
            }
            // Code 9: the client's connection is dropped before choosing how to recover.
            case 9: {
                RemoteServiceClient client = ((ServiceConnectionHandler) this.second).client;
                client.connection = null;
                // Result code 7777 schedules a retry after the retryDelay flag in milliseconds on
                // a single-thread executor created on first need; every other code reconnects at
                // once.
                if (((ConnectionResult) this.first).b == 7777) {
                    if (client.retryExecutor == null) {
                        client.retryExecutor = Executors.newScheduledThreadPool(1);
                    }
                    client.retryExecutor.schedule(new IndexedRunnable(7, this), ((Long) MeasurementFlags.retryDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                } else {
                    client.reconnect();
                }
                return;
            }
            case 10: {
                // Code 10: logs completion, then finishes the job with the parameters in second;
                // the delegate's target must be a Service that also implements JobFinisher or the
                // casts fail.
                TaggedDelegate taggedDelegate = (TaggedDelegate) this.first;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobFinisher) (Service) taggedDelegate.target).finishJob((JobParameters) this.second);
                return;
            }
            case 11: {
                // Code 11: wraps the raw bytes in first as a message packet and hands it to the
                // transport's Z0; getClass only null-checks the transport.
                com.bravirex.sdk_components.socket.f_2 transport = (SocketTransport) this.second;
                transport.getClass();
                transport.Z0(new EnginePacket("message", (byte[]) this.first));
                return;
            }
            case 12: {
                // Code 12: the transport is marked PAUSED before the held action runs, so the
                // action already sees the paused state.
                PollingTransport.LOGGER.fine("paused");
                Transport$ReadyState paused = Transport$ReadyState.PAUSED;
                ((PollingTransport) this.first).readyState = paused;
                ((com.bravirex.sdk_components.socket.b_2) ((ActionHolder) this.second).action).run();
                return;
            }
            // Code 13: emits responseHeaders with the first element of the array in first; an
            // empty array throws ArrayIndexOutOfBoundsException.
            case 13: {
                ((ResponseHandler) this.second).transport.emit("responseHeaders", ((Object[]) this.first)[0]);
                return;
            }
            // Code 14: sends one ack for a callback; sent is a shared one-element array, so later
            // runs for the same callback send nothing.
            case 14: {
                AckCallback ackCallback = (AckCallback) this.second;
                boolean[] sent = ackCallback.sent;
                if (!sent[0]) {
                    sent[0] = true;
                    Logger ackLogger = n_2.d0;
                    boolean loggable = ackLogger.isLoggable(Level.FINE);
                    Object[] ackArgs = (Object[]) this.first;
                    if (loggable) {
                        // The array itself is passed as the varargs, so only its first element
                        // fills the placeholder: args a and b log sending ack a, and no args log
                        // sending ack null.
                        ackLogger.fine(String.format("sending ack %s", ackArgs.length != 0 ? ackArgs : noArgs));
                    }
                    JSONArray argsArray = new JSONArray();
                    for (Object arg : ackArgs) {
                        argsArray.put(arg);
                    }
                    // Every argument goes into the JSON array in order, and the packet takes the
                    // callback's id before being passed to the socket's Z0.
                    SocketPacket packet = new SocketPacket(3, argsArray);
                    packet.id = ackCallback.id;
                    ackCallback.socket.Z0(packet);
                }
                return;
            }
            // Code 15: headers are emitted first, then the transport becomes OPEN and writable
            // before open is emitted, so open listeners see a writable transport.
            case 15: {
                TransportListener listener = (TransportListener) this.second;
                listener.transport.emit("responseHeaders", (TreeMap) this.first);
                Transport$ReadyState open = Transport$ReadyState.OPEN;
                EngineTransport transport = listener.transport;
                transport.readyState = open;
                transport.writable = true;
                transport.emit("open");
                return;
            }
            case 16: {
                EventEmitter emitter = ((TransportListener) this.second).transport;
                Object[] packetArgs = new Object[1];
                // Code 16: converts the ByteString in first to bytes through q and emits them to
                // packet listeners as a single message packet.
                byte[] bytes = ((ByteString) this.first).q();
                emitter.getClass();
                Map packetTypes = com.bravirex.sdk_components.socket.a_2.a;
                packetArgs[0] = new EnginePacket("message", bytes);
                emitter.emit("packet", packetArgs);
                return;
            }
            // Code 17: runs a continuation on the finished task in first and wires the task it
            // returns to the runner.
            case 17: {
                ContinuationRunner continuationRunner = (ContinuationRunner) this.second;
                Task task;
                try {
                    task = (Task) continuationRunner.continuation.apply((Task) this.first);
                } catch (RuntimeExecutionException e4) {
                    if (e4.getCause() instanceof Exception) {
                        continuationRunner.result.setException((Exception) e4.getCause());
                        return;
                    }
                    continuationRunner.result.setException(e4);
                    return;
                } catch (Exception e5) {
                    continuationRunner.result.setException(e5);
                    return;
                }
                // A null task fails the runner with a NullPointerException; otherwise the runner
                // is registered through e, d and a on the returned task using the direct executor.
                if (task == null) {
                    continuationRunner.failWith(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = TaskExecutors.direct;
                    task.e(executor, continuationRunner);
                    task.d(executor, continuationRunner);
                    task.a(executor, continuationRunner);
                }
                return;
            }
            // Code 18: under the target's lock, passes the failed task's exception to the failure
            // listener if one is set; a null listener means nothing happens.
            case 18: {
                ContinuationTask continuationTask = (ContinuationTask) this.second;
                synchronized (continuationTask.target) {
                    FailureListener failureListener = (FailureListener) continuationTask.listener;
                    if (failureListener != null) {
                        Exception exception = ((Task) this.first).h();
                        Checks.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                return;
            }
            // Code 19: passes the result of the task in first to the success continuation; like
            // code 17, but a CancellationException marks the continuation canceled instead of
            // failed.
            case 19: {
                ContinuationTask continuationTask = (ContinuationTask) this.second;
                Task task;
                try {
                    task = ((SuccessContinuation) continuationTask.target).then(((Task) this.first).i());
                } catch (RuntimeExecutionException e6) {
                    if (e6.getCause() instanceof Exception) {
                        continuationTask.onError((Exception) e6.getCause());
                        return;
                    }
                    continuationTask.onError(e6);
                    return;
                } catch (CancellationException unused4) {
                    continuationTask.onCanceled();
                    return;
                } catch (Exception e7) {
                    continuationTask.onError(e7);
                    return;
                }
                // A null task is reported as an error; otherwise the continuation task registers
                // itself on the returned task through e, d and a with the direct executor.
                if (task == null) {
                    continuationTask.onError(new NullPointerException("Continuation returned null"));
                    return;
                }
                DirectExecutor executor = TaskExecutors.direct;
                task.e(executor, continuationTask);
                task.d(executor, continuationTask);
                task.a(executor, continuationTask);
                return;
            }
            // Code 20: delivers the event in first to the sink in second.
            case 20: {
                EventSink eventSink = (EventSink) this.second;
                eventSink.deliver((SinkEvent) this.first);
                return;
            }
            // Code 21: collects the worker's result once its future completes; finish runs in the
            // finally block, so it is called on success, null result, cancellation and failure
            // alike.
            case 21: {
                String workName = (String) this.first;
                WorkRunner workRunner = (WorkRunner) this.second;
                try {
                    p_2 result = (p_2) workRunner.resultFuture.get();
                    // A null result is logged as a failure and leaves workRunner.result untouched;
                    // a non-null one is logged and stored.
                    if (result == null) {
                        r_2.d().b(WorkRunner.TAG, workRunner.spec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        r_2.d().a(WorkRunner.TAG, workRunner.spec.workerClassName + " returned a " + result + ".");
                        workRunner.result = result;
                    }
                } catch (CancellationException e9) {
                    r_2 logger = r_2.d();
                    String tag = WorkRunner.TAG;
                    String message = workName + " was cancelled";
                    // A cancellation is logged through Log.i only when the logger's a value is at
                    // most 4, the value of Log.INFO; interrupts and execution errors are logged
                    // through c with the exception.
                    if (logger.a <= 4) {
                        Log.i(tag, message, e9);
                    }
                } catch (InterruptedException | ExecutionException e10) {
                    r_2.d().c(WorkRunner.TAG, workName + " failed because it threw an exception/error", e10);
                } finally {
                    workRunner.finish();
                }
                return;
            }
            // Code 22: logs the work id, then hands the spec to the tracker's scheduler.
            case 22: {
                r_2 logger = r_2.d();
                String tag = DelayedWorkTracker.LOG_TAG;
                WorkSpec workSpec = (WorkSpec) this.first;
                logger.a(tag, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) this.second).scheduler.schedule(workSpec);
                return;
            }
            // Code 23: completes an RPC connection set-up while holding the connection's lock, so
            // the checks and the state update happen as one step under that lock.
            case 23: {
                RpcConnection connection = (RpcConnection) this.first;
                IBinder iBinder = (IBinder) this.second;
                synchronized (connection) {
                    // A null binder or a RemoteException from building the pipeline both fail with
                    // code 0 and leave state unchanged.
                    if (iBinder == null) {
                        connection.fail(0, "Null service connection");
                        return;
                    }
                    try {
                        connection.messenger = new EventPipeline(iBinder);
                    } catch (RemoteException e11) {
                        connection.fail(0, e11.getMessage());
                        return;
                    }
                    // Only after the pipeline is in place does state become 2 and an RpcTask with
                    // index 0 go to the owner's executor, which must be a ScheduledExecutorService
                    // for the cast.
                    connection.state = 2;
                    ((ScheduledExecutorService) connection.owner.executor).execute(new RpcTask(connection, 0));
                    return;
                }
            }
            // Code 24: re-posts this task on the next animation frame for as long as
            // continueSettling returns true, forming a per-frame loop that ends when settling
            // finishes or the helper is null.
            case 24: {
                DragHelper dragHelper = ((SwipeDismissBehavior) this.second).a;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    ViewCompat.postOnAnimation((View) this.first, this);
                }
                return;
            }
            // Code 25: applies the layout params in second to the view in first.
            case 25: {
                ((View) this.first).setLayoutParams((ViewGroup.LayoutParams) this.second);
                return;
            }
            // Code 26: handles a connection result for the identity manager's API; if no
            // connection is registered under its key the result is dropped.
            case 26: {
                IdentityManager identityManager = (IdentityManager) this.second;
                ApiConnection apiConnection = (ApiConnection) ((ApiManager) identityManager.apiManager).connections.get((ApiKey) identityManager.apiKey);
                if (apiConnection == null) {
                    return;
                }
                ConnectionResult connectionResult = (ConnectionResult) this.first;
                // On success the manager is marked initialized; a client needing sign-in gets the
                // remote service only when account access is already stored, using the stored
                // scope set, and otherwise nothing more happens here.
                if (connectionResult.M()) {
                    identityManager.initialized = true;
                    ApiClient client = (ApiClient) identityManager.storage;
                    if (client.requiresSignIn()) {
                        if (identityManager.initialized) {
                            AccountAccess accountAccess = (AccountAccess) identityManager.state;
                            if (accountAccess != null) {
                                client.getRemoteService(accountAccess, (Set) identityManager.monitor);
                            }
                        }
                        return;
                    }
                    // A client that does not need sign-in gets the remote service with no account
                    // and its own scopes; a SecurityException disconnects it and reports
                    // ConnectionResult(10) as the failure.
                    try {
                        client.getRemoteService(null, client.getScopes());
                        return;
                    } catch (SecurityException e12) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e12);
                        client.disconnect("Failed to get service from broker.");
                        apiConnection.onConnectionFailed(new ConnectionResult(10), null);
                        return;
                    }
                }
                // Any unsuccessful result is forwarded to the connection unchanged.
                apiConnection.onConnectionFailed(connectionResult, null);
                return;
            }
            // Code 27: handles a sign-in result; q.h() is called on every path, including the
            // early return for a resolve-account failure.
            case 27: {
                ClientBuilder builder = zact.s;
                zak zakVar = (zak) this.first;
                ConnectionResult connectionResult = zakVar.b;
                boolean succeeded = connectionResult.M();
                zact zActVar = (zact) this.second;
                if (succeeded) {
                    zav zavVarZak = zakVar.c;
                    Checks.checkNotNull(zavVarZak);
                    ConnectionResult connectionResult2 = zavVarZak.c;
                    // Sign-in can succeed while resolving the account fails; that inner result is
                    // logged through Log.wtf and reported as the connection failure.
                    if (!connectionResult2.M()) {
                        String string5 = String.valueOf(connectionResult2);
                        Exception exception3 = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(string5), exception3);
                        zActVar.r.notifyConnectionFailed(connectionResult2);
                        zActVar.q.h();
                        return;
                    }
                    IdentityManager identityManager = zActVar.r;
                    IBinder iBinder2 = zavVarZak.b;
                    // A non-null binder is wrapped as AccountAccess; both it and the scope set o
                    // must be present, otherwise ConnectionResult(4) is reported.
                    AccountAccess accountAccess = iBinder2 == null ? null : IAccountAccessor$Stub.asInterface(iBinder2);
                    identityManager.getClass();
                    Set set;
                    // The access and scopes are stored on the manager, and the remote service is
                    // requested now only if the manager was already initialized; otherwise case 26
                    // requests it later from these stored values.
                    if (accountAccess != null && (set = zActVar.o) != null) {
                        identityManager.state = accountAccess;
                        identityManager.monitor = set;
                        if (identityManager.initialized) {
                            ((ApiClient) identityManager.storage).getRemoteService(accountAccess, set);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        identityManager.notifyConnectionFailed(new ConnectionResult(4));
                    }
                } else {
                    zActVar.r.notifyConnectionFailed(connectionResult);
                }
                zActVar.q.h();
                return;
            }
            // Code 28: always completes the future in first with an exception, because the throw
            // inside try is caught at once; a null worker instead produces a NullPointerException
            // from getClass, which is passed on the same way.
            case 28: {
                try {
                    ((Worker) this.second).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable e13) {
                    ((androidx.work.impl.utils.futures.b_2) this.first).j(e13);
                }
                return;
            }
            // Other codes: runs the Runnable in second and, in finally, calls a on first while
            // holding its B lock, so a runs even when the Runnable throws, and that throwable
            // still propagates after a returns.
            default: {
                try {
                    ((Runnable) this.second).run();
                } finally {
                    synchronized (((androidx.appcompat.app.J_2) this.first).B) {
                        ((androidx.appcompat.app.J_2) this.first).a();
                    }
                }
                return;
            }
        }
    }

    /**
     * Only code 0 has a custom text; every other code uses Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 0: {
                // Appends one entry holding the callback after the builder's current tail and
                // makes it the new tail, so the built string includes the callback.
                ToStringBuilder builder = new ToStringBuilder(DispatchTask.class.getSimpleName());
                io.sentry.util.m entry = new io.sentry.util.m();
                ((io.sentry.util.m) builder.tail).b = entry;
                builder.tail = entry;
                entry.a = (io.sentry.internal.debugmeta.c_2) this.second;
                return builder.toString();
            }
            default:
                return super.toString();
        }
    }
}
