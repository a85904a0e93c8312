/*
 * Gathers many unrelated helpers into one class whose integer kind picks the behaviour, with each
 * helper's collaborators stored in the untyped primary and secondary slots. The helpers include a
 * loader for debug-meta property files, a locked wrapper around an ImageReader, an observer
 * registry, a property-file store for user and device ids, an Android keystore RSA key that
 * unwraps AES keys, a builder of thread records for crash reports, a retry policy for failed
 * trigger registrations and an Rx completion observer. Each constructor fixes kind and fills both
 * slots. Each method then casts those slots to the types its own constructor stored, so a method
 * called on an instance built by another constructor fails with ClassCastException.
 */
package io.sentry.internal.debugmeta

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.Image
import android.media.ImageReader
import android.media.MediaCodec
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.util.Size
import android.util.SparseIntArray
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.K_2
import androidx.room.RoomDatabase
import app.parcel.AvailabilityChecker
import cache.ReferenceList
import callbacks.ResponseCallback
import camera.AndroidImageProxy
import camera.ImageAvailableBridge
import camera.ImageProxy
import camera.SurfaceResult
import app.tasks2.ImageReaderProxy
import cameraimpl.Observable
import cameraimpl.Observer
import cameraimpl.ObserverSwapTask
import cameraimpl.ObserverWrapper
import cameraimpl.OnImageAvailableListener
import cameraimpl.SurfaceSpec
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.clearcut.f_2
import com.google.android.gms.measurement.internal.zzog
import com.bravirex.sdk_components.feature.document.dynamicinput.FullImagePreviewFragment
import com.opentok.android.S_2
import common.RuntimeHelpers
import completion.ResultSink
import config.Identity
import config.StorageConfig
import core.Checks
import core.Logger
import disposables.Handle
import encoding.BufferHandler
import encoding.EncodedBuffer
import enhancement.EnhancementInfo
import enhancement.FunctionBuilder
import enhancement.TypeInfo
import faults.FatalErrors
import files.Directories
import futures.FutureResolver
import futures.Promise
import futures.ResultCallback
import http.RequestSpec
import images.DrawableTarget
import io.reactivex.exceptions.CompositeException
import io.reactivex.internal.disposables.DisposableHelper
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.protocol.x_2
import io.sentry.protocol.y_2
import io.sentry.w0_2
import logs.AppLogger
import matching.Rule
import matching.RuleSet
import measurement.DelayedTask
import measurement.Flags
import measurement.MeasurementCore
import measurement.MeasurementLogger
import network.ErrorListener
import network.HttpClient
import network.PayloadSender
import network.SuccessListener
import operators.ErrorFilter
import player.Session
import preview.ReleaseCallback
import preview.TextureViewSurface
import reactive.CompletionObserver
import reactive.ResultObserver
import settings.Settings
import signatures.SignatureBuilder
import storage.PropertiesFile
import support.Threads
import sync.StateHolder
import tasks.ObserverTask
import tasks.SessionTask
import text.Throwables
import validation.Validate
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.math.BigInteger
import java.net.MalformedURLException
import java.net.URI
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.Calendar
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.Objects
import java.util.Properties
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import javax.security.auth.x500.X500Principal

/**
 * Implements many interfaces at once. Only the methods that match the constructor used are
 * meaningful for a given instance.
 */
class c_2 : IDebugMetaLoader, ImageReaderProxy, Observable, DrawableTarget, PayloadSender, ResultCallback, CompletionObserver, ResultObserver, f_2 {
    // Selects which of the shared callbacks' behaviours this instance performs.
    @JvmField
    val kind: Int
    /**
     * Holds the first collaborator, whose type depends on kind. For example it is an ILogger for
     * kind 0, an ImageReader for kind 2, the key alias String for kind 24 and the StorageConfig
     * for kind 26.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Holds the second collaborator. For kind 2 it is the lock object that guards every
     * ImageReader call, and for kind 26 it is the PropertiesFile.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores kind and both slots exactly as given, with no checks.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Takes secondary before primary. The Boolean only selects this overload and is not stored.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Builds kind 7, the trigger-failure handler used by handleFailure and flushUriSources. A null
     * frontend makes requireNonNull throw NullPointerException before the instance is usable.
     */
    constructor(
        frontend: com.google.android.gms.measurement.internal.b_2,
        trigger: zzog
    ) {
        this.kind = 7
        this.primary = trigger
        this.secondary = Objects.requireNonNull(frontend)
    }

