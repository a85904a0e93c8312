/*
 * Builds the SDK's HTTP stack: OkHttp clients with a fixed interceptor chain and 30-second
 * timeouts, and Retrofit instances bound to Constants.entryPoint with RxJava2 call adapters. The
 * provider methods are meant to be chained. A download-progress PublishSubject feeds the
 * DownloadProgressInterceptor, the interceptors go into providesOkHttpClient or
 * providesOkHttpClientUnsecured, and the resulting client goes into providesRetrofitApi or
 * providesRetrofitApiUnsecured. The secured client adds certificate pinning for the entry point on
 * top of any caller-supplied SSL configuration. Log strings are produced at runtime by
 * decryptString, which calls helper methods found by reflection and cached in
 * ReflectionHelper.methodCache.
 */
package com.telrofen.welcome_sdk.commons.modules

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.ProgressState
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider
import io.reactivex.subjects.PublishSubject
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.logging.HttpLoggingInterceptor
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Holds the SSL configuration given at construction and the logging switch. The switch is read by
 * getDefaultOkHttpBuilder to decide whether the HTTP logging interceptor joins the chain. The
 * class and its providers are open, so a subclass can replace any single step of the chain.
 */
open class NetworkModule(private var sslConfig: IncodeWelcome.SSLConfig?, internal var enableLogging: Boolean) {

