/*
 * Bundles many unrelated deferred actions into one Runnable. Each constructor stores up to three
 * objects and a kind number, and run() casts those objects back to the types that kind expects
 * before carrying out the action. The typed constructors fix the kind at 2, 4 or 5, while the
 * general constructor takes it from its last parameter. A caller must therefore pass objects
 * matching the branch it selects, or run() fails with a ClassCastException. Many branches hand
 * their result or failure to a callback, executor or reflective billing client rather than
 * throwing from the task.
 */
package app.tasks2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.ArrayMap
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.camera.video.internal.encoder.EncodeException
import androidx.fragment.app.L0_2
import androidx.fragment.app.y0_2
import billing.BillingClientWrapper
import billing.DirectBillingClient
import billing.ParamsBillingClient
import billing.PurchaseSync
import billing.QueryResultHandler
import billing.Reflection
import billing.ResponseInvocationHandler
import callbacks.ScheduleCallback
import calls.CallResponse
import calls.DispatchingCall
import calls.ResponseCallback
import com.facebook.FacebookException
import com.facebook.FacebookRequestError
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.FirebaseApp
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoRecordingBinding
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import completion.CompletionSource
import crashguard.CrashGuard
import delivery.DecoratingBackend
import emoji.FontLoaderConfig
import encoder.BufferStateHolder
import encoder.EncoderCallback
import encoder.StateNotifyRunnable
import fonts.FontProviderLookup
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin
import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingPlugin
import io.flutter.plugins.webviewflutter.WebViewClientProxyApi
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.e2_2
import io.sentry.h1_2
import metadata.FontMetadataLoader
import metadata.LoadCallbackRelay
import pipeline.PendingRequest
import proxies.ProxyHandler
import relays.CallbackRelay
import runners.IndexedRunnable
import scheduling.EventScheduler
import session.ListenerHost
import storage.EventStore
import support.LoadCallback
import surface.SurfaceListener
import threads.Threads
import transport.TransportEvent
import transport.TransportTarget
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the objects it was created with.
 */
class DispatchTask : Runnable {
    /**
     * Selects the branch in run(). Values 0 to 27 have their own branches, and any other value
     * reaches the else branch, which registers a listener.
     */
    @JvmField
    val kind: Int
    /**
     * Primary object of the action. Its type depends on kind: for example the EventScheduler for
     * kind 2, the executor for kind 4, and the EncoderCallback for kind 5.
     */
    @JvmField
    val target: Any?
    @JvmField
    val argument: Any?
    @JvmField
    val extra: Any?
    /** Kind 2's schedule callback, told whether the event was scheduled; null for the other kinds. */
    @JvmField
    var callback: ScheduleCallback? = null

    /**
     * Builds a kind 2 task that asks the scheduler to route transportEvent to the backend named by
     * transportTarget, then reports the outcome to callback.
     */
    constructor(scheduler: EventScheduler?, transportTarget: TransportTarget?, callback: ScheduleCallback?, transportEvent: TransportEvent?) {
        kind = 2
        target = scheduler
        argument = transportTarget
        extra = transportEvent
        this.callback = callback
    }

    /**
     * Builds a kind 5 task that reports an encoding error to failure. Only message and cause are
     * stored, and run() wraps them in an EncodeException.
     */
    constructor(failure: EncoderCallback?, code: Int, message: String?, cause: Throwable?) {
        kind = 5
        target = failure
        argument = message
        extra = cause
    }

    /**
     * Builds a kind 4 task. The audio source is stored in argument and the executor in target, the
     * reverse of the parameter order, because run() reads them from those fields.
     */
    constructor(audioSource: androidx.camera.video.internal.b_2?, executor: androidx.camera.core.impl.utils.executor.b_2?, callback: androidx.camera.video.c_2?) {
        kind = 4
        argument = audioSource
        target = executor
        extra = callback
    }