    /**
     * Builds kind 26, the identity store. It runs these steps in order: prepare the directory,
     * bind a PropertiesFile, load or recreate the file, compare the stored keys with the
     * configured ones, then record the configured keys.
     */
    constructor(config: StorageConfig) {
        this.kind = 26
        this.primary = config
        val file = config.storageDirectory
        Directories.prepare(file)
        this.secondary = PropertiesFile(
            file,
            config.instanceName,
            config.logger
        )
        val propsFile = (this.secondary as PropertiesFile).file as File
        if (propsFile.exists()) {
            var exception: Throwable? = null
            // Any load error is captured rather than thrown, so a corrupt file gets replaced and
            // construction does not fail.
            try {
                FileInputStream(propsFile).use { fis ->
                    ((secondary as PropertiesFile).properties as Properties).load(fis)
                }
            } catch (e: Throwable) {
                exception = e
            }

            // On a failed load the file is deleted, the path and stack trace are logged, and an
            // empty file is created in its place.
            if (exception != null) {
                propsFile.delete()
                ((secondary as PropertiesFile).logger as AppLogger?)?.error(
                    "Failed to load property file with path " + propsFile.absolutePath + ", error stacktrace: " + Throwables.stackTraceString(
                        exception
                    )
                )
                // The parent directories are created first, because createNewFile throws
                // IOException when the parent is missing.
                propsFile.parentFile.mkdirs()
                propsFile.createNewFile()
            }
        } else {
            // A missing file is created empty so that later saves have a target.
            propsFile.parentFile.mkdirs()
            propsFile.createNewFile()
        }
        val propsStore = (this.primary as StorageConfig)
        val apiKey = propsStore.apiKey
        // Starts as true and turns false only when a key is both configured and stored, and the
        // two differ. Example: configured api key "a" with stored "b" gives false, while
        // configured "a" with nothing stored stays true.
        var validCredentials = true
        if (apiKey != null) {
            val storedApiKey = ((this.secondary as PropertiesFile).properties as Properties).getProperty("api_key", null)
            if (storedApiKey != null) {
                validCredentials = storedApiKey == apiKey
            }
        }
        val experimentApiKey = propsStore.experimentApiKey
        // The experiment key is compared only if the api key check passed.
        if (validCredentials && experimentApiKey != null) {
            val storedExperimentApiKey = ((this.secondary as PropertiesFile).properties as Properties).getProperty(
                "experiment_api_key",
                null
            )
            if (storedExperimentApiKey != null) {
                validCredentials = storedExperimentApiKey == experimentApiKey
            }
        }
        // On a key mismatch the stored user id, device id and both keys are removed and saved.
        // This keeps data stored under the old key from carrying over to the new one.
        if (!validCredentials) {
            val secondary = (this.secondary as PropertiesFile)
            val keysToRemove = setOf("user_id", "device_id", "api_key", "experiment_api_key")
            for (key in keysToRemove) {
                (secondary.properties as Properties).remove(key)
            }
            secondary.save()
        }
        // The configured keys are then written, so the next construction compares against them.
        if (apiKey != null) {
            (this.secondary as PropertiesFile).put("api_key", apiKey)
        }
        if (experimentApiKey != null) {
            (this.secondary as PropertiesFile).put("experiment_api_key", experimentApiKey)
        }
    }

    /**
     * Builds kind 15. If ACCESS_NETWORK_STATE is not granted, meaning the result is anything but
     * PERMISSION_GRANTED (0), it only logs a warning and construction still succeeds.
     */
    constructor(context: Context, logger: AppLogger) {
        this.kind = 15
        this.primary = context
        this.secondary = logger
        if (context.checkCallingOrSelfPermission(
                "android.permission.ACCESS_NETWORK_STATE"
            ) != 0
        ) {
            logger.warn("No ACCESS_NETWORK_STATE permission, offline mode is not supported. To enable, add <uses-permission android:name=\"android.permission.ACCESS_NETWORK_STATE\" /> to your AndroidManifest.xml. Learn more at https://www.docs.developers.amplitude.com/data/sdks/android-kotlin/#offline-mode")
        }
    }

    /**
     * Builds kind 28 from a required URL string and an optional map. A syntax error makes
     * URI.create throw IllegalArgumentException, and a MalformedURLException from toURL is
     * rethrown as IllegalArgumentException with the cause kept.
     */
    constructor(str: String?, map: HashMap<*, *>?) {
        this.kind = 28
        Validate.requireNonNull(
            str,
            "url is required"
        )
        try {
            this.primary = URI.create(str).toURL()
            this.secondary = map
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException(
                "Failed to compose the Sentry's server URL.",
                e
            )
        }
    }

    /**
     * Builds kind 8, keeping the pointer list and the motion event side by side.
     */
    constructor(
        pointers: ArrayList<*>,
        motionEvent: MotionEvent
    ) {
        this.kind = 8
        this.primary = pointers
        this.secondary = motionEvent
    }

    /**
     * Builds kind 0 for loadDebugMetaProperties. The class loader comes from RuntimeHelpers,
     * starting from this class's own loader.
     */
    constructor(iLogger: ILogger) {
        this.kind = 0
        this.primary = iLogger
        this.secondary = RuntimeHelpers.classLoaderOrDefault(
            c_2::class.java.classLoader
        )
    }

    /**
     * Builds kind 20. The set is backed by an IdentityHashMap, so its members are compared by
     * reference, not by equals.
     */
    constructor(roomDatabase: RoomDatabase) {
        this.kind = 20
        this.primary = roomDatabase
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }

    /**
     * Builds kind 11. The rule list starts with exactly one Rule built over the source with the
     * array {1}.
     */
    constructor(source: RuleSet) {
        this.kind = 11
        this.primary = source
        val arrayList = ArrayList<Any?>()
        this.secondary = arrayList
        arrayList.add(
            Rule(
                source,
                intArrayOf(1)
            )
        )
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * Builds kind 24. The alias is derived from the package name, and an RSA key pair is generated
     * only when the keystore has no key under that alias, so an existing key is reused.
     */
    constructor(context: Context) {
        this.kind = 24
        this.secondary = context
        val storageKeyAlias = this.storageKeyAlias()
        this.primary = storageKeyAlias
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        // The AndroidKeyStore must be loaded, here with null parameters, before getKey can be
        // called.
        keyStore.load(null)
        if (keyStore.getKey(storageKeyAlias, null) == null) {
            // The default locale is switched to English while the key is generated, and the
            // finally block restores the saved locale even if generation throws.
            val defaultLocale = Locale.getDefault()
            try {
                this.applyLocale(Locale.ENGLISH)
                val instance =
                    Calendar.getInstance()
                val instance2 =
                    Calendar.getInstance()
                // Calendar field 1 is YEAR, so the certificate stays valid from now until the same
                // instant 25 years later.
                instance2.add(1, 25)
                val keyGenerator = KeyPairGenerator.getInstance(
                    "RSA", "AndroidKeyStore"
                )
                keyGenerator.initialize(buildKeySpec(instance, instance2))
                keyGenerator.generateKeyPair()
            } finally {
                this.applyLocale(defaultLocale)
            }
        }
    }

    /**
     * Builds kind 29 for buildThreadInfos. Null options are rejected by Validate.
     */
    constructor(
        stackTraceFactory: w0_2,
        sentryOptions: SentryOptions
    ) {
        this.kind = 29
        this.primary = stackTraceFactory
        Validate.requireNonNull(
            sentryOptions,
            "The SentryOptions is required"
        )
        this.secondary = sentryOptions
    }

    /**
     * Builds kind 1. The sizes are copied into a HashSet for lookups. A null list leaves primary
     * null and an empty set, which isSizeSupported treats as "every size allowed".
     */
    constructor(sizeList: SupportedSizes?) {
        this.kind = 1
        this.primary = sizeList
        this.secondary = if (sizeList != null) HashSet(
            ArrayList(sizeList.sizes)
        ) else Collections.emptySet<Any>()
    }

    /**
     * Builds kind 2. The fresh Any object becomes the lock on which every ImageReader method below
     * synchronizes.
     */
    constructor(imageReader: ImageReader) {
        this.kind = 2
        this.secondary = Any()
        this.primary = imageReader
    }

    /**
     * Builds the kinds that need no arguments. Each case creates its own initial state.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // Kind 5 starts with an empty AtomicReference and a StateHolder set to 0.
                this.primary = AtomicReference<Any?>()
                this.secondary = StateHolder(0)
            }
            12 -> {
                // Kind 12 starts with a ReferenceList of 16 empty slots and a count of 0, paired
                // with a new ReferenceQueue.
                val references = arrayOfNulls<Reference<*>>(16)
                val referenceList = ReferenceList()
                referenceList.entries = references
                referenceList.count = 0
                this.primary = referenceList
                this.secondary = ReferenceQueue<Any?>()
            }
            19 -> {
                // Kind 19 uses two synchronized weak maps, read by notifyResults. Their weak keys
                // let entries drop out once a key is no longer strongly held.
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Any>())
            }
            21 -> {
                val checker = AvailabilityChecker.instance
                this.primary = SparseIntArray()
                this.secondary = checker
            }
            27 -> {
                // Both fields stay null.
            }
            else -> {
                // Every kind not listed above gets a K_2 plus a HashMap. That HashMap is what
                // addListener and removeListener use as both the observer registry and the lock.
                this.primary = K_2()
                this.secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Builds kind 18, holding two conversion functions.
     */
    constructor(
        convertToVector: Function1<*, *>,
        convertFromVector: Function1<*, *>
    ) {
        this.kind = 18
        this.primary = convertToVector
        this.secondary = convertFromVector
    }

    /**
     * Builds kind 3 around a Session. primary is a SessionTask that is given this instance.
     */
    constructor(session: Session) {
        this.kind = 3
        this.secondary = session
        this.primary = SessionTask(6, this)
    }

    /**
     * Builds kind 25 for addDescriptor. The class name becomes the prefix of every signature it
     * adds.
     */
    constructor(builder: SignatureBuilder, className: String) {
        this.kind = 25
        this.secondary = builder
        this.primary = className
    }

    private fun setPlaceholderDrawable(drawable: Drawable?) {
    }

    private fun setErrorDrawable(drawable: Drawable?) {
    }

    /**
     * A null id is stored as an empty string, so loadUserAndDevice later returns "" rather than
     * null for a cleared id.
     */
    fun setDeviceId(deviceId: String?) {
        (secondary as PropertiesFile).put(
            "device_id",
            deviceId ?: ""
        )
    }

    /**
     * For kind 7, sorts the failure into one of three classes: 1 retry now, 2 retry after a delay,
     * 3 drop. Kind 13 reports an encoder error, and any other kind throws.
     */
    override fun handleFailure(throwable: Throwable) {
        when (kind) {
            7 -> {
                val frontend = secondary as com.google.android.gms.measurement.internal.b_2
                frontend.R0()
                frontend.a0 = false
                val core = frontend.b as MeasurementCore
                // Stays at class 2 when the classification flag is off or the throwable has no
                // message.
                var retriable = 2
                if (core.config.isEnabled(
                        null,
                        Flags.classifyTriggerErrors
                    )
                ) {
                    val message = throwable.message
                    frontend.f0 = false
                    if (message != null) {
                        // An IllegalStateException, a message containing "garbage collected", or a
                        // class named ServiceUnavailableException gives class 1. A message
                        // containing "Background" in that case also sets f0. A SecurityException
                        // whose message does not end with READ_DEVICE_CONFIG gives class 3.
                        if (throwable !is IllegalStateException && !message.contains("garbage collected")
                            && throwable.javaClass.simpleName != "ServiceUnavailableException"
                        ) {
                            if (throwable is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                                retriable = 3
                            }
                        } else {
                            if (message.contains("Background")) {
                                frontend.f0 = true
                            }
                            retriable = 1
                        }
                    }
                }
                val trigger = primary as zzog
                val logger = core.logger
                // Subtracting one maps classes 1, 2 and 3 onto the branches 0, 1 and else.
                when (retriable - 1) {
                    // Class 1 logs a warning, resets the delay b0 to 1 and queues the trigger
                    // again without scheduling a timer.
                    0 -> {
                        MeasurementCore.ensureInitialized(logger)
                        val appId = MeasurementLogger.wrap(
                            core.identity().appId()
                        )
                        val error = MeasurementLogger.wrap(throwable.toString())
                        logger.warning.log2(
                            "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                            appId,
                            error
                        )
                        frontend.b0 = 1
                        frontend.o1().add(trigger)
                    }
                    // Class 2 queues the trigger again. Once b0 exceeds the maximum delay flag, b0
                    // resets to 1 and nothing is scheduled. Otherwise the retry is scheduled after
                    // b0 seconds and b0 doubles. Example: b0 1 schedules 1000 ms and becomes 2,
                    // then 2000 ms and 4, then 8.
                    1 -> {
                        frontend.o1().add(trigger)
                        if (frontend.b0 > (Flags.maxTriggerDelay.get(null) as Int)) {
                            frontend.b0 = 1
                            MeasurementCore.ensureInitialized(logger)
                            val appId = MeasurementLogger.wrap(
                                core.identity().appId()
                            )
                            val error = MeasurementLogger.wrap(throwable.toString())
                            logger.warning.log2(
                                "registerTriggerAsync failed. May try later. App ID, throwable",
                                appId,
                                error
                            )
                        } else {
                            MeasurementCore.ensureInitialized(logger)
                            val appId = MeasurementLogger.wrap(
                                core.identity().appId()
                            )
                            val delay = MeasurementLogger.wrap(frontend.b0.toString())
                            val error = MeasurementLogger.wrap(throwable.toString())
                            logger.warning.log3(
                                "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                                appId,
                                delay,
                                error
                            )
                            val delaySeconds = frontend.b0.toLong()
                            // The DelayedTask is created once on first need and reused for later
                            // retries.
                            if (frontend.c0 == null) {
                                frontend.c0 = DelayedTask(
                                    frontend,
                                    core,
                                    1
                                )
                            }
                            // b0 is in seconds, so it is multiplied by 1000 for the millisecond
                            // schedule.
                            frontend.c0.schedule(1000 * delaySeconds)
                            frontend.b0 += frontend.b0
                        }
                    }
                    else -> {
                        // Class 3 logs an error, persists the trigger's URI source through
                        // flushUriSources, resets b0 to 1 and calls p1.
                        MeasurementCore.ensureInitialized(logger)
                        val appId = MeasurementLogger.wrap(
                            core.identity().appId()
                        )
                        logger.error.log2(
                            "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                            appId,
                            throwable
                        )
                        flushUriSources()
                        frontend.b0 = 1
                        frontend.p1()
                    }
                }
            }
            // Kind 13 removes the buffer from the encoder's set before reporting. A
            // MediaCodec.CodecException is reported with code 1 and any other throwable with code
            // 0.
            13 -> {
                val bufferHandler = secondary as BufferHandler
                bufferHandler.encoder.k.remove(this.primary as EncodedBuffer)
                val codecException: MediaCodec.CodecException? =
                    if (throwable is MediaCodec.CodecException) throwable else null
                val encoder = bufferHandler.encoder
                if (codecException != null) {
                    encoder.c(1, codecException.message, codecException)
                } else {
                    encoder.c(0, throwable.message, throwable)
                }
            }
            else -> throw IllegalStateException(
                "SurfaceReleaseFuture did not complete nicely.",
                throwable
            )
        }
    }

    /**
     * Like setDeviceId, a null id is stored as an empty string.
     */
    fun setUserId(userId: String?) {
        (secondary as PropertiesFile).put(
            "user_id",
            userId ?: ""
        )
    }

    /**
     * Sets the JVM default locale and updates the resources' configuration object in place. The
     * context returned by createConfigurationContext is not kept.
     */
    fun applyLocale(locale: Locale?) {
        Locale.setDefault(locale)
        val context = secondary as Context
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }

    fun setTimeout(timeout: Long) {
        (secondary as Session).state.timeout = timeout
    }

    @Throws(Exception::class)
    fun unwrapKey(bArr: ByteArray?): Key {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null as KeyStore.LoadStoreParameter?)
        val alias = this.primary as String
        val key = keyStore.getKey(alias, null as CharArray?)
            ?: throw Exception("No key found under alias: $alias")
        if (key !is PrivateKey) {
            throw Exception("Not an instance of a PrivateKey")
        }
        val cipher = getCipher()
        // Mode 4 is Cipher.UNWRAP_MODE. getParameterSpec returns null, so no extra parameters are
        // passed.
        cipher.init(4, key, this.getParameterSpec())
        // Type 3 is Cipher.SECRET_KEY, so the unwrapped bytes come back as a secret key.
        return cipher.unwrap(bArr, "AES", 3)
    }