    /**
     * Builds a Retrofit instance over an already configured client. Every request made through the
     * returned services inherits the client's interceptors, timeouts and SSL settings.
     */
    private fun createRetrofit(client: OkHttpClient, baseUrl: String): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit's builder rejects a base URL whose path does not end in "/", so the slash is
        // added first.
        builder.baseUrl(StringUtils.addTrailingSlash(baseUrl))
        val converterFactory = RxJava2CallAdapterFactory.create()
        // Only the RxJava2 call adapter is registered and no converter factory is added, so only
        // Retrofit's built-in body conversions apply to service methods.
        builder.addCallAdapterFactory(converterFactory)
        Objects.requireNonNull(client, "client == null")
        builder.client(client)
        val retrofit = builder.build()
        callCount = (returnCount + 67) % 128
        return retrofit
    }

    /**
     * Returns an unbuilt builder so the callers can append their own interceptors and pinning
     * before calling build(). It uses the sslConfig argument, not the constructor field, so
     * callers normally pass the value from providesSSLConfig.
     */
    open fun getDefaultOkHttpBuilder(
        downloadProgressInterceptor: DownloadProgressInterceptor,
        e2EEInterceptor: E2EEInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?
    ): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // The logging interceptor is added first, which makes it the outermost application
        // interceptor. It sees each request before the later interceptors change it, and each
        // response after they have processed it.
        if (enableLogging) {
            builder.addInterceptor(loggingInterceptor)
        }
        // With a custom configuration, its socket factory, trust manager and connection specs
        // replace OkHttp's defaults. Without one, OkHttp keeps its platform defaults and only a
        // debug line is logged.
        if (sslConfig != null) {
            val tagParts = arrayOfNulls<Any>(1)
            // The log tag is not stored as a literal. decryptString writes it into tagParts[0],
            // and the arguments are derived from Android calls that return constants for these
            // inputs.
            decryptString(
                -28 - Color.blue(0),
                -2139599737 - ((Process.getThreadPriority(0) + 20) shr 6),
                KeyEvent.normalizeMetaState(0).toShort(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 789670686,
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte(),
                tagParts
            )
            val tag = (tagParts[0] as String).intern()
            val messageParts = arrayOfNulls<Any>(1)
            decryptString(
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 9,
                -2139599726 + SystemClock.elapsedRealtimeNanos().compareTo(0L),
                TextUtils.getCapsMode("", 0, 0).toShort(),
                Process.getElapsedCpuTime().compareTo(0L) - 789670657,
                CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toByte(),
                messageParts
            )
            // This debug line is written whether or not enableLogging is set, because it does not
            // go through the HTTP logging interceptor.
            Log.d(tag, (messageParts[0] as String).intern())
            // OkHttp requires the trust manager that matches the socket factory, so both come from
            // the same SSLConfig object.
            builder.sslSocketFactory(
                sslConfig.sslSocketFactory,
                sslConfig.trustManager
            )
            // Replaces OkHttp's default TLS and cleartext connection specs, so the client can only
            // connect with the protocols and cipher suites this list allows.
            val connectionSpecs: List<ConnectionSpec> = sslConfig.connectionSpecs
            builder.connectionSpecs(connectionSpecs)
        } else {
            val tagParts = arrayOfNulls<Any>(1)
            // Same runtime decoding as the custom-SSL branch, with different arguments, giving the
            // tag and message logged when no SSL configuration is given.
            decryptString(
                -28 - KeyEvent.normalizeMetaState(0),
                2138590343 - Color.rgb(0, 0, 0),
                TextUtils.getCapsMode("", 0, 0).toShort(),
                View.MeasureSpec.getSize(0) - 789670686,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte(),
                tagParts
            )
            val tag = (tagParts[0] as String).intern()
            val messageParts = arrayOfNulls<Any>(1)
            decryptString(
                -16777222 - Color.rgb(0, 0, 0),
                -2139599695 - (Process.myTid() shr 22),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toShort(),
                ExpandableListView.getPackedPositionType(0L) - 789670656,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte(),
                messageParts
            )
            Log.d(tag, (messageParts[0] as String).intern())
            returnCount = (callCount + 35) % 128
        }
        // OkHttp runs application interceptors in the order they are added. A request therefore
        // passes connectivity, then authentication, then E2EE, then download progress on the way
        // out, and the response passes them in reverse on the way back.
        builder.addInterceptor(connectivityInterceptor)
        builder.addInterceptor(authenticationInterceptor)
        builder.addInterceptor(e2EEInterceptor)
        builder.addInterceptor(downloadProgressInterceptor)
        // Connect, read and write timeouts are all 30 seconds. OkHttp's separate call timeout is
        // left at its default.
        val unit = TimeUnit.SECONDS
        builder.connectTimeout(
            30L,
            unit
        )
        builder.readTimeout(
            30L,
            unit
        )
        builder.writeTimeout(
            30L,
            unit
        )
        val counter = callCount + 67
        returnCount = counter % 128
        if (counter % 2 == 0) {
            val trap = 80 / 0
        }
        return builder
    }

    /**
     * Creates the bus that links the download-progress interceptor to its subscribers. A
     * PublishSubject replays nothing, so subscribers receive only the progress events emitted
     * after they subscribe.
     */
    open fun providesDownloadProgressBus(): PublishSubject<ProgressState> {
        val downloadProgessSubject: PublishSubject<ProgressState>
        val counter = returnCount + 17
        callCount = counter % 128
        if (counter % 2 != 0) {
            downloadProgessSubject = PublishSubject.create()
            val trap = 48 / 0
        } else {
            downloadProgessSubject = PublishSubject.create()
        }
        callCount = (returnCount + 47) % 128
        return downloadProgessSubject
    }

    /**
     * Each progress callback from the interceptor is forwarded, with the request id, bytes read,
     * content length and done flag, to onDownloadProgress together with the bus captured here. The
     * same bus instance must be shared with whoever observes progress.
     */
    open fun providesDownloadProgressInterceptor(bus: PublishSubject<ProgressState>): DownloadProgressInterceptor {
        val interceptor = DownloadProgressInterceptor { id, read, length, done -> onDownloadProgress(bus, id, read, length, done) }
        returnCount = (callCount + 123) % 128
        return interceptor
    }

    /**
     * Gets the logging interceptor from NetworkServiceProvider rather than building one, so its
     * log level is set there.
     */
    open fun providesLoggingInterceptor(): HttpLoggingInterceptor {
        callCount = (returnCount + 29) % 128
        val interceptor = NetworkServiceProvider.getLoggingInterceptor()
        returnCount = (callCount + 5) % 128
        return interceptor
    }

    /**
     * Builds the pinned client. It takes the default builder, appends the SSL-pinning error
     * interceptor as the innermost application interceptor, and lets NetworkUtils apply pinning
     * for the host in Constants.entryPoint.
     */
    open fun providesOkHttpClient(
        downloadProgressInterceptor: DownloadProgressInterceptor,
        e2EEInterceptor: E2EEInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        sSLPinningErrorInterceptor: SSLPinningErrorInterceptor
    ): OkHttpClient {
        val counter = callCount + 51
        returnCount = counter % 128
        if (counter % 2 != 0) {
            val builder =
                getDefaultOkHttpBuilder(
                    downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor,
                    authenticationInterceptor, connectivityInterceptor, sslConfig
                )
            builder.addInterceptor(sSLPinningErrorInterceptor)
            // Pinning is keyed on Constants.entryPoint. That value must already be set when this
            // runs, or the pins are applied to whatever entry point is current at that moment.
            NetworkUtils.enableSSLPinning(builder, Constants.entryPoint)
            return builder.build()
        }
        val builder =
            getDefaultOkHttpBuilder(
                downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor,
                authenticationInterceptor, connectivityInterceptor, sslConfig
            )
        builder.addInterceptor(sSLPinningErrorInterceptor)
        NetworkUtils.enableSSLPinning(builder, Constants.entryPoint)
        builder.build()
        throw NullPointerException()
    }

    /**
     * Same chain as providesOkHttpClient, including the pinning-error interceptor, but
     * NetworkUtils.enableSSLPinning is not called. Only the optional SSLConfig governs trust here.
     */
    open fun providesOkHttpClientUnsecured(
        downloadProgressInterceptor: DownloadProgressInterceptor,
        e2EEInterceptor: E2EEInterceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        authenticationInterceptor: AuthenticationInterceptor,
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        sSLPinningErrorInterceptor: SSLPinningErrorInterceptor
    ): OkHttpClient {
        val counter = returnCount + 89
        callCount = counter % 128
        if (counter % 2 != 0) {
            val builder =
                getDefaultOkHttpBuilder(
                    downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor,
                    authenticationInterceptor, connectivityInterceptor, sslConfig
                )
            builder.addInterceptor(sSLPinningErrorInterceptor)
            builder.build()
            throw NullPointerException()
        }
        val builder =
            getDefaultOkHttpBuilder(
                downloadProgressInterceptor, e2EEInterceptor, loggingInterceptor,
                authenticationInterceptor, connectivityInterceptor, sslConfig
            )
        builder.addInterceptor(sSLPinningErrorInterceptor)
        return builder.build()
    }

    /**
     * Binds the given client to Constants.entryPoint. Passing the client from providesOkHttpClient
     * gives the pinned API.
     */
    open fun providesRetrofitApi(client: OkHttpClient): Retrofit {
        val counter = callCount + 33
        returnCount = counter % 128
        if (counter % 2 == 0) {
            createRetrofit(client, Constants.entryPoint)
            throw NullPointerException()
        }
        return createRetrofit(client, Constants.entryPoint)
    }

    /**
     * Same as providesRetrofitApi. Whether the result is pinned depends only on which client is
     * passed in.
     */
    open fun providesRetrofitApiUnsecured(client: OkHttpClient): Retrofit {
        callCount = (returnCount + 113) % 128
        val retrofit = createRetrofit(client, Constants.entryPoint)
        callCount = (returnCount + 7) % 128
        return retrofit
    }

    /**
     * Returns the SSLConfig given to the constructor, which may be null. A null value sends
     * getDefaultOkHttpBuilder down its default-TLS branch.
     */
    open fun providesSSLConfig(): IncodeWelcome.SSLConfig? {
        val counter = (callCount + 65) % 128
        returnCount = counter
        val config = sslConfig
        callCount = (counter + 49) % 128
        return config
    }

    companion object {
        /**
         * byteTable supplies the per-character steps for decodeMethodName and is also indexed at 0
         * to seed those calls. shortTable is the alternative source read by decryptString when no
         * key bytes are present.
         */
        private var byteTable: ByteArray? = null
        private var keyOffset = 0
        private var shortTable: ShortArray? = null
        private var decodeCounter = 0
        private var decodeTicks = 0

        // Control-flow counters updated across the module's methods.
        private var callCount = 0
        private var returnCount = 0
        private var keyIndex = 0
        private var keySeed = 0
        private var textSeed = 0
        private var keyBytes: ByteArray? = null

        /**
         * Runs once, when the companion object is first used. initStatics is called before the
         * counters and seeds are assigned, so byteTable is set before any decoding can happen.
         */
        init {
            initStatics()
            decodeCounter = 0
            decodeTicks = 1
            callCount = 0
            returnCount = 1
            keyIndex = 209630980
            keySeed = 1945699412
            textSeed = 1558736657
            keyBytes = byteArrayOf()
        }

        /**
         * Sets only the byte table and keyOffset. It is exposed as a JVM static so it can be
         * called without a NetworkModule instance.
         */
        @JvmStatic
        fun initStatics() {
            byteTable = byteArrayOf()
            keyOffset = 97
        }

        @JvmStatic
        fun onDownloadProgress(bus: PublishSubject<ProgressState>, requestId: Int, current: Long, total: Long, done: Boolean) {
            publishProgress(bus, requestId, current, total, done)
        }

        /**
         * Turns raw byte counts into a whole percent and emits it on the bus. The done flag is
         * accepted but not used in the calculation.
         */
        private fun publishProgress(bus: PublishSubject<ProgressState>, requestId: Int, current: Long, total: Long, done: Boolean) {
            val counter = callCount + 111
            returnCount = counter % 128
            if (counter % 2 == 0) {
                val hasObservers = bus.hasObservers()
                val trap = 25 / 0
                if (!hasObservers) {
                    return
                }
            } else if (!bus.hasObservers()) {
                return
            }
            // Float arithmetic followed by rounding. For example, 512 of 2048 bytes gives 25, and
            // 1 of 3 gives round(33.33) = 33. With a total of 0, the division yields NaN or
            // Infinity, which Math.round turns into 0 or Int.MAX_VALUE.
            val percent = Math.round(current * 100.0f / total)
            bus.onNext(ProgressState(requestId, percent))
            returnCount = (callCount + 109) % 128
        }

        // Rebuilds a reflective method name from byteTable into out[0].
        private fun decodeMethodName(count: Short, start: Int, base: Short, out: Array<Any?>) {
            val data = byteTable
            var index = 4 - start * 2
            val length = count * 3 + 1
            var value = 106 - base * 2
            val result = ByteArray(length)
            var written: Int
            if (data == null) {
                written = 0
                value += -length
            } else {
                written = 0
            }
            while (true) {
                index++
                result[written] = value.toByte()
                if (++written == length) {
                    // ISO-8859-1 maps each byte to the char with the same value, so every byte of
                    // the result becomes exactly one character.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -data!![index]
            }
        }

        // Decodes a protected string into out[0]; helper methods are resolved reflectively and cached.
        private fun decryptString(
            seed: Int,
            offset: Int,
            delta: Short,
            salt: Int,
            mask: Byte,
            out: Array<Any?>
        ) {
            // decodeState carries the read index, the current and previous characters and the
            // character count between this method and the reflective helper.
            val decodeState = DecodeState()
            val join = StringBuilder()
            val seedKey = keySeed
            // First reflective call, taking (seed, keySeed). Its result is the string length, or
            // -1 to signal that the length must instead be derived from the key tables below.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seedKey
                args[0] = seed
                val methodCache = ReflectionHelper.methodCache
                // The same cache key, 518462785, is used again further down, so whichever lookup
                // runs first resolves the helper and the other reuses it.
                var method = methodCache[518462785]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val helperClass = ReflectionHelper.findClass(
                        (zoomControlsTimeout.compareTo(0L) - 1).toChar(),
                        (Process.myTid() shr 22) + 45,
                        1869 - ImageFormat.getBitsPerPixel(0)
                    ) as Class<*>
                    val nameKey = byteTable!![0]
                    val nameStep = nameKey
                    val names = arrayOfNulls<Any>(1)
                    decodeMethodName(nameKey.toShort(), nameStep.toInt(), (nameStep + 4).toByte().toShort(), names)
                    method = helperClass.getMethod(
                        names[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methodCache[518462785] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's exceptions in InvocationTargetException, so the
                // cause is rethrown to give callers the helper's own exception.
                throw e.cause ?: e
            }
            val fromTable: Boolean
            if (length == -1) {
                decodeCounter = (decodeTicks + 63) % 128
                fromTable = true
            } else {
                fromTable = false
            }
            // When keyBytes is present, each byte is first passed through a one-argument
            // reflective helper. The length is then read from the transformed-table position
            // returned by the (offset, keyIndex) helper. Otherwise the length comes from
            // shortTable at offset plus the masked keyIndex.
            if (fromTable) {
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        val raw = bytes[i]
                        val value = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val methodCache = ReflectionHelper.methodCache
                            var method = methodCache[-532552691]
                            if (method == null) {
                                val classKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 6323).toChar()
                                val classOffset = TextUtils.lastIndexOf("", '0', 0) + 78
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val helperClass = ReflectionHelper.findClass(
                                    classKey,
                                    classOffset,
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1531
                                ) as Class<*>
                                val nameKey = byteTable!![0]
                                val nameStep = nameKey
                                val names = arrayOfNulls<Any>(1)
                                decodeMethodName(nameKey.toShort(), nameStep.toInt(), (nameStep + 3).toByte().toShort(), names)
                                method = helperClass.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                methodCache[-532552691] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = keyBytes
                    val index = keyIndex
                    val position = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = index
                        args[0] = offset
                        val methodCache = ReflectionHelper.methodCache
                        var method = methodCache[518462785]
                        if (method == null) {
                            val helperClass = ReflectionHelper.findClass(
                                View.resolveSize(0, 0).toChar(),
                                TextUtils.getTrimmedLength("") + 45,
                                1870 - View.resolveSize(0, 0)
                            ) as Class<*>
                            val nameKey = byteTable!![0]
                            val nameStep = nameKey
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(nameKey.toShort(), nameStep.toInt(), (nameStep + 4).toByte().toShort(), names)
                            method = helperClass.getMethod(
                                names[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[518462785] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Both the table byte and keySeed are XORed with the same 64-bit constant and
                    // truncated before being added. The sum is cut back to a signed byte, so the
                    // length here ranges from -128 to 127.
                    length = ((table!![position].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte() +
                            (keySeed.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toByte().toInt()
                    decodeTicks = (decodeCounter + 27) % 128
                } else {
                    length = ((shortTable!![offset + (keyIndex.toLong() xor -0x31bfa15d8c06fb83L).toInt()].toLong()
                            xor -0x31bfa15d8c06fb83L).toInt().toShort() +
                            (keySeed.toLong() xor -0x31bfa15d8c06fb83L).toInt()).toShort().toInt()
                }
            }
            // A length of 0 or less skips decoding entirely, and out[0] receives an empty string.
            if (length > 0) {
                var ticks = decodeTicks
                decodeCounter = (ticks + 123) % 128
                // The read position starts near the end of the encoded run and moves backwards,
                // because the loop below decrements decodeState.index after each read. The
                // key-byte path starts one element further along.
                val start = offset + length - 2 + (keyIndex.toLong() xor -0x31bfa15d8c06fb83L).toInt()
                val extra: Int
                if (fromTable) {
                    ticks += 81
                    decodeCounter = ticks % 128
                    extra = 1
                } else {
                    extra = 0
                }
                decodeState.index = start + extra
                val textValue = textSeed
                // This helper receives decodeState, salt, textSeed and the StringBuilder. It sets
                // decodeState.current to the first character, and the builder it returns is the
                // one the character is appended to.
                val target = try {
                    val args = arrayOf<Any?>(decodeState, salt, textValue, join)
                    val methodCache = ReflectionHelper.methodCache
                    var method = methodCache[-566690819]
                    if (method == null) {
                        val helperClass = ReflectionHelper.findClass(
                            (TextUtils.getOffsetAfter("", 0) + 44414).toChar(),
                            (Process.myPid() shr 22) + 47,
                            1789 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val nameKey = byteTable!![0]
                        val nameStep = nameKey
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(nameKey.toShort(), nameStep.toInt(), nameStep.toShort(), names)
                        method = helperClass.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        methodCache[-566690819] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(decodeState.current)
                decodeState.previous = decodeState.current
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (bytes[i].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                decodeState.count = 1
                // Each further character equals the previous character plus ((masked table value +
                // delta), truncated, XOR mask). Every character therefore depends on the one
                // before it, and the characters must be produced in order. The loop stops once
                // count reaches length.
                while (decodeState.count < length) {
                    if (useBytes) {
                        val b = (keyBytes!![decodeState.index--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toByte()
                        decodeState.current =
                            decodeState.previous + ((b + delta).toByte().toInt() xor mask.toInt())
                        decodeTicks = (decodeCounter + 91) % 128
                    } else {
                        val s = (shortTable!![decodeState.index--].toLong() xor -0x31bfa15d8c06fb83L).toInt().toShort()
                        decodeState.current =
                            decodeState.previous + ((s + delta).toShort().toInt() xor mask.toInt())
                    }
                    join.append(decodeState.current)
                    decodeState.previous = decodeState.current
                    decodeState.count++
                }
            }
            // The caller receives the result through out[0] rather than a return value, and casts
            // it to String.
            out[0] = join.toString()
        }
    }
}