    /**
     * General constructor: type becomes kind directly, so one constructor covers every branch
     * whose objects fit the target, argument and extra slots.
     */
    constructor(error: Any?, client: Any?, listener: Any?, type: Int) {
        this.kind = type
        this.target = error
        this.argument = client
        this.extra = listener
    }

    /**
     * Dispatches on kind. Each branch reads target, argument and extra in its own order, so a
     * field's meaning is fixed only per branch.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val executor = this.target as androidx.camera.core.impl.utils.executor.b_2
                val request = this.argument as PendingRequest
                val completer = this.extra as androidx.concurrent.futures.j_2
                // The request and completer are handed to an IndexedRunnable with selector 13,
                // which runs on the given executor rather than on the thread calling run().
                val task = IndexedRunnable(13, request, completer)
                executor.execute(task)
            }
            1 -> {
                // The previous observer may be null on first registration. In that case nothing is
                // removed and the new observer is simply attached.
                val oldObserver = this.argument as ValueObserver?
                val newObserver = this.extra as ValueObserver
                val holder = this.target as io.sentry.internal.debugmeta.c_2
                val mutableLiveData = holder.b as androidx.lifecycle.K_2
                // Removing the old observer first keeps only one of them attached to the live data
                // after the swap.
                if (oldObserver != null) mutableLiveData.removeObserver(oldObserver)
                mutableLiveData.observeForever(newObserver)
            }
            2 -> {
                val transportTarget = this.argument as TransportTarget
                // The backend name carried by the target is the key used to look up the backend in
                // the scheduler's registry.
                val event = transportTarget.backendName
                val transport = this.extra as TransportEvent
                val scheduler = this.target as EventScheduler
                val callback = this.callback as ScheduleCallback
                val logger = EventScheduler.LOGGER
                try {
                    val transportBackend = scheduler.backendRegistry.find(event)
                    // An unregistered backend is logged and reported to the callback; nothing is
                    // stored.
                    if (transportBackend == null) {
                        "Transport backend '$event' is not registered".also { exMsg ->
                            logger.warning(exMsg)
                            callback.onSchedule(IllegalArgumentException(exMsg))
                        }
                    } else {
                        // The registered backend decorates the event before it is stored, and
                        // PersistEventTask then persists the decorated event inside the store's
                        // critical section.
                        val decorated = (transportBackend as DecoratingBackend).decorate(transport)
                        val guard = scheduler.guard
                        val task = PersistEventTask(scheduler, transportTarget, decorated, 1)
                        (guard as EventStore).runCriticalSection(task)
                        // A null argument tells the callback that scheduling succeeded. Failures
                        // pass the exception instead.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any failure while scheduling is logged and handed to the callback instead of
                    // being thrown from this task.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            3 -> {
                // Fails fast when run off the main thread, so listener removal never races with
                // surface updates made there.
                LoadCallback.checkState(Threads.isMainThread(), "Surface update cancellation should only occur on main thread.")
                val paused = this.target as AtomicBoolean
                // The shared flag is set before the listener is detached, so code holding the same
                // AtomicBoolean sees the pause even if a notification is already underway.
                paused.set(true)
                val lifecycleAdapter = this.extra as SurfaceListener
                val videoLifecycleAdapter: SurfaceOwner = this.argument as SurfaceOwnerImpl
                // The listener is removed from both the surface state's listener set and the
                // active listener set, so neither keeps delivering to it.
                videoLifecycleAdapter.surfaceState.listeners.remove(lifecycleAdapter)
                videoLifecycleAdapter.activeListeners.remove(lifecycleAdapter)
            }
            4 -> {
                val audioSource = this.argument as androidx.camera.video.internal.b_2
                // Only ordinal 0 accepts the executor and callback. Ordinals 1 and 2 throw, and
                // any other ordinal leaves the source unchanged, because this when has no else
                // branch.
                when (audioSource.f.ordinal) {
                    0 -> {
                        audioSource.i = this.target as androidx.camera.core.impl.utils.executor.b_2?
                        audioSource.j = this.extra as androidx.camera.video.c_2?
                    }

                    1, 2 -> {
                        throw IllegalStateException("The audio recording callback must be registered before the audio source is started.")
                    }
                }
            }
            5 -> {
                val failure = this.target as EncoderCallback
                val message = this.argument as String?
                val throwable = this.extra as Throwable?
                val ex = EncodeException(message, throwable)
                // The stored message and cause reach the callback as a single EncodeException.
                failure.onEncodeError(ex)
            }
            6 -> {
                val holder = this.target as BufferStateHolder
                val callback = this.argument as BufferStateObserver
                val executor = this.extra as Executor
                // The observer is registered with its executor before the state is read.
                holder.observers.put(callback, executor)
                val bufferState = holder.state
                // The current buffer state is posted right away on the observer's own executor, so
                // a new observer learns the state without waiting for the next change.
                executor.execute(StateNotifyRunnable(3, callback, bufferState))
            }
            7 -> {
                val config = this.target as FontLoaderConfig
                val callback = this.argument as LoadCallback
                val executorService = this.extra as ThreadPoolExecutor
                try {
                    // When no font provider is found, this throw is caught below, so the callback
                    // receives onFailed just as for any other failure.
                    val provider = FontProviderLookup.find(config.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val metadataLoader = provider.loader as FontMetadataLoader

                    // The executor is assigned under the loader's lock, so other code
                    // synchronizing on that lock sees a complete assignment.
                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executorService
                    }

                    // Loading is started only after the executor is set. The relay forwards
                    // results to the callback together with the same executor.
                    provider.loader.load(LoadCallbackRelay(callback, executorService))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    // On any failure the executor is shut down, so a load that never started does
                    // not leave its pool threads alive.
                    executorService.shutdown()
                }
            }
            8 -> {
                val productIds = this.target as Ref.ObjectRef<*>
                val productType = this.argument as InAppPurchaseUtils.BillingClientVersion
                val context = this.extra as Context

                // When CrashGuard has flagged PurchaseSync, the query is skipped entirely.
                if (CrashGuard.isCrashing(PurchaseSync::class.java)) return

                try {
                    (productIds.element as BillingClientWrapper).queryPurchases(
                        InAppPurchaseUtils.IAPProductType.SUBS,
                        QueryResultHandler(productType, context, 1)
                    )
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(PurchaseSync::class.java, throwable)
                }
            }

            9 -> {
                val pro = this.target as DirectBillingClient
                val decorViewClass = this.argument as InAppPurchaseUtils.IAPProductType
                val originalOnClickListener = this.extra as Runnable
                // The whole query is skipped once CrashGuard has flagged DirectBillingClient.
                if (!CrashGuard.isCrashing(DirectBillingClient::class.java)) {
                    val clazz: Class<*> = pro.listenerClass
                    try {
                        // A dynamic proxy implements the client's listener interface, and every
                        // call made on it is routed to ResponseInvocationHandler with the product
                        // type and the follow-up Runnable.
                        val proxy = Proxy.newProxyInstance(
                            clazz.getClassLoader(),
                            arrayOf(clazz),
                            ResponseInvocationHandler(pro, decorViewClass, originalOnClickListener)
                        )

                        // The query method is invoked reflectively with the proxy as its listener.
                        // If the client instance itself is flagged, null is passed as the
                        // receiver.
                        Reflection.invoke(
                            pro.clientClass,
                            if (CrashGuard.isCrashing(pro)) null else pro.client,
                            pro.queryMethod,
                            decorViewClass.a,
                            proxy
                        )
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(DirectBillingClient::class.java, throwable)
                    }
                }
            }
            10 -> {
                val receiver = this.target as ParamsBillingClient
                val productType = this.argument as InAppPurchaseUtils.IAPProductType
                val listener = this.extra as Runnable
                // Mirrors kind 9, except that query parameters are built first and the listener
                // proxy uses ProxyHandler with selector 2.
                if (!CrashGuard.isCrashing(ParamsBillingClient::class.java)) {
                    val service: Class<*> = receiver.listenerClass
                    try {
                        val proxy = Proxy.newProxyInstance(
                            service.getClassLoader(),
                            arrayOf(service),
                            ProxyHandler(receiver, arrayOf<Any?>(productType, listener), 2)
                        )
                        val client = if (CrashGuard.isCrashing(receiver)) null else receiver.client
                        // Query parameters are built reflectively: newBuilder() -> setProductType(...) -> build()
                        var params: Any? = null
                        // If the receiver is flagged, or building the parameters fails, params
                        // stays null and the query below still runs with null parameters.
                        if (!CrashGuard.isCrashing(receiver)) {
                            try {
                                params = Reflection.invoke(
                                    receiver.builderClass,
                                    Reflection.invoke(
                                        receiver.builderClass,
                                        Reflection.invoke(receiver.paramsClass, null, receiver.newBuilderMethod),
                                        receiver.setProductTypeMethod,
                                        productType.a
                                    ),
                                    receiver.buildMethod
                                )
                            } catch (throwable: Throwable) {
                                CrashGuard.handleThrowable(receiver, throwable)
                            }
                        }
                        // Any throwable from creating the proxy or from the query is passed to
                        // CrashGuard under the ParamsBillingClient class.
                        Reflection.invoke(receiver.clientClass, client, receiver.queryMethod, params, proxy)
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(ParamsBillingClient::class.java, throwable)
                    }
                }
            }
            11 -> {
                val container = this.target as ViewGroup
                val fragment = this.extra as androidx.fragment.app.d_2
                val view = this.argument as View?

                container.endViewTransition(view)
                fragment.c.a.c(fragment)
            }
            12 ->{
                val ex = this.extra as androidx.fragment.app.l_2
                val newFrag = (this.target as L0_2).c
                val oldFrag = (this.argument as L0_2).c
                val sharedElementNames = ex.n
                // The new and old fragments taken from the two L0_2 objects are passed to y0_2.a
                // together with ex.o and ex.n.
                y0_2.a(newFrag, oldFrag, ex.o, sharedElementNames)
            }
            13 ->{
                val handler = target as CustomTabLoginMethodHandler
                val request = argument as LoginClient.Request
                val values = extra as Bundle?
                try {
                    // If j throws a FacebookException, o is called with null values and the
                    // exception. A successful run calls o with the values and a null error.
                    handler.j(request, values)
                    handler.o(request, values, null)
                } catch (e: FacebookException) {
                    handler.o(request, null, e)
                }
            }
            14 ->{
                val handler = target as NativeAppLoginMethodHandler
                val request = argument as LoginClient.Request
                val extras = extra as Bundle?
                try {
                    handler.j(request, extras)
                    handler.s(request, extras)
                } catch (e: FacebookServiceException) {
                    val requestError: FacebookRequestError = e.b
                    handler.o(request, requestError.B, requestError.a(), requestError.b.toString())
                } catch (e: FacebookException) {
                    handler.o(request, null, e.message, null)
                }
            }
            15 ->{
                // Forwards the binding, fragment and Runnable to the static helper on
                // VideoRecordingFragment.
                VideoRecordingFragment.S(target as OnboardSdkFragmentVideoRecordingBinding,argument as VideoRecordingFragment,extra as Runnable)
            }
            16 ->{
                val call = (target as CallbackRelay).call as DispatchingCall
                // A canceled delegate turns a delivered response into onFailure with an
                // IOException("Canceled"), so the callback never receives a response after
                // cancellation.
                if (call.delegate.isCanceled()) {
                    (argument as ResponseCallback).onFailure(call, IOException("Canceled"))
                } else {
                    (argument as ResponseCallback).onResponse(call, extra as CallResponse)
                }
            }
            17->{
                val call = (target as CallbackRelay).call as DispatchingCall
                (argument as ResponseCallback).onFailure(call, extra as Throwable)
            }
            18->{
                // Kinds 18 to 20 forward to static helpers of the Firebase plugins, each given the
                // plugin, its input and a CompletionSource for the result.
                FlutterFirebaseAnalyticsPlugin.d(target as FlutterFirebaseAnalyticsPlugin, argument as String, extra as CompletionSource)
            }
            19 ->{
                FlutterFirebaseCorePlugin.n(target as FlutterFirebaseCorePlugin, argument as FirebaseApp, extra as CompletionSource)
            }
            20 ->{
                FlutterFirebaseMessagingPlugin.p(target as FlutterFirebaseMessagingPlugin, argument as Map<*, *>, extra as CompletionSource)
            }
            21 ->{
                // Kinds 21 to 24 forward WebView callbacks, with either a client certificate
                // request or a resource request, to static helpers on the two WebView client
                // implementations.
                WebViewClientProxyApi.WebViewClientCompatImpl.p(target as WebViewClientProxyApi.WebViewClientCompatImpl, argument as WebView, extra as ClientCertRequest)
            }
            22 ->{
                WebViewClientProxyApi.WebViewClientCompatImpl.A(target as WebViewClientProxyApi.WebViewClientCompatImpl, argument as WebView, extra as WebResourceRequest)
            }
            23 ->{
                WebViewClientProxyApi.WebViewClientImpl.s(target as WebViewClientProxyApi.WebViewClientImpl, argument as WebView, extra as WebResourceRequest)
            }
            24 ->{
                WebViewClientProxyApi.WebViewClientImpl.j(target as WebViewClientProxyApi.WebViewClientImpl, argument as WebView, extra as ClientCertRequest)
            }
            25 ->{
                val window = argument as Window
                val view = extra as View
                val recorder = (target as io.sentry.android.replay.r_2)
                try {
                    recorder.c0.set(false)
                    // PixelCopy copies the window contents asynchronously. Its completion listener
                    // is built from the recorder and view, and runs on the Handler passed last.
                    PixelCopy.request(
                        window,
                        recorder.Z,
                        io.sentry.android.replay.p_2(recorder,
                            view,
                        ),
                        recorder.c.b as Handler
                    )
                } catch (e: Throwable) {
                    // If the copy request throws, the failure is logged at warning level and e0 is
                    // reset to false.
                    recorder.b.logger.c(SentryLevel.WARNING, "Failed to capture replay recording", e)
                    recorder.e0.set(false)
                }
            }
            26 ->{
                val task = target as Runnable
                val logger = argument as SentryOptions
                val name = extra as String
                try {
                    // Any throwable from the wrapped task is logged at error level with the task
                    // name, not rethrown, so the thread running this task carries on.
                    task.run()
                } catch (e: Throwable) {
                    logger.logger.c(SentryLevel.ERROR, "Failed to execute task $name", e)
                }
            }
            27 -> {
                val cacheImpl = target as io.sentry.cache.f_2
                val sessionReplay = argument as e2_2?
                if (sessionReplay == null) {
                    // Without a given context, a default one is written instead
                    val repayId = (extra as h1_2).u
                    val sessionRelay = e2_2(repayId.a, repayId.b, "default", null)
                    sessionRelay.Z = "auto"
                    // Both paths write a context to "trace.json", so the cache always receives
                    // one, whether given or built as the default.
                    cacheImpl.j(sessionRelay, "trace.json")
                } else {
                    cacheImpl.j(sessionReplay, "trace.json")
                }
            }
            else -> {
                // Adds the listener to the registry's set and maps it to its executor. A listener
                // that is already present keeps one set entry, and put replaces its executor.
                val registry = (target as ListenerHost).listenerRegistry
                val listener = extra as StateListener
                (registry.listeners as HashSet<Any?>).add(listener)
                (registry.executors as ArrayMap<Any?, Any?>).put(listener, argument as Executor)
            }
        }
    }
}