    /**
     * Each weak map is copied under its own lock and the copy is iterated, so callbacks run
     * outside the lock and changes made meanwhile cannot break the loop. When z is true every
     * entry is notified, otherwise only entries whose value is true.
     */
    fun notifyResults(z: Boolean, status: Status?) {
        val weakHashMapClone: HashMap<*, *> =
            synchronized(this.primary as Map<*, *>) { HashMap(this.primary as Map<*, *>) }
        val weakHashMapClone2: HashMap<*, *> =
            synchronized(secondary as Map<*, *>) { HashMap(this.secondary as Map<*, *>) }
        for (entry in weakHashMapClone.entries) {
            if (z || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).o0(status)
            }
        }
        for (entry2 in weakHashMapClone2.entries) {
            // status must be non-null whenever a sink is notified, because of the !! on status.
            if (z || entry2.value as Boolean) {
                (entry2.key as ResultSink).fail(
                    ApiException(
                        status!!
                    )
                )
            }
        }
    }

    /**
     * Records the trigger's source under key c with value b, then writes the whole map into the
     * persisted setting as two parallel arrays.
     */
    fun flushUriSources() {
        val core =
            (this.secondary as com.google.android.gms.measurement.internal.b_2).b as MeasurementCore
        val persistedConfig = core.persistedConfig
        MeasurementCore.ensureActive(persistedConfig)
        val uriSources = persistedConfig.uriSources()
        val trigger = this.primary as zzog
        uriSources.put(
            trigger.c,
            trigger.b
        )
        val persistedConfig2 = core.persistedConfig
        MeasurementCore.ensureActive(persistedConfig2)
        // Both arrays are sized from the same count and filled at the same index. Example: entries
        // {3: 100, 7: 250} become uriSources [3, 7] and uriTimestamps [100, 250].
        val iArr = IntArray(uriSources.size())
        val jArr = LongArray(uriSources.size())
        for (i in 0 until uriSources.size()) {
            iArr[i] = uriSources.keyAt(i)
            jArr[i] = uriSources.valueAt(i) as Long
        }
        val bundle = Bundle()
        bundle.putIntArray(
            "uriSources",
            iArr
        )
        bundle.putLongArray(
            "uriTimestamps",
            jArr
        )
        persistedConfig2.uriSourcesSetting.set(bundle)
    }

    /**
     * Looks up flag.b in the source's property map and returns the value as a String, or null when
     * the key is absent.
     */
    override fun a(): Any? {
        val flag = this.primary as com.google.android.gms.internal.clearcut.b_2
        val source = this.secondary as com.google.android.gms.internal.clearcut.a_2
        // When d() is true and the debug flag that disables caching is set, the map is reloaded on
        // every call. Otherwise the cached map e is used.
        var all: Map<*, *>? =
            if (com.google.android.gms.internal.clearcut.b_2.d() && (com.google.android.gms.internal.clearcut.b_2.b(
                    com.google.android.gms.internal.clearcut.c_2(
                        "gms:phenotype:phenotype_flag:debug_disable_caching",
                        0
                    )
                ) as Boolean)
            ) {
                source.a()
            } else {
                source.e
            }
        if (all == null) {
            // The cache is checked again inside the lock, so only one thread loads and stores e
            // while others wait and reuse it.
            synchronized(source.d) {
                all = source.e
                if (all == null) {
                    val loaded = source.a()
                    all = loaded
                    source.e = loaded
                }
            }
        }
        return ((all
            ?: emptyMap<Any?, Any?>()) as Map<Any?, Any?>)[flag.b] as String?
    }

    /**
     * Runs under the lock. A RuntimeException whose message is exactly "ImageReaderContext is not
     * initialized" is swallowed and yields null, and any other exception is rethrown.
     */
    override fun acquireLatestImage(): ImageProxy? {
        synchronized(this.secondary!!) {
            var image: Image? = null
            try {
                image = (this.primary as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
            }
            return if (image != null) AndroidImageProxy(image) else null
        }
    }

    /**
     * Holds the same lock as close, so the reader cannot be closed partway through this read.
     */
    override fun getFormat(): Int {
        synchronized(this.secondary!!) {
            return (this.primary as ImageReader).imageFormat
        }
    }

    /**
     * Clears both the listener and its handler, so no more availability callbacks are delivered.
     */
    override fun clearImageListener() {
        synchronized(this.secondary!!) {
            (primary as ImageReader).setOnImageAvailableListener(
                null,
                null
            )
        }
    }

    override fun close() {
        synchronized(this.secondary!!) {
            (primary as ImageReader).close()
        }
    }

    /**
     * Does nothing for an observer that was never added. Otherwise the wrapper is marked inactive
     * before an ObserverTask for it is posted to the executor.
     */
    override fun removeListener(observer: Observer) {
        synchronized(this.secondary!!) {
            val wrapper = (this.secondary as HashMap<Any?, Any?>).remove(observer) as ObserverWrapper?
            if (wrapper != null) {
                wrapper.active.set(
                    false
                )
                RuntimeHelpers.executor()
                    .execute(
                        ObserverTask(
                            14,
                            this,
                            wrapper
                        )
                    )
            }
        }
    }

    override fun createFuture(): Promise {
        return S_2.p(FutureResolver(9, this))
    }

    /**
     * Reads every resource named sentry-debug-meta.properties that the class loader returns,
     * possibly several, each into its own Properties object.
     */
    override fun loadDebugMetaProperties(): List<Properties>? {
        val iLogger = this.primary as ILogger
        val properties = ArrayList<Properties>()
        try {
            val resources =
                (this.secondary as ClassLoader).getResources("sentry-debug-meta.properties")
            while (resources.hasMoreElements()) {
                val url = resources.nextElement()
                try {
                    url.openStream().use { inputStream ->
                        val properties2 = Properties()
                        properties2.load(inputStream)
                        properties.add(properties2)
                        iLogger.log(SentryLevel.INFO,
                            "Debug Meta Data Properties loaded from %s",
                            url
                        )
                    }
                } catch (e: RuntimeException) {
                    iLogger.log(
                        SentryLevel.ERROR, e, "%s file is malformed.", url
                    )
                }
            }
        } catch (e2: IOException) {
            iLogger.log(
                SentryLevel.ERROR,
                e2,
                "Failed to load %s",
                "sentry-debug-meta.properties"
            )
        }
        // Returns null instead of an empty list when nothing was loaded.
        return if (properties.isEmpty()) {
            iLogger.log(
                SentryLevel.INFO,
                "No %s file was found.",
                "sentry-debug-meta.properties"
            )
            null
        } else {
            properties
        }
    }

    /**
     * Wraps the listener so that callbacks arrive on the main-thread handler and are bridged to
     * the given executor.
     */
    override fun setImageListener(
        listener: OnImageAvailableListener,
        executor: Executor
    ) {
        synchronized(this.secondary!!) {
            (primary as ImageReader).setOnImageAvailableListener(ImageAvailableBridge(
                    this, executor, listener
                ), Threads.mainThreadHandler()
            )
        }
    }

    override fun getHeight(): Int {
        synchronized(this.secondary!!) {
            return (this.primary as ImageReader).height
        }
    }

    override fun getSurface(): Surface {
        synchronized(this.secondary!!) {
            return (this.primary as ImageReader).surface
        }
    }

    override fun getWidth(): Int {
        synchronized(this.secondary!!) {
            return (this.primary as ImageReader).width
        }
    }

    /**
     * Sends the payload as a POST body. Both listeners are attached before send, so a quick
     * response still reaches them. Success goes to the ResponseCallback held in secondary.
     */
    override fun postPayload(jSONString: Any?) {
        val payload = jSONString as String?
        val client = this.primary as HttpClient
        val spec = RequestSpec(5, false)
        spec.method = "POST"
        spec.body = payload
        val request = client.newRequest(spec)
        request.on("success", SuccessListener(1, this.secondary as ResponseCallback))
        request.on("error", ErrorListener(client, 2))
        request.send()
    }

    override fun getMaxImages2(): Int {
        synchronized(secondary!!) {
            return (primary as ImageReader).maxImages
        }
    }

    /**
     * Same as acquireLatestImage, but it takes the next image in the queue instead of the newest
     * one.
     */
    override fun acquireNextImage2(): ImageProxy? {
        synchronized(this.secondary!!) {
            var image: Image? = null
            try {
                image = (this.primary as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
            }
            return if (image != null) AndroidImageProxy(image) else null
        }
    }

    /**
     * Registering an observer again deactivates its old wrapper and stores a new one.
     * ObserverSwapTask receives both, and the old one is null on first registration.
     */
    override fun addListener(
        executor: Executor,
        observer: Observer
    ) {
        synchronized(this.secondary!!) {
            val previous = (this.secondary as HashMap<Any?, Any?>)[observer] as ObserverWrapper?
            if (previous != null) {
                previous.active.set(
                    false
                )
            }
            val wrapper = ObserverWrapper(
                executor, observer
            )
            (this.secondary as HashMap<Any?, Any?>)[observer] = wrapper
            RuntimeHelpers.executor().execute(
                ObserverSwapTask(
                    this, previous, wrapper,
                    1
                )
            )
        }
    }

    /**
     * Appends a fixed suffix to the package name, so each app has its own keystore alias.
     */
    fun storageKeyAlias(): String {
        return (this.secondary as Context).packageName + ".FlutterSecureStoragePluginKey"
    }

    /**
     * Runs the members lambda on a FunctionBuilder to collect the parameter and return pairs. The
     * name and type references are turned into a method descriptor, and then into a signature
     * prefixed by the class name.
     */
    fun addDescriptor(
        name: String,
        members: Function1<Any?, Unit>
    ) {
        val classes =
            (this.secondary as SignatureBuilder).signatures as LinkedHashMap<Any?, Any?>
        val builder = FunctionBuilder(this, name)
        members.invoke(builder)
        val propertyList = builder.parameters as List<Pair<*, *>>
        val paramTypeRefs = propertyList.map { it.first as String }
        val returnTypeRef = builder.returnType.first as String
        val methodDescriptor = kotlin.reflect.jvm.internal.impl.load.kotlin.d_2.e(
            builder.name, returnTypeRef, paramTypeRefs
        )
        val methodSignature =
            kotlin.reflect.jvm.internal.impl.load.kotlin.d_2.f(
                this.primary as String, methodDescriptor
            )
        val methodDoc = builder.returnType.second as TypeInfo
        val arrayList2 = propertyList.map { it.second as TypeInfo }
        // Maps the signature to the return TypeInfo and the parameter TypeInfos, kept in parameter
        // order. Adding the same signature again replaces the earlier entry.
        classes[methodSignature] = EnhancementInfo(methodDoc, arrayList2)
    }

    fun getParameterSpec(): AlgorithmParameterSpec? = null

    /**
     * Kind 6 shows the drawable and hides the fragment's view c. Other kinds show the drawable and
     * hide the view holder's B view.
     */
    override fun showLoading(drawable: Drawable?) {
        when(kind) {
            6 -> {
                val imagePreview = primary as ImageView
                imagePreview.setImageDrawable(drawable)
                val root = (secondary as FullImagePreviewFragment).j().c
                root.visibility = View.GONE
            }
            else -> {
                val imagePreview = primary as ImageView
                imagePreview.setImageDrawable(drawable)
                val progress =
                    (secondary as com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.c_2).B
                progress.visibility = View.GONE
            }
        }
    }

    /**
     * Kind 17 forwards completion to the downstream in primary. Every other kind forwards it to
     * the ResultObserver in secondary.
     */
    override fun onComplete() {
        when(kind) {
            17 -> {
                (primary as CompletionObserver).onComplete()
            }
            else -> (secondary as ResultObserver).onComplete()
        }
    }

    /**
     * For kind 17, the filter decides the outcome. A true result swallows the error and completes,
     * and a false result passes the error on.
     */
    override fun onError(th: Throwable?) {
        when(kind) {
            17 -> {
                val downstream = primary as CompletionObserver
                val ok: Boolean
                try {
                    ok = (secondary as ErrorFilter).predicate.test(th)
                } catch (th2: Throwable) {
                    FatalErrors.rethrowIfFatal(th2)
                    downstream.onError(CompositeException(th, th2))
                    return
                }
                if (ok) {
                    downstream.onComplete()
                } else {
                    downstream.onError(th)
                }
            } else -> (secondary as ResultObserver).onError(th)
        }
    }

    /**
     * Kind 17 passes the handle downstream. Other kinds hand it to DisposableHelper.c with the
     * AtomicReference in primary.
     */
    override fun onSubscribe(handle: Handle) {
        when(kind) {
            17 -> {
                (primary as CompletionObserver).onSubscribe(handle)
            }
            else -> DisposableHelper.c(
                primary as AtomicReference<Handle>,
                handle
            )
        }
    }

    /**
     * Kind 13 removes the finished buffer from the encoder's set. Kind 14 releases the
     * SurfaceTexture and clears the owner's pending request. Other kinds forward the value.
     */
    override fun onSuccess(t: Any?) {
        val providerRequestInvalidationSurface: TextureViewSurface?
        val surfaceRequest: SurfaceResult
        when(kind) {
            13 -> {
                val bufferHandler = secondary as BufferHandler
                bufferHandler.encoder.k.remove(this.primary as EncodedBuffer)
            }
            14 -> {
                surfaceRequest = t as SurfaceResult
                // A result code of 3 fails this state check, before the texture is released.
                Checks.checkState(
                    surfaceRequest.resultCode != 3, "Unexpected result from SurfaceRequest. Surface was provided twice."
                )
                Logger.debug(
                    "TextureViewImpl", "SurfaceTexture about to manually be destroyed"
                )
                (primary as SurfaceTexture).release()
                providerRequestInvalidationSurface = ((secondary as ReleaseCallback).owner) as TextureViewSurface
                if (providerRequestInvalidationSurface.pendingRequest != null) {
                    providerRequestInvalidationSurface.pendingRequest = null
                }
            }
            else -> (secondary as ResultObserver).onSuccess(t)
        }
    }

    fun getConfig(): Settings {
        return (this.secondary as Session).state.config
    }

    /**
     * Returns null when the map is empty. Otherwise the calling thread is added to the caller's
     * map if missing, and one record is built per entry.
     */
    fun buildThreadInfos(
        map: MutableMap<Thread, Array<StackTraceElement>>,
        list: ArrayList<Long>?,
        flag: Boolean
    ): ArrayList<Any?>? {
        var arrayList: ArrayList<Any?>? = null
        val currentThread = Thread.currentThread()
        if (map.isNotEmpty()) {
            arrayList = ArrayList()
            if (!map.containsKey(currentThread)) {
                map[currentThread] = currentThread.stackTrace
            }
            for ((key, value) in map) {
                // A thread is marked current if it is the calling thread or its id is in the list,
                // but never when flag is true. Example: flag false and list [42] mark both thread
                // 42 and the caller.
                val isCurrent =
                    (key == currentThread && !flag) || (list != null && list.contains(
                        key.id
                    ) && !flag)
                val thread = key
                val sentryThread = y_2(0).apply {
                    c = (thread.name)
                    b = (thread.priority)
                    a = (thread.id)
                    X = (thread.isDaemon)
                    B = (thread.state.name)
                    I = (isCurrent)
                }
                val frames = (primary as w0_2).a(value, false)
                // Frames are attached only when the options enable stack traces and the factory
                // returned a non-empty list.
                if ((secondary as SentryOptions).isAttachStacktrace && frames != null && frames.isNotEmpty()) {
                    val stackTrace = x_2(frames)
                    stackTrace.c = (true)
                    sentryThread.Z = (stackTrace)
                }
                arrayList.add(sentryThread)
            }
        }
        return arrayList
    }

    /**
     * Throws NoSuchProviderException if no provider named AndroidKeyStoreBCWorkaround is
     * registered.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, NoSuchPaddingException::class)
    fun getCipher(): Cipher {
        return Cipher.getInstance(
            "RSA/ECB/PKCS1Padding",
            "AndroidKeyStoreBCWorkaround"
        )
    }

    override fun onDrawableSet(drawable: Drawable?) {
    }

    fun getTimeoutValue(): Long {
        return (this.secondary as Session).state.timeout
    }

    /**
     * Kind 6 makes the fragment's view c visible again, and other kinds make the view holder's B
     * view visible.
     */
    override fun hideLoading(drawable: Drawable?) {
        when(kind) {
            6 -> {
                val root = (secondary as FullImagePreviewFragment).j().c
                root.visibility = View.VISIBLE
            }
            else -> {
                val progress =
                    (secondary as com.bravirex.sdk_components.feature.document.dynamicinput.viewholders.c_2).B
                progress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null spec returns false. A null size list returns true. Otherwise an exact width and
     * height match is required, so with 1920x1080 stored, a spec of 1080x1920 returns false.
     */
    fun isSizeSupported(surfaceConfig: SurfaceSpec?): Boolean {
        if (surfaceConfig == null) {
            return false
        }
        if (this.primary == null) {
            return true
        }
        val width =
            Size(surfaceConfig.width, surfaceConfig.height)
        return (this.secondary as Set<*>).contains(width)
    }

    /**
     * Keys that were never stored read as null, while ids cleared through the setters read as "".
     */
    fun loadUserAndDevice(): Identity {
        return Identity(
            ((secondary as PropertiesFile).properties as Properties).getProperty("user_id", null),
            ((secondary as PropertiesFile).properties as Properties).getProperty(
                "device_id",
                null
            )
        )
    }

    /**
     * Purpose 3 combines PURPOSE_ENCRYPT and PURPOSE_DECRYPT. The certificate uses subject CN set
     * to the alias, serial number 1, and validity between the two calendars.
     */
    fun buildKeySpec(
        calendar: Calendar,
        calendar2: Calendar
    ): KeyGenParameterSpec {
        val str = this.primary as String
        return KeyGenParameterSpec.Builder(
            str, 3
        ).setCertificateSubject(
                X500Principal(
                    "CN=$str"
                )
            ).setDigests("SHA-256")
            .setBlockModes("ECB")
            .setEncryptionPaddings("PKCS1Padding")
            .setCertificateSerialNumber(BigInteger.valueOf(1L))
            .setCertificateNotBefore(calendar.time)
            .setCertificateNotAfter(calendar2.time)
            .build()
    }
}
