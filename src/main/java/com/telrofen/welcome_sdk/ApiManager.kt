/*
 * Holds one shared ApiManager whose services send requests over OkHttp clients with 30-second
 * timeouts and certificate pinning to the server URL. getInstance and getDefaultInstance create it
 * on the first call and return the same object afterwards. postOnServer builds its second argument
 * at call time with decryptString, which reads the companion's tables and calls helper methods
 * found by reflection. The companion's counters are shared by these methods: several checks derive
 * one counter from the other and throw when the sum has a given parity, so the order of calls
 * decides what later checks see.
 */
package com.telrofen.welcome_sdk

import io.reactivex.Observable
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.lang.reflect.Method
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * The private constructor leaves the companion factories as the only way to get an instance.
 */
open class ApiManager private constructor(urlServer: String, debug: Boolean) {
    private val queueService: QueueService

    /**
     * Used by postOnServer; it is built on its own OkHttpClient, separate from queueService's.
     */
    private val clientIdService: QueueService

    /**
     * Each service gets a fresh builder, so pinning and the debug interceptor are applied to each
     * client on its own; pinning is added before build() so the built client carries it.
     */
    init {
        val httpClientBuilder = buildClientBuilder(debug)
        NetworkUtils.enableSSLPinning(httpClientBuilder, urlServer)
        val httpClient = httpClientBuilder.build()
        queueService = createService(urlServer, httpClient).create(QueueService::class.java) as QueueService

        val clientIdBuilder = buildClientBuilder(debug)
        NetworkUtils.enableSSLPinning(clientIdBuilder, urlServer)
        clientIdService = createService(urlServer, clientIdBuilder.build()).create(QueueService::class.java) as QueueService
    }

