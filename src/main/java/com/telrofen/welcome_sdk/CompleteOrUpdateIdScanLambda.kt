/*
 * Logs a Throwable through Timber as a one-argument callback. invoke passes the error to logError,
 * which builds the log message with decodeString and then calls Timber.Forest.e. decodeString runs
 * its input through CharCipherState.transform using a key derived from keyLong. It then rewrites
 * each character after the first four through two methods loaded by reflection and cached in
 * ReflectionCache.methodCache, and decodeChars supplies those methods' names. The companion init
 * must run initCipher and initKey before instance exists, because decoding reads cipherBytes and
 * keyLong.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class CompleteOrUpdateIdScanLambda : Lambda<Unit>(1), Function1<Throwable, Unit> {

    /**
     * Forwards the error to logError and returns Unit. Before that, counterD is taken from
     * counterC, e.g. counterC 0 gives counterD 81.
     */
    override fun invoke(p1: Throwable): Unit {
        val result = Unit
        val step = counterC + 81
        counterD = step % 128
        val parity = step % 2
        logError(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Byte table that decodeChars reads and initCipher assigns. When the table is null,
         * decodeChars adds its offset to the start value.
         */
        private var cipherBytes: ByteArray? = null
        private var cipherOffset = 0
        /**
         * decodeString uses this key twice: XORed with a constant as the transform key, and
         * unchanged as an argument to the mix method. initKey assigns it.
         */
        private var keyLong = 0L
        private var stateA = 0
        private var stateB = 0
        /**
         * The counters stay in 0..127 because every update takes a non-negative sum mod 128.
         */
        private var counterC = 0
        private var counterD = 0

        @JvmField
        val instance: CompleteOrUpdateIdScanLambda

        /**
         * Order matters: cipherBytes and keyLong are set before instance is created, so any decode
         * reached through instance sees them.
         */
        init {
            initCipher()
            stateA = 0
            stateB = 1
            counterC = 0
            counterD = 1
            initKey()
            instance = CompleteOrUpdateIdScanLambda()
            val step = counterC + 125
            counterD = step % 128
            if (step % 2 == 0) {
                val unused = 4 / 0
            }
        }

        private fun logError(e: Throwable) {
            counterD = (counterC + 103) % 128
            val logger = Timber.Forest
            // Linux nice values run from -20 to 19, so priority + 20 is 0..39. Shifting that right
            // by 6 gives 0, which makes count 1.
            val count = 1 - ((Process.getThreadPriority(0) + 20) shr 6)
            val decoded = arrayOfNulls<Any>(1)
            decodeString("", count, decoded)
            // The cast assumes decodeString filled decoded[0]; intern() returns the canonical
            // String instance.
            logger.e(e, (decoded[0] as String).intern())
            counterC = (counterD + 69) % 128
        }

        // Decodes an obfuscated string, each character being mixed through reflectively resolved helpers.
        private fun decodeString(input: String?, count: Int, out: Array<Any?>) {
            // A null input gives null chars, which is passed to transform unchanged.
            val chars = input?.toCharArray()
            val state = CharCipherState()
            // The transformed array holds four leading characters that serve only as an XOR
            // source, followed by the payload.
            val decoded = CharCipherState.transform(keyLong xor -0x2550a7a96f0839bcL, chars, count)
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                stateB = (stateA + 39) % 128
                // index is the payload offset, 0 for the first character after the prefix. It goes
                // both into state.counter and to the mix method.
                val index = position - 4
                state.counter = index
                // Each character is XORed with a prefix character chosen by position mod 4, e.g.
                // position 6 uses decoded[2].
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                try {
                    val methodCache = ReflectionCache.methodCache
                    // Lookups are cached under fixed integer keys, so the class load and name
                    // decode run only while the cache lacks an entry.
                    var mixMethod = methodCache.get(972293972)
                    if (mixMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            (47054 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            77 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 723
                        ) as Class<*>
                        val nameBuffer = arrayOfNulls<Any>(1)
                        // With lengthHalf 0, decodeChars builds a one-byte name and returns before
                        // it reads cipherBytes.
                        decodeChars(1, 0, 0, nameBuffer)
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = cls.getMethod(nameBuffer[0] as String, longType, longType, longType)
                        methodCache.put(972293972, mixMethod)
                    }
                    // The mix method gets the XORed value, the payload index and keyLong, and its
                    // Char result overwrites the character in place.
                    decoded[position] = (mixMethod as Method).invoke(null, mixed, index.toLong(), keyLong) as Char

                    // Nothing else in the loop changes state.position, so this advance call must
                    // move it forward for the loop to reach decoded.size and exit.
                    var advanceMethod = methodCache.get(-452156091)
                    if (advanceMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 35,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 2276
                        ) as Class<*>
                        val nameBuffer = arrayOfNulls<Any>(1)
                        decodeChars(0, 0, 0, nameBuffer)
                        advanceMethod = cls.getMethod(nameBuffer[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(-452156091, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                stateB = (stateA + 59) % 128
            }
            // The four prefix characters are dropped, so a transform result of exactly four
            // characters yields an empty string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds an ISO-8859-1 string of lengthHalf*2+1 bytes. The first byte is 114 - 2*seed,
         * plus offset when cipherBytes is null. Each later byte adds cipherBytes[offset] to the
         * previous value.
         */
        private fun decodeChars(seed: Int, lengthHalf: Short, offsetSeed: Byte, res: Array<Any?>) {
            val cb = cipherBytes
            val newlen = lengthHalf * 2 + 1
            var value = 114 - seed * 2
            var offset = 3 - offsetSeed * 2
            val tmp = ByteArray(newlen)
            var i = 0
            if (cb == null) {
                value += offset
            }
            while (true) {
                val next = i + 1
                tmp[i] = value.toByte()
                if (next == newlen) {
                    res[0] = String(tmp, StandardCharsets.ISO_8859_1)
                    return
                }
                // offset is incremented before each read, so the first read lands at index 4 -
                // 2*offsetSeed.
                offset++
                value = cb!![offset] + value
                i = next
            }
        }

        @JvmStatic
        fun initCipher() {
            cipherBytes = byteArrayOf()
            cipherOffset = 234
        }

        @JvmStatic
        fun initKey() {
            keyLong = 1633552536095470145L
        }
    }
}
