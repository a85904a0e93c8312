/*
 * Holds the state for several unrelated jobs in one class: the constructor chosen sets kind and
 * gives the five untyped slots primary through extra their meaning. The same slots serve as a font
 * request, a lazily resolved ViewModel, a scheduler factory, an annotation-argument visitor, a
 * keyset primitive collector and builders for audio and AES-CTR-HMAC settings. Each method casts
 * the slots to the types its own job needs, so it only works on a holder built or filled for that
 * job. Builder methods read slots that callers write directly after the kind-only constructor, and
 * they throw if required slots are still null.
 */
package app.support

import aead.AesCtrHmacParameters
import aead.HashType

import annotations.AnnotationCallVisitor

import app.work.EventPipeline

import android.graphics.drawable.Drawable
import android.util.Base64
import android.util.Range
import android.view.View

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import audio.AudioSpec

import backends.BackendRegistry

import binder.ArrayArgumentVisitor
import binder.ViewHolderBinder

import classmapping.ClassMappings

import collectionutil.CollectionJoinKt

import com.google.crypto.tink.internal.ProtoKeySerialization
import com.google.crypto.tink.internal.i_2
import com.google.crypto.tink.proto.KeyStatusType
import com.google.crypto.tink.proto.OutputPrefixType

import constants.AnnotationValue
import constants.ClassLiteralValue

import deferred.LazyValue

import descriptors.AnnotationDescriptor

import encoder.AudioEncoderSettings

import extras.ViewModelExtras

import factories.Factory

import app.fetch.FetcherFactory

import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

import keyset.KeysetKey

import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver

import logging.Logger

import mapping.Mapper

import monitoring.MonitoringAnnotations

import names.ClassIdentifier
import names.Identifier

import persistence.EventStore

import primitives.ParsedKey
import primitives.PrefixKey
import primitives.PrimitiveEntry

import providers.Provider

import reflection.CpfValidationState

import registry.ComponentRegistry

import resolution.JavaResolverComponents
import resolution.TypeParameterResolver

import scheduler.DefaultScheduler

import scheduling.WorkSchedulerProvider

import synchronization.SynchronizationGuard

import text.Strings

import viewmodel.ViewModelResolver

import worker.WorkScheduler

class ComponentHolder : Factory<Any?>, LazyValue<Any?>, ViewHolderBinder {
    /**
     * Each constructor that sets kind fixes it (0, 1, 6, 7, 8, 9, 11 or 13), and the kind-only
     * constructor takes the caller's value; only toString reads it, giving special output for kind
     * 1.
     */
    @kotlin.jvm.JvmField var kind : Int = 0
    /**
     * The five slots below have no fixed type; primary is a zoom flag under kind 11 but a package
     * name under kind 1, so readers must know which constructor filled them.
     */
    @kotlin.jvm.JvmField var primary: Any? = null
    @kotlin.jvm.JvmField var secondary: Any? = null
    @kotlin.jvm.JvmField var tertiary: Any? = null
    @kotlin.jvm.JvmField var quaternary: Any? = null
    @kotlin.jvm.JvmField var extra: Any? = null

    /**
     * Leaves every slot null, so a caller that later uses a build or add method must first write
     * the slots that method reads.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * Stores the arguments in the order given, with no checks.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, quaternary: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.extra = extra
    }

    /**
     * Delegates with maxZoomRatio null and stabilization false, so quaternary ends up false
     * whatever isZoomSupported is.
     */
    constructor(isZoomSupported: Boolean?, minZoomRatio: Double?) : this(isZoomSupported, minZoomRatio, null, false, null)

    /**
     * Delegates with stabilization false and a null capture rate, so only maxZoomRatio differs
     * from the two-argument form.
     */
    constructor(isZoomSupported: Boolean?, minZoomRatio: Double?, maxZoomRatio: Double?) : this(isZoomSupported, minZoomRatio, maxZoomRatio, false, null)

