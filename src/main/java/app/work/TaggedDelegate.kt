/*
 * Gives one class many roles: the integer kind picks the role, and the untyped target field holds
 * the object that role works on. Constructors set kind and target. The two-argument and int-only
 * constructors can also build a fresh list, counter, option bundle, shared preferences or state
 * holder. Each callback or helper casts target to the type it needs, so calling a method that does
 * not fit the kind's target ends in a ClassCastException. Only onSuccess, onFailure and toString
 * branch on kind; the other methods depend only on target's runtime type.
 */
package app.work

import app.analytics.AnalyticsService
import app.analytics.ResponseHolder

import app.boundary.BoundaryCasts

import app.bytes.ByteSequence

import app.descriptors.PackageFragmentSource
import app.descriptors.PackageFragments

import app.facebook.SdkContext

import app.fragments.FragmentBinding
import app.fragments.FragmentHost

import app.futures.CombinedFuture
import app.futures.DeferredTask
import app.futures.ResultCallback

import app.identity.InstanceFilter

import app.jobs.DeferredJob

import app.keys.KeyAccess

import app.location.ListenerCallback

import app.media.EncoderListener

import app.metadata.ClassDataLookup
import app.metadata.ClassRecord

import app.names.ClassIdentifier

import app.properties.PropertyDelegate

import app.reflection.ClassRef
import app.reflection.PropertyRef

import app.socket.Ack
import app.socket.EventLoop
import app.socket.Packet

import app.state.StateHolder

import app.support.Checks
import app.support.ContextHolder
import app.support.Logger

import app.targets.TargetOptions

import app.tasks.ImageSurfaceHandler

import app.tasks2.MutableOptionBundle

import app.units.PackedUnit
import app.units.UnitType

import app.webkit.ProviderFactory

import app.window.ConsumerHandler
import app.window.ListenerSubscription

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.os.Parcel
import android.view.Surface

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.impl.WorkDatabase_Impl

import com.google.android.gms.location.LocationResult
import com.telrofen.welcome_sdk.ui.geolocation.impl.`GoogleLocationFetcherImpl$requestLocationUpdates$googleLocationCallback$1`
import com.bravirex.sdk_components.socket.l_2
import com.bravirex.sdk_components.socket.n_2

import java.lang.reflect.Proxy
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

