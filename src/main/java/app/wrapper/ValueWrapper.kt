/*
 * One class adapts a single stored object to many unrelated callback, visitor and adapter
 * interfaces. Each constructor fixes an integer kind and a delegate, and each interface method
 * casts the delegate to the type it needs. An instance only supports the methods whose cast fits
 * its delegate; any other call fails with ClassCastException. The wrapper holds no state beyond
 * these two fields, so latches, pools, transports, caches and locks all live in the delegate. Only
 * onSuccess and toString branch on kind.
 */
package app.wrapper

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.B_2
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Z_2
import animation.Animation
import animation.AnimationProvider
import animation.SpringAnimation
import chars.CharTables
import classes.LoadedClass
import com.airbnb.lottie.A_2
import com.airbnb.lottie.m
import com.airbnb.lottie.network.FileExtension
import com.google.android.gms.internal.measurement.E1_2
import com.bravirex.sdk_components.socket.Transport
import com.opentok.android.S_2
import common.Checks
import common.MenuModeListener
import concurrent.PendingResult
import connection.ConnectionCallbacks
import connection.ConnectionManager
import crypto.CipherEngine
import crypto.EngineSource
import declarations.ClassDescriptor
import declarations.ConstructorDescriptor
import declarations.GetterDescriptor
import declarations.PackageFragmentDescriptor
import declarations.PropertyDescriptor
import declarations.SetterDescriptor
import declarations.TypeAliasDescriptor
import declarations.TypeParameterDescriptor
import declarations.ValueParameterDescriptor
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import diagnostics.DebugLog
import dispatch.DispatchTask
import function.Transform
import futures.AsyncTransform
import futures.FutureResults
import futures.ResultCallback
import holders.Holder
import io.michaelrocks.libphonenumber.android.Phonemetadata
import io.reactivex.internal.util.NotificationLite
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.regex.Matcher
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import javax.crypto.NoSuchPaddingException
import keyboard.ShowKeyboardTask
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.p_2
import kotlin.reflect.jvm.internal.q_2
import loading.ClassLoading
import logging.Logger
import measurement.EventListener
import measurement.MeasurementHost
import media.Resource
import media.SyncedReader
import mediacore.Config
import mediacore.ConfigHolder
import mediacore.Reader
import mediacore.ReaderListener
import menu.MenuCallback
import menu.MenuModel
import menu.PresenterCallback
import metadata.MetadataVersion
import names.ClassId
import pooling.PooledEntry
import reflection.DeclarationContainer
import registry.Registry
import registry.RegistryEntry
import rx.Consumer
import rxcore.Notification
import sdk.SdkContext
import services.PendingResolution
import services.ResultListener
import socket.Packet
import socket.SocketTransport
import store.Store
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import text.Strings
import viewcompat.ContentInfoHolder
import viewcompat.ContentSource
import viewcompat.EventTask
import viewcompat.MenuContributor

/**
 * Apart from onSuccess and toString, every method ignores kind and relies only on the runtime type
 * of delegate, so the kind passed in must match the delegate supplied.
 */