    /**
     * Sets kind 0, an event pipeline in primary, two empty maps in secondary and tertiary, and the
     * string ".ttf" in extra.
     */
    constructor(callback: Drawable.Callback?, composition: com.airbnb.lottie.a_2?) {
        this.kind = 0
        this.primary = EventPipeline(2, false)
        this.secondary = HashMap<Any?, Any?>()
        this.tertiary = HashMap<Any?, Any?>()
        this.extra = ".ttf"
        // Only a View supplies a context from which assets can be reached; any other callback,
        // null included, logs a warning and leaves quaternary null.
        if (callback !is View) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.")
            quaternary = null
        } else {
            val en = callback.context
            quaternary = en.assets
        }
    }

    /**
     * None of the producers is called here; getValue calls them the first time a ViewModel is
     * needed.
     */
    constructor(viewModelClass: CpfValidationState, viewModelStoreOwner: Function0<*>?, defaultViewModelProducer: Function0<*>?, extrasProducer: Function0<*>?) {
        this.kind = 6
        this.primary = viewModelClass
        this.secondary = viewModelStoreOwner
        this.tertiary = defaultViewModelProducer
        this.quaternary = extrasProducer
    }

    /**
     * The five values go into the slots in argument order, with kind 11.
     */
    constructor(isZoomSupported: Boolean?, minZoomRatio: Double?, maxZoomRatio: Double?, isVideoStabilizationSupported: Boolean?, captureRate: Double?) {
        this.kind = 11
        this.primary = isZoomSupported
        this.secondary = minZoomRatio
        this.tertiary = maxZoomRatio
        // Stabilization is recorded independently of zoom support; a null
        // isVideoStabilizationSupported throws a NullPointerException.
        this.quaternary = isVideoStabilizationSupported!!
        this.extra = captureRate
    }

    /**
     * Besides the four inputs, quaternary gets a joined identifier; authority "a", package "b" and
     * certs "c" give "a-b-c", and null certs give "a-b-null".
     */
    constructor(fontProviderAuthority: String, fontProviderPackage: String, fontProviderCerts: String?, fontProviderSigs: List<*>) {
        this.kind = 1
        this.extra = fontProviderAuthority
        this.primary = fontProviderPackage
        this.secondary = fontProviderCerts
        this.tertiary = fontProviderSigs
        this.quaternary = "$fontProviderAuthority-$fontProviderPackage-$fontProviderCerts"
    }

    /**
     * The enhancement state is put in both tertiary and quaternary, and extra is set last so the
     * resolver, which receives this holder, is created after all other slots are filled.
     */
    constructor(annotation: JavaResolverComponents?, typeParameterResolver: TypeParameterResolver, javaTypeEnhancementState: LazyValue<*>?) {
        this.kind = 7
        this.primary = annotation
        this.secondary = typeParameterResolver
        this.tertiary = javaTypeEnhancementState
        this.quaternary = javaTypeEnhancementState
        this.extra = JavaTypeResolver(this, typeParameterResolver)
    }

    /**
     * Each of the registry's five lists becomes a mutable list; addMapper later appends to
     * secondary and addFetcherFactory to quaternary, which requires those lists to be ArrayList
     * instances.
     */
    constructor(chapterUrl: ComponentRegistry) {
        this.kind = 8
        this.primary = CollectionJoinKt.toMutableList(chapterUrl.interceptors)
        this.secondary = CollectionJoinKt.toMutableList(chapterUrl.mappers)
        this.tertiary = CollectionJoinKt.toMutableList(chapterUrl.keyers)
        this.quaternary = CollectionJoinKt.toMutableList(chapterUrl.fetcherFactories)
        this.extra = CollectionJoinKt.toMutableList(chapterUrl.decoderFactories)
    }

    /**
     * qname fills both primary and secondary: primary receives the forwarded visit calls, while
     * secondary is told visitEnd; tertiary's argument map gets the final value under desc.
     */
    constructor(qname: AnnotationCallVisitor?, name: AnnotationCallVisitor?, desc: Identifier?, url: ArrayList<*>?) {
        this.kind = 9
        this.secondary = qname
        this.tertiary = name
        this.quaternary = desc
        this.extra = url
        this.primary = qname
    }

    /**
     * Sets up kind 13 for addPrimitive: an empty concurrent map in secondary, an empty entry list
     * in tertiary and no primary entry in quaternary.
     */
    constructor(cls: Class<*>?) {
        this.kind = 13
        this.secondary = ConcurrentHashMap<Any, Any>()
        this.tertiary = ArrayList<Any?>()
        this.primary = cls
        this.extra = MonitoringAnnotations.EMPTY
    }

    companion object {
        // Rejects a class that already has an entry in the holder's map.
        @JvmStatic
        fun checkNotRegistered(holder: ComponentHolder, kClass: CpfValidationState) {
            // primary is read as a map keyed by the class; a key mapped to null counts as not
            // registered.
            if ((holder.primary as Map<*, *>)[kClass] != null) {
                throw ClassCastException()
            }
        }
    }

    /**
     * Appends the factory and class as a pair to the quaternary list, so entries keep their call
     * order and duplicates are kept.
     */
    fun addFetcherFactory(factory: FetcherFactory?, cls: Class<*>?) {
        val pair = Pair(factory, cls)
        (quaternary as ArrayList<Any?>).add(pair)
    }

    /**
     * True once getValue has stored a ViewModel in extra; it never triggers resolution itself.
     */
    override fun isInitialized(): Boolean {
        return (extra as ViewModel?) != null
    }

    /**
     * Appends the mapper and class as a pair to the secondary list, keeping call order and
     * duplicates.
     */
    fun addMapper(mapper: Mapper?, cls: Class<*>?) {
        val pair = Pair(mapper, cls)
        (secondary as ArrayList<Any?>).add(pair)
    }

    @Throws(GeneralSecurityException::class)
    fun addPrimitive(fullPrimitive: Any?, primitive: Any?, key: KeysetKey, asPrimary: Boolean) {
        // The map in secondary must still be present; a holder whose secondary is null rejects
        // every further addition.
        if ((secondary as ConcurrentHashMap<*, *>?) == null) {
            throw IllegalStateException("addPrimitive cannot be called after build")
        }
        if (fullPrimitive == null && primitive == null) {
            throw GeneralSecurityException("at least one of the `fullPrimitive` or `primitive` must be set")
        }
        if (key.status != KeyStatusType.ENABLED) {
            throw GeneralSecurityException("only ENABLED key is allowed")
        }
        val keyId: Int = key.keyId
        val prefixType = key.outputPrefixType
        // With the RAW prefix type no key id is required, so idRequirement is null; with any other
        // type it is the key's own id.
        val idRequirement: Int? = if (prefixType == OutputPrefixType.RAW) null else keyId
        val parsedKey: ParsedKey = i_2.b.a(ProtoKeySerialization.create(key.keyData.typeUrl, key.keyData.value, key.keyData.keyMaterialType, key.outputPrefixType, idRequirement))
        // The identifier is a marker byte followed by the key id, or the raw prefix.
        val identifier: ByteArray = when (key.outputPrefixType.ordinal) {
            // Example: key id 258 with ordinal 1 gives the five bytes 1, 0, 0, 1, 2, the marker
            // followed by the id in big-endian order; ordinals 2 and 4 give 0, 0, 0, 1, 2.
            1 -> ByteBuffer.allocate(5).put(1.toByte()).putInt(key.keyId).array()
            2 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            3 -> ParsedKey.RAW_PREFIX
            4 -> ByteBuffer.allocate(5).put(0.toByte()).putInt(key.keyId).array()
            else -> throw GeneralSecurityException("unknown output prefix type")
        }
        val status = key.status
        val outputPrefixType = key.outputPrefixType
        val id = key.keyId
        val typeUrl = key.keyData.typeUrl
        val entry = PrimitiveEntry(fullPrimitive, primitive, identifier, status, outputPrefixType, id, typeUrl, parsedKey)
        val map = secondary as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>
        val list = tertiary as ArrayList<PrimitiveEntry>
        // A one-entry list is stored first; if a list was already there under the same prefix, it
        // is replaced by the old entries plus this one, so two keys with the same identifier end
        // up in one list in insertion order.
        val entries = ArrayList<PrimitiveEntry>()
        entries.add(entry)
        val entryIdentifier = entry.identifier
        // Copying the identifier means that later changes to the entry's array cannot alter the
        // map key.
        val copy = if (entryIdentifier != null) Arrays.copyOf(entryIdentifier, entryIdentifier.size) else null
        val prefixKey = PrefixKey(copy)
        val previous = map.put(prefixKey, Collections.unmodifiableList(entries))
        if (previous != null) {
            val merged = ArrayList<PrimitiveEntry>()
            merged.addAll(previous)
            merged.add(entry)
            map.put(prefixKey, Collections.unmodifiableList(merged))
        }
        // tertiary holds every added entry in call order, whatever its prefix.
        list.add(entry)
        if (asPrimary) {
            // A second asPrimary call throws, but only after its entry has already gone into the
            // map and the list.
            if ((quaternary as PrimitiveEntry?) != null) {
                throw IllegalStateException("you cannot set two primary primitives")
            }
            quaternary = entry
        }
    }

    /**
     * Only the range in primary and the range in quaternary are required; with both missing the
     * message reads "Missing required properties: bitrate sampleRate", while secondary, tertiary
     * and extra may stay null.
     */
    fun buildAudioSpec(): AudioSpec {
        var s: String
        if ((primary as Range<*>?) == null) {
            s = " bitrate"
        } else {
            s = ""
        }
        if ((quaternary as Range<*>?) == null) {
            s = Strings.concat(s, " sampleRate")
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + s)
        }
        return AudioSpec(primary as Range<Int>?, secondary as Int?, tertiary as Int?, quaternary as Range<Int>?, extra as Int?)
    }

    /**
     * extra, secondary, tertiary and quaternary are required; missing mime type and channel count
     * gives "Missing required properties: mimeType channelCount".
     */
    fun buildEncoderConfig(): AudioEncoderSettings {
        var s: String
        if ((extra as String?) == null) {
            s = " mimeType"
        } else {
            s = ""
        }
        if ((secondary as Int?) == null) {
            s = Strings.concat(s, " bitrate")
        }
        if ((tertiary as Int?) == null) {
            s = Strings.concat(s, " sampleRate")
        }
        if ((quaternary as Int?) == null) {
            s = Strings.concat(s, " channelCount")
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + s)
        }
        val mimeType = extra as String?
        val profile = primary as Int
        val config = AudioEncoderSettings(mimeType, profile, secondary as Int?, tertiary as Int?, quaternary as Int?)
        // The check runs after the settings object is created, so an AAC mime type with profile -1
        // throws even though all required values are present.
        if (Objects.equals(mimeType, "audio/mp4a-latm") && profile == -1) {
            throw IllegalArgumentException("Encoder mime set to AAC, but no AAC profile was provided.")
        }
        return config
    }

    @Throws(GeneralSecurityException::class)
    fun buildParameters(): AesCtrHmacParameters {
        // All five slots must be set, and each missing one gives its own message; the first null
        // found decides the exception.
        if ((primary as Int?) == null) {
            throw GeneralSecurityException("AES key size is not set")
        }
        if ((secondary as Int?) == null) {
            throw GeneralSecurityException("HMAC key size is not set")
        }
        val tagSize = tertiary as Int?
        if (tagSize == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if ((quaternary as HashType?) == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if ((extra as HashType?) == null) {
            throw GeneralSecurityException("variant is not set")
        }
        val intValue: Int = tagSize
        val hashType = quaternary as HashType?
        if (hashType === HashType.SHA1) {
            if (intValue > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize))
            }
        } else if (hashType === HashType.SHA224) {
            if (intValue > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize))
            }
        } else if (hashType === HashType.SHA256) {
            if (intValue > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize))
            }
        } else if (hashType === HashType.SHA384) {
            if (intValue > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize))
            }
        } else {
            // Any hash type other than the five compared here is rejected, even when the tag size
            // is small.
            if (hashType !== HashType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA1, SHA224, SHA256, SHA384 or SHA512")
            }
            if (intValue > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize))
            }
        }
        return AesCtrHmacParameters(primary as Int?, secondary as Int?, tertiary as Int?, extra as HashType?, quaternary as HashType?)
    }

    /**
     * Each call asks every provider for a new value and builds a new DefaultScheduler; nothing is
     * cached between calls.
     */
    override fun get(): Any? {
        val executor = (primary as Provider<*>).get() as Executor?
        val backendRegistry = (secondary as Provider<*>).get() as BackendRegistry?
        val workScheduler = (tertiary as WorkSchedulerProvider<*>).get() as WorkScheduler?
        val eventStore = (quaternary as Provider<*>).get() as EventStore?
        val guard = (extra as Provider<*>).get() as SynchronizationGuard?
        return DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard)
    }

    /**
     * The ViewModel is cached in extra, so the producers run only until resolve returns a non-null
     * value; they are called as factory, then store, then extras.
     */
    override fun getValue(): Any? {
        var ret = extra as ViewModel?
        if (ret == null) {
            val factoryProducer = tertiary as Function0<*>
            val factory = factoryProducer() as ViewModelProvider.Factory?
            val storeProducer = secondary as Function0<*>
            val store = storeProducer() as ViewModelStore?
            val extrasProducer = quaternary as Function0<*>
            ret = ViewModelResolver(store, factory, extrasProducer() as ViewModelExtras?)
                    .resolve(ClassMappings.mapClass(primary as CpfValidationState?))
            extra = ret
        }
        return ret
    }

    /**
     * Ends the secondary visitor first, then turns the collected extra list into one value and
     * stores it in tertiary's argument map under quaternary, replacing any value already there for
     * that key.
     */
    override fun visitEnd() {
        val listener = secondary as AnnotationCallVisitor
        listener.visitEnd()
        val obj = CollectionJoinKt.toValidTypeParametersSet(extra as ArrayList<*>?)
        val owner = AnnotationValue(obj as AnnotationDescriptor?)
        val key = quaternary as Identifier?
        val tertiaryMap = (tertiary as AnnotationCallVisitor).arguments as HashMap<Identifier?, AnnotationValue>
        tertiaryMap.put(key, owner)
    }

    /**
     * Like the visit methods that follow, this passes the call unchanged to the visitor in
     * primary.
     */
    override fun localPlaybackInfo(desc: Identifier?, expectedType: ClassLiteralValue?) {
        val listener = primary as AnnotationCallVisitor
        listener.localPlaybackInfo(desc, expectedType)
    }

    override fun visitAnnotation(classId: ClassIdentifier?, name: Identifier?): ViewHolderBinder? {
        val listener = primary as AnnotationCallVisitor
        return listener.visitAnnotation(classId, name)
    }

    override fun visit(name: Identifier?, value: Any?) {
        val listener = primary as AnnotationCallVisitor
        listener.visit(name, value)
    }

    override fun visitEnum(name: Identifier?, enumClass: ClassIdentifier?, entryName: Identifier?) {
        val listener = primary as AnnotationCallVisitor
        listener.visitEnum(name, enumClass, entryName)
    }

    override fun visitArray(kotlinName: Identifier?): ArrayArgumentVisitor? {
        val listener = primary as AnnotationCallVisitor
        return listener.visitArray(kotlinName)
    }

    /**
     * Only kind 1 gets this format; each certificate set becomes a bracketed group of Base64
     * strings, and Base64.DEFAULT ends each encoded string with a newline inside the quotes.
     */
    override fun toString(): String {
        when (this.kind) {
            1 -> {
                val builder = StringBuilder()
                builder.append("FontRequest {mProviderAuthority: " + (extra as String?) + ", mProviderPackage: " + (primary as String?) + ", mQuery: " + (secondary as String?) + ", mCertificates:")
                for (i in 0 until (tertiary as List<*>).size) {
                    builder.append(" [")
                    val set = (tertiary as List<*>)[i] as List<*>
                    for (j in 0 until set.size) {
                        builder.append(" \"")
                        builder.append(Base64.encodeToString(set[j] as ByteArray?, Base64.DEFAULT))
                        builder.append("\"")
                    }
                    builder.append(" ]")
                }
                builder.append("}")
                builder.append("mCertificatesArray: 0")
                return builder.toString()
            }
            else -> {
                return super.toString()
            }
        }
    }
}