class TaggedDelegate(
    @JvmField public val kind: Int,
    @JvmField public var target: Any?
) : ClassDataLookup, FragmentBinding, ResultCallback<Any?>, InstanceFilter, PropertyDelegate,
    CallbackToFutureAdapter.Resolver<Any?>, ProviderFactory,
    ListenerCallback<`GoogleLocationFetcherImpl$requestLocationUpdates$googleLocationCallback$1`> {

    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * Uses kind 24, with the context wrapped in a ContextHolder whose second argument is null.
     */
    constructor(context: Context) : this(24, ContextHolder(context, null))
    constructor(database: WorkDatabase_Impl) : this(0, database) {
        // The adapter instance is not kept.
        EntityAdapter(database, 3)
    }
    /**
     * requireNonNull throws NullPointerException for a null holder before the object exists;
     * dispatchCall later casts target back to ResponseHolder.
     */
    constructor(holder: ResponseHolder) : this(16, Objects.requireNonNull(holder) as Any)
    /**
     * Uses kind 27, with a fresh AtomicBoolean that starts at the given flag.
     */
    constructor(flag: Boolean) : this(kind = 27, target = AtomicBoolean(flag))

    constructor(kind: Int) : this(kind, null) {
        // Target starts as null from the primary constructor and is then replaced by kind; any
        // kind not listed gets a new StateHolder.
        when (kind) {
            5 -> {
                val bundle = MutableOptionBundle.create()
                target = bundle
                val keyClass = androidx.camera.core.b_2::class.java
                var configured: Any? = null
                try {
                    // retrieve throws IllegalArgumentException when the option is missing; the
                    // catch keeps configured as null, so a missing option counts as "not yet set".
                    configured = bundle.retrieve(TargetOptions.targetClassOption)
                } catch (ignored: IllegalArgumentException) {
                }
                val configId = configured as Class<*>?
                if (configId != null && configId != keyClass) throw IllegalArgumentException("Invalid target class configuration for $this: $configId")
                val cast = target as MutableOptionBundle
                cast.insert(TargetOptions.targetClassOption, keyClass)
                var existingName: Any? = null
                try {
                    existingName = cast.retrieve(TargetOptions.targetNameOption)
                } catch (ignored: IllegalArgumentException) {
                }
                // An existing name is kept, and only a missing one is generated, for example
                // "<canonical name of keyClass>-<random UUID>".
                if (existingName == null) {
                    val newTargetName = keyClass.canonicalName + "-" + UUID.randomUUID()
                    cast.insert(TargetOptions.targetNameOption, newTargetName)
                }
            }
            10 -> target = ArrayList<Any?>()
            22 -> target = AtomicInteger()
            23 -> {
                // Kind 23 stores the application's private preferences file under this fixed name,
                // read through the SDK context.
                target = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            }
            else -> target = StateHolder()
        }
    }

    /**
     * Kind 7 only logs. Kind 19 logs and passes 6 to f. Every other kind treats target as an
     * EncoderListener and reports to its encoder with code 1 for a MediaCodec.CodecException and 0
     * for any other error, passing the message and the exception.
     */
    override fun onFailure(e_val: Throwable) {
        when (kind) {
            7 -> Logger.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", e_val)
            19 -> {
                Logger.debug("Recorder", "Encodings end with error: $e_val")
                (target as androidx.camera.video.e_2).f(6)
            }
            else -> {
                val listener = target as EncoderListener
                if (e_val is MediaCodec.CodecException) {
                    (listener.encoder as androidx.camera.video.internal.encoder.f_2).c(1, e_val.message, e_val)
                } else {
                    (listener.encoder as androidx.camera.video.internal.encoder.f_2).c(0, e_val.message, e_val)
                }
            }
        }
    }

    /**
     * Looks only at the fragments of the class's package and asks those of the matching fragment
     * type; the first non-null record wins, and null comes back when the list is empty or nothing
     * matches.
     */
    override fun findClass(classId: ClassIdentifier): ClassRecord? =
        PackageFragments.fragmentsOf(target as PackageFragmentSource, classId.packageFqName).firstNotNullOfOrNull { fragment ->
            if (fragment is kotlin.reflect.jvm.internal.impl.serialization.deserialization.c_2) fragment.a0.findClass(classId) else null
        }

    override fun getValue(property: PropertyRef, thisRef: Any?): Float {
        // A null target, which setValue allows, makes this throw with the property's name;
        // toString for kind 9 reports the same state as "value not initialized yet".
        return target as Float? ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")
    }

    override fun setValue(property: PropertyRef, value: Float?) {
        target = value
    }

    override fun getSupportedFeatures2(): Array<String> =
        (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    fun flushQueue(queue: Array<Any?>) {
        val transportSend = target as l_2
        // Strings are scheduled as DeferredTask with code 10 and byte arrays as DeferredJob with
        // code 11, both on f0; elements of any other type are skipped.
        queue.forEach { msg ->
            when (msg) {
                is String -> EventLoop.run(DeferredTask(10, transportSend.f0, msg, false))
                is ByteArray -> EventLoop.run(DeferredJob(11, transportSend.f0, msg, false))
            }
        }
        transportSend.X = false
        if (transportSend.c0.isNotEmpty() && !transportSend.X) {
            // At most one packet is sent per flush: the head of c0 is removed and handed to T0.
            transportSend.T0(transportSend.c0.removeAt(0) as Packet)
        }
    }

    /**
     * Registers a proxy that implements Consumer, loaded through the target class loader, by
     * calling addWindowLayoutInfoListener(Activity, Consumer) by reflection. The returned
     * subscription holds the matching remove method, the component and the same proxy instance, so
     * removal targets exactly what was added. getMethod throws NoSuchMethodException if the
     * component lacks either method.
     */
    fun registerLayoutListener(component: Any, clazz: ClassRef, activity: Activity, function: Function1<*, *>): ListenerSubscription {
        val consumerClass = loadConsumerClass()
        val handler = ConsumerHandler(clazz, function)
        val proxy = Proxy.newProxyInstance(target as ClassLoader, arrayOf(consumerClass), handler)
        component.javaClass.getMethod("addWindowLayoutInfoListener", Activity::class.java, consumerClass).invoke(component, activity, proxy)
        return ListenerSubscription(component.javaClass.getMethod("removeWindowLayoutInfoListener", consumerClass), component, proxy)
    }

    override fun getStatics(): StaticsBoundaryInterface =
        BoundaryCasts.castTo(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        BoundaryCasts.castTo(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter) as WebkitToCompatConverterBoundaryInterface

    fun writeByte2(value: Byte) {
        (target as Parcel).writeByte(value)
    }

    fun writeFloat2(value: Float) {
        (target as Parcel).writeFloat(value)
    }

    // Writes the unit type tag, then the value unless the type tag is the zero type.
    fun writeInlineValue(v_val: Long) {
        // Maps the unit type to a tag: 0 for the first constant, 1 for the second, 2 for the
        // third, and 0 for anything else. For example, a value whose type matches the second
        // constant writes byte 1 and then its magnitude as a float.
        val unpacked = PackedUnit.typeOf(v_val)
        val type = when {
            UnitType.matches(unpacked, 0L) -> 0
            UnitType.matches(unpacked, 4294967296L) -> 1
            UnitType.matches(unpacked, 8589934592L) -> 2
            else -> 0
        }
        writeByte2(type.toByte())
        if (!UnitType.matches(PackedUnit.typeOf(v_val), 0L)) {
            writeFloat2(PackedUnit.magnitudeOf(v_val))
        }
    }

    fun sendEvent(event: String, ack: Ack?) {
        (target as n_2).M0(event, ack)
    }

    /**
     * Throws ClassNotFoundException when the target loader cannot find Consumer;
     * registerLayoutListener calls this first, so the failure reaches its caller.
     */
    @Throws(ClassNotFoundException::class)
    fun loadConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }

    // Picks the log channel for the level and flags, then logs the message with up to three arguments.
    fun dispatchCall(panelState: Int, action: String?, list: List<*>, openDeeplink: Boolean, closeButtonVisible: Boolean) {
        val holder = target as ResponseHolder
        val logger = (holder.service as AnalyticsService).logger
        // The logger is checked before any channel is read from it.
        AnalyticsService.checkInitialized(logger)
        // panelState 1 uses debug, 2 the error family, 4 verbose and 5 the warning family; 3 and
        // every other value use info. Within a family, openDeeplink beats closeButtonVisible. For
        // example, panelState 2 with both flags false selects internalError.
        val delegate = when (panelState - 1) {
            0 -> logger.debug
            1 -> {
                when {
                    openDeeplink -> logger.serviceError
                    !closeButtonVisible -> logger.internalError
                    else -> logger.error
                }
            }
            3 -> logger.verbose
            4 -> {
                when {
                    openDeeplink -> logger.serviceWarning
                    !closeButtonVisible -> logger.internalWarning
                    else -> logger.warning
                }
            }
            else -> logger.info
        }

        // With one argument, the element comes before action in the call. An empty list, or one
        // with more than three items, logs only action and drops the arguments.
        when (list.size) {
            1 -> delegate.logOne(list[0], action)
            2 -> delegate.logTwo(action, list[0], list[1])
            3 -> delegate.logThree(action, list[0], list[1], list[2])
            else -> delegate.log(action)
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = target as CombinedFuture
        // A second attach on the same future fails the state check, so each future accepts exactly
        // one completer.
        Checks.checkState(future.completer == null, "The result can only set once!")
        future.completer = completer
        // The returned string is only a debug label that the adapter attaches to its future.
        return "ListFuture[$this]"
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> {
                val surface = result as Surface
                // The surface is attached while holding the handler's lock, so it cannot
                // interleave with other code that synchronizes on that lock.
                synchronized((target as ImageSurfaceHandler).lock) {
                    (target as ImageSurfaceHandler).processor.attachSurface(1, surface)
                }
            }
            19 -> {
                Logger.debug("Recorder", "Encodings end successfully.")
                val recorder = target as androidx.camera.video.e_2
                // Kind 19 completes the recorder with its own K value, while the failure path
                // passes 6.
                recorder.f(recorder.K)
            }
            else -> {}
        }
    }

    override fun deliverLocationResult(listener: `GoogleLocationFetcherImpl$requestLocationUpdates$googleLocationCallback$1`) {
        listener.onLocationResult(target as LocationResult)
    }

    override fun test(it: Any?): Boolean {
        // Returns true only for a non-null instance of the stored class, since isInstance(null) is
        // false.
        return (target as Class<*>).isInstance(it)
    }

    override fun toString(): String {
        return when (kind) {
            4 -> super.toString() + "{fragment=" + (target as FragmentHost) + "}"
            // Kind 9 renders "NotNullProperty(value=…)" or "NotNullProperty(value not initialized
            // yet)" from the same nullable Float that getValue reads.
            9 -> io.sentry.e_2.k(
                StringBuilder("NotNullProperty("),
                if (target as Float? != null) "value=" + (target as Float?) else "value not initialized yet",
                ')'
            )
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun fromBytes(initVector: ByteArray, secretKey: KeyAccess?): TaggedDelegate {
            // A missing key is rejected before any bytes are read; the key itself is not stored,
            // only the init vector under kind 12.
            if (secretKey == null) {
                throw NullPointerException("SecretKeyAccess required")
            }
            return TaggedDelegate(12, ByteSequence.copyOf(initVector))
        }
    }
}