open class ValueWrapper : ConfigHolder, ResultCallback, ReaderListener,
    ResultListener, EngineSource, AsyncTransform, ContentSource,
    EventListener, DescriptorVisitor,
    SuccessListener,
    FailureListener,
    CancelListener,
    Consumer,
    AnimationProvider,
    PresenterCallback,
    ContentInfoHolder, MenuCallback {

    /** Selects which of the implemented behaviours this instance serves. */
    @JvmField
    val kind: Int

    /** Target object; its type depends on [kind]. */
    @JvmField
    val delegate: Any?

    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(kind: Int, delegate: Any?, extra: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 11 serves onEvent, which casts delegate back to this service type.
     */
    constructor(service: com.google.android.gms.measurement.internal.d_2) {
        kind = 11
        // Passing a null service throws NullPointerException here, so onEvent never reads a null
        // delegate.
        Objects.requireNonNull(service)
        delegate = service
    }

    /**
     * Kind 12 serves the descriptor visitor methods, which build their results against this
     * container.
     */
    constructor(container: DeclarationContainer) {
        kind = 12
        delegate = container
    }

    constructor(context: Context, logger: Logger, store: Store) {
        kind = 20
        delegate = store
    }

    /**
     * For kinds 2, 14, 15 and 17 the constructor builds the delegate itself; any other kind,
     * including 4, gets an empty pool that recycle fills.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                // The nullable cast lets delegate be null when the registry holds no entry of this
                // type.
                val entry = Registry.instance.get(RegistryEntry::class.java) as RegistryEntry?
                delegate = entry
            }
            // matchesNumberPattern casts delegate to this type, so only kind 14 instances can
            // serve it.
            14 -> delegate = io.michaelrocks.libphonenumber.android.internal.a_2(100)
            15 -> {
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is only readable by this
                // app.
                val sharedPreferences: SharedPreferences = SdkContext.getApplicationContext()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
                delegate = sharedPreferences
            }
            // With a count of 1, the first countDown from onSuccess, onTaskFailure or onCanceled
            // releases all waiters. Later calls leave the count at 0 and have no further effect.
            17 -> delegate = CountDownLatch(1)
            else -> {
                val chars = CharTables.table
                delegate = ArrayDeque<PooledEntry>(0)
            }
        }
    }

    /**
     * Kind 10 serves the ContentInfo getters and gets the custom toString.
     */
    constructor(info: ContentInfo) {
        kind = 10
        delegate = info
    }

    /**
     * get(index) returns this spring whatever index is passed.
     */
    constructor(dampingRatio: Float, stiffness: Float) {
        kind = 22
        delegate = SpringAnimation(dampingRatio, stiffness, 0.01f)
    }

    /**
     * Cancellation releases the same latch as success and failure, so a waiter wakes on any
     * outcome.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * On failure the delegate Resource is closed; nothing else is reported.
     */
    override fun onFailure(e1: Throwable?) {
        (delegate as Resource).close()    }

    /**
     * Constructors, getters and setters all go through visitFunction and so yield the same kind of
     * function object.
     */
    override fun visitConstructor(descriptor: ConstructorDescriptor, arg: Any?): Any?  = visitFunction(descriptor, arg)

    /**
     * Class, value-parameter, module, package, receiver, type-parameter and type-alias descriptors
     * all produce null from this visitor.
     */
    override fun visitClass(descriptor: ClassDescriptor, arg: Any?): Any ? {
      return null
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String): Any ? {
        // The second argument is always null here.
        return (delegate as CipherEngine).getInstance(algorithm, null)
    }

    /**
     * Because the cast is nullable, a null delegate yields null, while a delegate of another type
     * throws.
     */
    override fun getWrapped(): ContentInfo ? {
        return delegate as ContentInfo?
    }

    /**
     * The contributors are notified only when n0 is null or its k() returns false. The toolbar's
     * mode listener, if set, is notified in every case.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val b1 = delegate as Toolbar
        val n0 = b1.a.n0
        if (n0 == null || !n0.k()) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so contributors added or removed
            // during the loop cause no ConcurrentModificationException. Each element must be a
            // Z_2, or the cast throws.
            for (contributor in b1.A0.b as CopyOnWriteArrayList<MenuContributor>) {

                (contributor as Z_2).a.u(menu)
            }
        }
        val listener: MenuModeListener? = b1.I0
        listener?.onModeChange(menu)


    }

    /**
     * Task failure also releases the latch, so a caller waiting on it cannot block forever on an
     * error.
     */
    override fun onTaskFailure(e1: Exception?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * Only root menus reach the window callback; for a submenu, nothing is called and true is
     * still returned.
     */
    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        if (menu === menu.getRootMenu()) {
            val impl = delegate as B_2
            if (impl.x0) {
                val callback: Window.Callback? = impl.c0.callback
                // The callback is skipped when the window has none or when I0 is set.
                if (callback != null && !impl.I0) {
                    callback.onMenuOpened(108, menu)
                }

            }
        }

        return true
    }

    override fun visitValueParameter(descriptor: ValueParameterDescriptor, arg: Any?): Any? {
        return null
    }

    /**
     * The state changes only on the OPENING to OPEN transition and on close. For example, an
     * "open" packet arriving while already OPEN changes nothing but is still emitted as "packet".
     */
    fun handlePacket(packet: Packet): Boolean {
        val b1 = (delegate as SocketTransport)
        if (b1.readyState == Transport.ReadyState.OPENING && "open" == packet.type) {
            b1.readyState = Transport.ReadyState.OPEN
            b1.connected = true
            b1.emit("open")
        }
        // A close packet is handled in any state. It is not emitted as "packet", and false is
        // returned to the caller.
        if ("close" == packet.type) {
            b1.readyState = Transport.ReadyState.CLOSED
            b1.emit("close")

            return false
        }
        b1.emit("packet", packet)
        return true
    }

    /**
     * The JVM binary name is built by joining nested names with '$'. For example, package a.b with
     * relative name Outer.Inner becomes "a.b.Outer$Inner", and the root package gives just
     * "Outer$Inner".
     */
    fun findKotlinClass(classId: ClassId, jvmMetadataVersion: MetadataVersion): androidx.appcompat.app.M_2? {
        val nestedName = Strings.replace(classId.relativeName().asString(), '.', '$')

        val fqName: String = if (!classId.packageName().isRoot()) classId.packageName().toString() + "." + nestedName else nestedName

        val loadedType: Class<*>? =
            ClassLoading.tryLoadClass(fqName, this.delegate as ClassLoader)
        // The result is null when the delegate ClassLoader finds no class or when S_2.g returns
        // null for it.
        return loadedType?.let {
            val loadedClass: LoadedClass? = S_2.g(it)
            loadedClass?.let {
                androidx.appcompat.app.M_2(
                    12,
                    it
                )
            }
        }

    }

    /**
     * The format is chosen from the content type or from the URL path before any '?'. For example,
     * "anim.lottie?v=2" splits to "anim.lottie" and is read as ZIP.
     */
    @Throws(IOException::class)
    fun readComposition(
        context: Context,
        url: String,
        inputStream: InputStream,
        contentTypeHeader: String?,
        cacheKey: String?
    ): A_2 {

        // A missing header defaults to JSON, so only a .lottie or .tgs URL moves such a response
        // out of the JSON branch.
        val contentType = contentTypeHeader ?: "application/json"
        val cache = delegate as NetworkCache
        val extension: FileExtension

        val result: A_2 =

            when {
                // The checks use contains, so a header such as "application/zip; charset=x" still
                // matches. ZIP is tested before GZIP.
                contentType.contains("application/zip") || contentType.contains("application/x-zip") || contentType.contains(
                    "application/x-zip-compressed"
                ) || url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0].endsWith(
                    ".lottie"
                ) -> {

                    DebugLog.trace()
                    // Every branch assigns extension, which keeps the val definitely assigned for
                    // the rename step below.
                    extension = FileExtension.ZIP
                    // With a cache key, the stream is first written to a temp cache file and
                    // parsed from that file with url as key. Without one, it is parsed directly
                    // with a null key.
                    if (cacheKey != null) {
                        val file = cache.writeTempCacheFile(url, inputStream, extension)
                        m.f(context,
                            ZipInputStream(FileInputStream(file)),
                            url)
                    }
                    else m.f(context,
                        ZipInputStream(inputStream),
                        null)

                }

                contentType.contains("application/gzip") || contentType.contains("application/x-gzip") || url.split(
                    "\\?".toRegex()
                ).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].endsWith(".tgs") -> {
                    DebugLog.trace()
                    extension = FileExtension.GZIP
                    if (cacheKey != null) {
                        val file = cache.writeTempCacheFile(url, inputStream, extension)
                        m.c(
                            GZIPInputStream(FileInputStream(file)),
                            url,
                        )
                    }
                    else m.c(
                        GZIPInputStream(inputStream),
                        null,
                    )

                }

                else -> {
                    DebugLog.trace()
                    extension = FileExtension.JSON
                    if (cacheKey != null) {
                        val file = cache.writeTempCacheFile(url, inputStream, extension)
                        m.c(
                            FileInputStream(file.absolutePath),
                            url,
                        )
                    }
                    else m.c(
                        inputStream,
                        null,
                        )
                }


            }

        // The rename runs only when a cache key was given and the result's a is non-null.
        if (cacheKey != null && result.a != null) {
            val urlname = NetworkCache.fileNameFor(url, extension, true)

            val file = File(cache.directory(), urlname);
            // Every ".temp" in the full path is removed to form the final name. For example,
            // name.json.temp becomes name.json.
            val exactFileName = file.absolutePath.replace(".temp", "")
            val exactFile = File(exactFileName)
            val renamed = file.renameTo(exactFile);
            exactFile.toString()
            DebugLog.trace();
            // A failed rename is only logged, and the parsed result is still returned.
            if (!renamed) {
                DebugLog.warn("Unable to rename cache file " + file.absolutePath + " to " + exactFile.absolutePath + ".");
            }

        }
        return result
    }

    /**
     * This is a no-op when delegate is null.
     */
    fun hideKeyboard() {
        val view = delegate as View?
        if (view != null) {
            val imm =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun matchesNumberPattern(cs: CharSequence, desc: Phonemetadata.PhoneNumberDesc): Boolean {
        val pattern: String = desc.b
        // An empty pattern never matches, so the regex cache is not consulted for it.
        if (pattern.length == 0) {
            return false
        }
        val matcher: Matcher = (delegate as io.michaelrocks.libphonenumber.android.internal.a_2).a(pattern).matcher(cs)
        // lookingAt is a prefix check, and matches then demands the whole input. For example, a
        // three-digit pattern against "1234" passes lookingAt but fails matches, giving false.
        return if (matcher.lookingAt()) matcher.matches() else false
    }
    /**
     * Offers are synchronized on this wrapper because ArrayDeque is not thread-safe. Key and value
     * are cleared first so pooled entries keep no references alive.
     */
    @Synchronized
    fun recycle(entry: PooledEntry) {
        entry.key = null
        entry.value = null
        (delegate as ArrayDeque<PooledEntry>).offer(entry)
    }


    fun showKeyboard() {
        val b1 = (delegate as View?) ?: return
        val target: View?
        if (!b1.isInEditMode && !b1.onCheckIsTextEditor()) {
            target = b1.rootView.findFocus()
        } else {
            b1.requestFocus()
            target = b1
        }
        // When nothing is focused, the window's content root is used instead.
        val targetDirect = target ?: b1.rootView.findViewById<View>(android.R.id.content)
        // The show task is posted only while the target has window focus; otherwise nothing
        // happens.
        if (targetDirect != null && targetDirect.hasWindowFocus()) {
            targetDirect.post(ShowKeyboardTask(targetDirect, 0))
        }    }

    /**
     * The throwable is wrapped into a Notification and forwarded, so the delegate Consumer
     * receives a notification, not the raw error.
     */
    override fun accept(o: Any?) {
        val error = o as Throwable?
        Checks.requireNonNull(error, "error is null")
        val notification = Notification<Any>(NotificationLite.d(error))
        (delegate as Consumer).accept(notification)
    }

    /**
     * The transform runs synchronously, before FutureResults.immediate is called, so an exception
     * it throws propagates out of apply.
     */
    override fun apply(input: Any?): PendingResult = FutureResults.immediate((delegate as Transform).apply(input))

    /**
     * Mutability and receiver count select one of six property classes. For example, a mutable
     * property with only an extension receiver has a count of 1 and yields j_2.
     */
    override fun visitProperty(descriptor: PropertyDescriptor, arg: Any?): Any {
        // The number of receivers decides which property class is created.
        val receiverCount = (if (descriptor.dispatchReceiver != null) 1 else 0) + (if (descriptor.extensionReceiver != null) 1 else 0)
        val mutable = descriptor.mutable
        val container = delegate as DeclarationContainer

        if (mutable) {
            when (receiverCount) {
                0 -> return kotlin.reflect.jvm.internal.i_2(container, descriptor)
                1 -> return kotlin.reflect.jvm.internal.j_2(container, descriptor)
                2 -> return kotlin.reflect.jvm.internal.k_2(container, descriptor)
            }
        } else {
            when (receiverCount) {
                0 -> return kotlin.reflect.jvm.internal.o_2(container, descriptor)
                1 -> return p_2(container, descriptor)
                2 -> return q_2(container, descriptor)
            }
        }
        throw KotlinReflectionInternalError("Unsupported property: $descriptor")
    }

    /**
     * This and the other ContentInfo getters need a kind 10 delegate.
     */
    override fun getSource(): Int {
        return (delegate as ContentInfo).getSource() }

    override fun get(index: Int): Animation ? {
        return delegate as SpringAnimation?

    }


    override fun getConfig(): Config? = delegate as Config?


    override fun getFlags(): Int  = (delegate as ContentInfo).getFlags()

    /**
     * Closing a submenu is redirected to its root menu, because panels are matched by their root
     * menu.
     */
    override fun onCloseMenu(menu: MenuModel, allClosing: Boolean) {

        var menu = menu
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        if (isSubMenu) {
            menu = rootMenu
        }
        val callback = delegate as B_2
        val panels = callback.D0
        val count: Int = panels?.size ?: 0
        var panel: androidx.appcompat.app.A_2 ? = null
        // Null panel entries are skipped. If no panel's h is this exact menu, nothing is closed.
        for (i in 0 until count) {
            val currentPanel: androidx.appcompat.app.A_2 = panels?.get(i) ?: continue
            if (currentPanel.h === menu) {
                panel = currentPanel
                break
            }
        }
        if (panel != null) {
            // A submenu close first calls P with the root menu, then R with true. A root close
            // passes allClosing through unchanged.
            if (isSubMenu) {
                callback.P(panel.a, panel, rootMenu)
                callback.R(panel, true)
            } else {
                callback.R(panel, allClosing)
            }
        }
    }

    override fun getClip(): ClipData  = (delegate as ContentInfo).getClip()

    override fun visitModule(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.b_2, arg: Any?): Any ? {
        return null

    }

    override fun visitPackageView(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.a_2, arg: Any?): Any ? {
        return null

    }

    override fun onSuccess(result: Any?) {
        // Kind 4 ignores success; every other kind counts down its latch delegate.
        when (kind) {
            4 -> return
            else -> {
                (delegate as CountDownLatch).countDown()
            }
        }
    }

    override fun visitReceiverParameter(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.impl.c_2, arg: Any?): Any ? {
        return null

    }

    override fun visitTypeParameter(descriptor: TypeParameterDescriptor, arg: Any?): Any? {
        return null
    }

    override fun onResult(result: Any?) {
        val state: E1_2 = (delegate as ConnectionManager).state
        val resolution: PendingResolution?
        synchronized(state) {
            state.b = false
            resolution = (state.c as Holder).value as PendingResolution?
        }
        if (resolution != null) {
            (state.B as ConnectionCallbacks).deliver(resolution, 2441)
        }

    }

    override fun visitPackageFragment(descriptor: PackageFragmentDescriptor, arg: Any ? ): Any? {
        return null

    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val listener = (delegate as Toolbar).I0
        // This always returns false, whatever the listener holds.
        return false

    }

    /**
     * Only kind 10 prints the wrapped ContentInfo; every other kind uses Object's default string.
     */
    override fun toString(): String  = when (kind) {

        10 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"

        else -> super.toString()
    }

    /**
     * The listener and executor are snapshotted, the pending list is cleared and the reader is
     * released, all under the reader's lock. Notification then happens outside the lock.
     */
    override fun onReaderReady(reader: Reader) {
        val localCallback: ReaderListener?
        val localExecutor: Executor?

        synchronized((delegate as SyncedReader).lock) {
            val syncedReader = delegate as SyncedReader
            localCallback = syncedReader.listener
            localExecutor = syncedReader.executor
            syncedReader.pending.clear()
            (delegate as SyncedReader).release()
        }
        if (localCallback != null) {
            // With an executor, the notification is posted as a task. Without one, the listener is
            // called on this thread with the SyncedReader delegate rather than the reader
            // argument.
            if (localExecutor != null) {
                localExecutor.execute(DispatchTask(10, this, localCallback))
            } else {
                localCallback.onReaderReady(delegate as SyncedReader)
            }
        }
    }

    override fun visitFunction(descriptor: FunctionDescriptor, data: Any?): Any? {
        // The data argument is not used; the function object is built from the container and
        // descriptor alone.
        return kotlin.reflect.jvm.internal.h_2(delegate as DeclarationContainer, descriptor)

    }

    override fun visitGetter(descriptor: GetterDescriptor, arg: Any?): Any? = visitFunction(descriptor, arg)

    override fun visitTypeAlias(descriptor: TypeAliasDescriptor, arg: Any?): Any ? {
        return null

    }

    override fun visitSetter(descriptor: SetterDescriptor, arg: Any?): Any? = visitFunction(descriptor, arg)

    public override fun onEvent(appId: String?, name: String?, bundle: Bundle?) {
        val service = delegate as com.google.android.gms.measurement.internal.d_2
        // A null or empty appId posts no event. An error is logged only when the service's host is
        // set.
        if (TextUtils.isEmpty(appId)) {
            val host: MeasurementHost? = service.c0
            if (host != null) {
                val diagnostics = host.logs
                MeasurementHost.ensureInitialized(diagnostics)
                diagnostics.errors.log(name, "AppId not known when logging event")
            }
        }
        else{
            // A valid event is posted as a task, so it is handled asynchronously rather than
            // inside onEvent.
            service.z().post(EventTask(this, appId, name, bundle))
        }

    }

}