    companion object {
        /**
         * Only the low 8 bits of this key reach byte results and the low 16 bits reach short
         * results, since each xor is narrowed with toInt and then toByte or toShort.
         */
        private const val XOR_KEY = -0x31bfa15d8c06fb83L // 0xce405ea273f9047d as a signed long

        private var cipherBytes: ByteArray? = null
        private var seedValue = 0
        /**
         * Set by whichever factory runs first; later urlServer and debug arguments are then
         * ignored.
         */
        private var instance: ApiManager? = null
        private var shortTable: ShortArray? = null
        /**
         * stateA and stateB are read and rewritten only inside decryptString, where their parity
         * picks branches.
         */
        private var stateA = 0
        private var stateB = 0
        /**
         * counterA and counterB are rewritten modulo 128 by the factories, buildClientBuilder,
         * createService and postOnServer, and feed the parity checks there.
         */
        private var counterA = 0
        private var counterB = 0
        private var keyA = 0
        private var keyB = 0
        private var keyC = 0
        private var byteTable: ByteArray? = null

        /**
         * initCipher runs first so cipherBytes is set before any decoding. counterB starts at 1,
         * so the first getInstanceImpl check computes 1 + 71 = 72, an even value that passes.
         */
        init {
            initCipher()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            keyA = 1685854785
            keyB = 1945699387
            keyC = 281522585
            byteTable = byteArrayOf()
        }

        @JvmStatic
        fun dispatchGetInstance(args: Array<Any?>, keyLow: Int, keyHigh: Int, timestamp: Int): Any? {
            return getInstanceImpl(args)
        }

        private fun buildClientBuilder(debug: Boolean): OkHttpClient.Builder {
            val httpClientBuilder = OkHttpClient.Builder()
            val unit = TimeUnit.SECONDS
            httpClientBuilder.readTimeout(30L, unit)
            httpClientBuilder.connectTimeout(30L, unit)
            httpClientBuilder.writeTimeout(30L, unit)

            if (debug) {
                // These writes change counterA, which the next createService check reads.
                counterA = (counterB + 31) % 128
                httpClientBuilder.addInterceptor(NetworkServiceProvider.getLoggingInterceptor())
                counterA = (counterB + 67) % 128
            }

            return httpClientBuilder
        }

        private fun getInstanceImpl(args: Array<Any?>): Any? {
            // A different type in either slot makes the cast throw ClassCastException.
            val urlServer = args[0] as String
            val debug = args[1] as Boolean
            val entryCheck = counterB + 71
            counterA = entryCheck % 128
            // An odd sum throws NullPointerException before any instance work. With counterB at
            // its initial 1 the sum is 72, and the call goes on.
            if (entryCheck % 2 != 0) {
                throw NullPointerException()
            }
            // Only the first factory call constructs. The constructor runs buildClientBuilder and
            // createService twice, which rewrite both counters before the lines below.
            if (instance == null) {
                instance = ApiManager(urlServer, debug)
                counterA = (counterB + 85) % 128
            }
            val current = instance
            val exitCheck = counterA + 9
            counterB = exitCheck % 128
            // An even sum throws instead of returning. From a fresh start with debug false: entry
            // sets counterA to 72, and both createService calls set counterB to 72 + 33 = 105.
            // counterA then becomes (105 + 85) % 128 = 62, and 62 + 9 = 71 is odd, so the instance
            // is returned.
            if (exitCheck % 2 == 0) {
                throw NullPointerException()
            }
            return current
        }

        private fun createService(
            backEndPoint: String,
            httpClient: OkHttpClient,
        ): Retrofit {
            val restAdapterBuilder = Retrofit.Builder()
            // Retrofit rejects a base URL whose path does not end in a slash, hence
            // addTrailingSlash.
            restAdapterBuilder.baseUrl(StringUtils.addTrailingSlash(backEndPoint))
            val converterFactory = RxJava2CallAdapterFactory.create()
            // The RxJava2 call adapter lets service methods return Observable, as validateClientId
            // does for postOnServer.
            restAdapterBuilder.addCallAdapterFactory(converterFactory)
            Objects.requireNonNull(httpClient, "client == null")
            restAdapterBuilder.client(httpClient)
            val restAdapter = restAdapterBuilder.build()
            val exitCheck = counterA + 33
            counterB = exitCheck % 128
            // An even sum throws NullPointerException after the Retrofit is built; counterB keeps
            // its new value either way.
            if (exitCheck % 2 == 0) {
                throw NullPointerException()
            }
            return restAdapter
        }

        @JvmStatic
        fun getInstance(urlServer: String, debug: Boolean): ApiManager? {
            // The cast back holds because getInstanceImpl either returns the instance or throws.
            return dispatchGetInstance(
                arrayOf<Any?>(urlServer, debug), 714111172, -714111172,
                System.currentTimeMillis().toInt()
            ) as ApiManager?
        }

        @JvmStatic
        fun getDefaultInstance(urlServer: String): ApiManager? {
            // Unlike getInstance this path runs no parity check and asks for debug logging when it
            // creates the instance. If another call created the instance first, that one is
            // returned with its own debug flag.
            counterA = (counterB + 71) % 128
            if (instance == null) {
                instance = ApiManager(urlServer, true)
                counterB = (counterA + 81) % 128
            }
            return instance
        }

        // Decodes an obfuscated string into out[0]; its helper methods are resolved reflectively and cached.
        private fun decryptString(
            lengthKey: Int,
            offset: Int,
            delta: Short,
            seed: Int,
            mask: Byte,
            out: Array<Any?>
        ) {
            // state carries index, position and the current and previous characters between this
            // method and the reflective helper below.
            val state = CipherState()
            val builder = StringBuilder()
            val lengthSeed = keyB
            // The first reflective call maps lengthKey and keyB to the output length. A result of
            // -1 switches to the table-based length below and sets extra to 1.
            var length = try {
                val callArgs = arrayOfNulls<Any>(2)
                callArgs[1] = lengthSeed
                callArgs[0] = lengthKey
                val cache = ClassResolver.methodCache
                var method = cache.get(518462785)
                if (method == null) {
                    val c = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    // The three resolveClass arguments come from platform calls with fixed inputs
                    // plus constant offsets.
                    val resolved = ClassResolver.resolveClass(
                        c,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 44,
                        android.os.Process.getGidForName("") + 1871
                    ) as Class<*>
                    val zero: Byte = 0
                    // decodeChars gets lengthKey 0 here, so the method name it yields is one
                    // character long; tableSize is the array length narrowed to a byte.
                    val tableSize = cipherBytes!!.size.toByte()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeChars(zero.toShort(), zero, tableSize, nameOut)
                    val name = nameOut[0] as String
                    val types = arrayOfNulls<Class<*>>(2)
                    types[0] = Int::class.javaPrimitiveType
                    types[1] = types[0]
                    // Both parameter slots are primitive int, matching the two Int arguments
                    // passed to invoke.
                    method = resolved.getMethod(name, *types)
                    cache.put(518462785, method)
                }
                (method as Method).invoke(null, *callArgs) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
            val extra: Int
            if (length == -1) {
                extra = 1
            } else {
                extra = 0
            }
            if (extra != 0) {
                // When byteTable exists, each byte goes through a reflective int-to-byte helper
                // into a new array of the same size; byteTable itself is left unchanged.
                var table = byteTable
                if (table != null) {
                    val branchKey = stateA + 73
                    stateB = branchKey % 128
                    val decoded: ByteArray
                    var index: Int
                    val size: Int
                    // The parity of branchKey picks the starting index, 1 or 0.
                    if (branchKey % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val loopKey = stateB + 33
                        stateA = loopKey % 128
                        // Odd loopKey stores the value and steps the index back by one, while even
                        // steps forward; stateA and stateB change on every pass.
                        if (loopKey % 2 != 0) {
                            val current = table[index]
                            val value = try {
                                val callArgs = arrayOf<Any?>(current.toInt())
                                val cache = ClassResolver.methodCache
                                var method = cache.get(-532552691)
                                if (method == null) {
                                    val resolved = ClassResolver.resolveClass(
                                        (6323 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                        (ViewConfiguration.getTouchSlop() shr 8) + 77,
                                        TextUtils.indexOf("", '0') + 1532
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val start: Byte = zero
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeChars(zero.toShort(), start, (start + 3).toByte(), nameOut)
                                    method = resolved.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    cache.put(-532552691, method)
                                }
                                (method as Method).invoke(null, *callArgs) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index--
                        } else {
                            val current = table[index]
                            val value = try {
                                val callArgs = arrayOf<Any?>(current.toInt())
                                val cache = ClassResolver.methodCache
                                var method = cache.get(-532552691)
                                if (method == null) {
                                    val resolved = ClassResolver.resolveClass(
                                        (ImageFormat.getBitsPerPixel(0) + 6324).toChar(),
                                        77 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 1532
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val start: Byte = zero
                                    val nameOut = arrayOfNulls<Any>(1)
                                    decodeChars(zero.toShort(), start, (start + 3).toByte(), nameOut)
                                    method = resolved.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                    cache.put(-532552691, method)
                                }
                                (method as Method).invoke(null, *callArgs) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index++
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val rawTable = byteTable
                    val offsetSeed = keyA
                    // The second helper call maps offset and keyA to an index into byteTable.
                    val tableIndex = try {
                        val callArgs = arrayOfNulls<Any>(2)
                        callArgs[1] = offsetSeed
                        callArgs[0] = offset
                        val cache = ClassResolver.methodCache
                        var method = cache.get(518462785)
                        if (method == null) {
                            val c = Color.green(0).toChar()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val resolved = ClassResolver.resolveClass(
                                c,
                                45 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                TextUtils.getOffsetAfter("", 0) + 1870
                            ) as Class<*>
                            val zero: Byte = 0
                            val tableSize = cipherBytes!!.size.toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeChars(zero.toShort(), zero, tableSize, nameOut)
                            val name = nameOut[0] as String
                            val types = arrayOfNulls<Class<*>>(2)
                            types[0] = Int::class.javaPrimitiveType
                            types[1] = types[0]
                            method = resolved.getMethod(name, *types)
                            cache.put(518462785, method)
                        }
                        (method as Method).invoke(null, *callArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry at that index is xored and narrowed to a byte, then added to keyB
                    // xor XOR_KEY. The sum is narrowed back to a byte, so the length lies in
                    // -128..127.
                    length = ((rawTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte()
                            + (keyB.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Without byteTable the same rule reads shortTable at offset plus keyA xor
                    // XOR_KEY and narrows to a short, so lengths up to 32767 are possible.
                    length = ((shortTable!![offset + (keyA.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (keyB.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding and leaves an empty string for out[0].
            if (length > 0) {
                // Start index for the reads below, which walk the table downward from here; extra
                // adds 1 when the length came from a table.
                state.index = offset + length - 2 + (keyA.toLong() xor XOR_KEY).toInt() + extra
                val maskSeed = keyC
                val appended = try {
                    // The four-argument helper receives state, seed, keyC and builder and returns
                    // the builder. state.current, as it stands after this call, becomes the first
                    // character.
                    val callArgs = arrayOfNulls<Any>(4)
                    callArgs[3] = builder
                    callArgs[2] = maskSeed
                    callArgs[1] = seed
                    callArgs[0] = state
                    val cache = ClassResolver.methodCache
                    var method = cache.get(-566690819)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val resolved = ClassResolver.resolveClass(
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 44413).toChar(),
                            47 - ExpandableListView.getPackedPositionGroup(0L),
                            (android.os.Process.myTid() shr 22) + 1789
                        ) as Class<*>
                        val zero: Byte = 0
                        val start: Byte = zero
                        val nameOut = arrayOfNulls<Any>(1)
                        // Both start and base are 0 here, so decodeChars again yields a
                        // single-character name.
                        decodeChars(zero.toShort(), start, start, nameOut)
                        val name = nameOut[0] as String
                        val types = arrayOfNulls<Class<*>>(4)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        types[3] = Any::class.java
                        method = resolved.getMethod(name, *types)
                        cache.put(-566690819, method)
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                // The copy decides only useBytes; the reads below xor byteTable entries
                // themselves.
                if (table != null) {
                    val branchKey = stateA + 27
                    stateB = branchKey % 128
                    val size: Int
                    val decoded: ByteArray
                    if (branchKey % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                    }
                    for (index in 0 until size) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                var next: Int
                val useBytes: Int
                if (table != null) {
                    stateB = (stateA + 103) % 128
                    next = 1
                    useBytes = 1
                } else {
                    next = 1
                    useBytes = 0
                }
                // Positions 1 to length - 1 each add one character, so the string has length
                // characters in all. With length 3 the loop appends at positions 1 and 2 and
                // breaks at 3.
                while (true) {
                    state.position = next
                    if (state.position >= length) {
                        break
                    }
                    if (useBytes != 0) {
                        val current = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous code plus a step: the stored byte after
                        // the xor, plus delta, narrowed to a byte, then xor mask. For example,
                        // previous 65, stored 2, delta 1 and mask 0 give 68.
                        state.current = (state.previous.code + ((current + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same rule with 16-bit entries and a short narrowing.
                        val current = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((current + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.position + 1
                }
            }
            // Callers read the result from out[0], which is set whenever this method returns
            // normally.
            out[0] = builder.toString()
        }

        // Decodes a reflective method name from cipherBytes into out[0].
        private fun decodeChars(start: Short, lengthKey: Byte, base: Byte, out: Array<Any?>) {
            var index = 3 - start * 2
            // The output holds 1 - lengthKey * 4 bytes and stops when position reaches -lengthKey
            // * 4. Only lengthKey values of zero or below give a valid array size, and with 0 one
            // byte is written and returned without reading cipherBytes.
            val scaledLength = lengthKey * 4
            // Starting byte; each later byte is the previous one minus the next cipherBytes entry.
            var value = 106 - base * 2
            val source = cipherBytes
            val output = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var position: Int
            if (source == null) {
                // Without cipherBytes the first byte is negated and shifted by last; with
                // lengthKey 0 the loop still returns on its first pass.
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // index is incremented before each read, so the first read is cipherBytes[4 -
                // start * 2].
                index++
                output[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as output has bytes.
                    out[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                val current = source!![index]
                position++
                value = -current + value
            }
        }

        @JvmStatic
        fun initCipher() {
            cipherBytes = byteArrayOf()
            seedValue = 17
        }
    }

    /**
     * Sends jsonEnd with a string built by decryptString to validateClientId on clientIdService,
     * and returns the resulting Observable, whose request runs when the caller subscribes.
     */
    fun postOnServer(jsonEnd: String): Observable<ResponseBody> {
        counterA = (counterB + 105) % 128
        val service = clientIdService
        // The five decryptString arguments combine platform calls on fixed inputs with constants.
        // For example, getKeyRepeatDelay() shr 16 is 0 for any delay under 65536 ms, giving
        // lengthKey -67.
        val lengthKey = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 67
        val offset = View.getDefaultSize(0, 0) - 394599996
        val delta = (KeyEvent.getDeadChar(0, 0) + 97).toShort()
        val seed = View.resolveSizeAndState(0, 0, 0) - 1665054131
        val mask = TextUtils.getOffsetAfter("", 0).toByte()
        val out = arrayOfNulls<Any>(1)
        decryptString(lengthKey, offset, delta, seed, mask, out)
        // intern returns the canonical pooled copy of the string before it is passed to
        // validateClientId.
        val result = service.validateClientId(jsonEnd, (out[0] as String).intern())
        val exitCheck = counterB + 35
        counterA = exitCheck % 128
        // An odd sum throws ArithmeticException from the integer division by zero; the Observable
        // has already been created but is not returned.
        if (exitCheck % 2 != 0) {
            val trap = 92 / 0
        }
        return result
    }
}
