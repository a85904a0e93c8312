/*
 * Logs a Throwable through Timber as a one-argument callback. invoke passes the error to logError,
 * which computes a key, a character count and a start offset, then asks decodeChunks for the
 * message. decodeChunks makes two passes over a LongCipherState. The first pass turns each
 * keyChars entry from offset onward into a long, through expand and mix methods loaded by
 * reflection and cached in ReflectionCache.methodCache. The second pass narrows every long to a
 * char. decodeString2 supplies the reflective method names. The companion init must call
 * initCipher and initKeys before instance exists, because decoding reads cipherBytes, keyChars and
 * keyLong2.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class CompleteProcessIdLambda : Lambda<Unit>(1), Function1<Throwable, Unit> {

    /**
     * Logs the error and returns Unit. counterB is refreshed from counterA before and after, e.g.
     * counterA 0 gives 75 and then 37.
     */
    override fun invoke(p1: Throwable): Unit {
        counterB = (counterA + 75) % 128
        logError(p1)
        val result = Unit
        val step = counterA + 37
        counterB = step % 128
        if (step % 2 == 0) {
            val unused = 93 / 0
        }
        return result
    }

    companion object {
        private var cipherBytes: ByteArray? = null
        private var cipherOffset = 0
        /**
         * Source characters for decodeChunks, read at offset + index; initKeys assigns them.
         */
        private var keyChars: CharArray? = null
        /**
         * Key passed unchanged to the mix method for every character.
         */
        private var keyLong2 = 0L
        private var stateA = 0
        private var stateB = 0
        private var counterA = 0
        private var counterB = 0

        @JvmField
        val instance: CompleteProcessIdLambda

        /**
         * cipherBytes, keyChars and keyLong2 are set before instance is created, so decoding
         * through instance sees them.
         */
        init {
            initCipher()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initKeys()
            instance = CompleteProcessIdLambda()
            val step = counterB + 121
            counterA = step % 128
            if (step % 2 != 0) {
                val unused = 9 / 0
            }
        }

        private fun logError(e: Throwable) {
            // The parity of counterA + 53 picks one of two argument sets. For example, counterA 0
            // gives 53, which is odd, so the else branch runs.
            val step = counterA + 53
            counterB = step % 128
            if (step % 2 == 0) {
                val logger = Timber.Forest
                val packedPosition = ExpandableListView.getPackedPositionForChild(1, 0)
                // A packed position below 1 gives a shift distance of -1. Kotlin's ushr masks
                // shift distances to the low five bits, so that becomes 31.
                val key = (2938 ushr (if (packedPosition < 1L) -1 else if (packedPosition == 1L) 0 else 1)).toChar()
                val complexValue = TypedValue.complexToFloat(1)
                // count is the sign of complexValue times 85, so 85, 0 or -85. A zero count gives
                // an empty message.
                val count = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) * 85
                // getOffsetBefore on an empty string at 0 serves as the start index into keyChars.
                val offset = TextUtils.getOffsetBefore("", 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeChunks(key, count, offset, decoded)
                // This branch calls the Timber.e overload that takes a varargs array and passes
                // null for it; the other branch uses the two-argument form.
                logger.e(e, (decoded[0] as String).intern(), null)
            } else {
                val logger = Timber.Forest
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val key = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 24800).toChar()
                val complexValue = TypedValue.complexToFloat(0)
                // count is 52 plus the sign of complexToFloat(0), so the message is 51, 52 or 53
                // characters long.
                val count = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 52
                val offset = TextUtils.getOffsetBefore("", 0)
                val decoded = arrayOfNulls<Any>(1)
                decodeChunks(key, count, offset, decoded)
                logger.e(e, (decoded[0] as String).intern())
            }
        }

        // Decodes an obfuscated string from the key table, one reflectively computed value per character.
        private fun decodeChunks(key: Char, count: Int, offset: Int, out: Array<Any?>) {
            // state.index drives both passes and is reset to 0 before each one.
            val state = LongCipherState()
            val chunks = LongArray(count)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= count) {
                    break
                }
                // keyChars must hold at least offset + count entries, or this read throws
                // ArrayIndexOutOfBoundsException.
                val source = keyChars!![offset + index]
                try {
                    val methodCache = ReflectionCache.methodCache
                    // Each reflective method is cached under a fixed integer key. The class load
                    // and name decode run only while that key is missing.
                    var expandMethod = methodCache.get(1694590816)
                    if (expandMethod == null) {
                        expandMethod = (ReflectionCache.loadClass(
                            Color.blue(0).toChar(),
                            83 - KeyEvent.normalizeMetaState(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 3754
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache.put(1694590816, expandMethod)
                    }
                    // The expand method turns the character code into a long before mixing.
                    val expanded = (expandMethod as Method).invoke(null, source.code) as Long

                    val position = state.index.toLong()
                    val mixKey = keyLong2
                    var mixMethod = methodCache.get(1489347031)
                    if (mixMethod == null) {
                        val classKey = (TextUtils.indexOf("", "") + 52701).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(
                            classKey,
                            85 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            1003 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        ) as Class<*>
                        val nameBuffer = arrayOfNulls<Any>(1)
                        decodeString2(0, 0, 0, nameBuffer)
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = cls.getMethod(
                            nameBuffer[0] as String,
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(1489347031, mixMethod)
                    }
                    // The mix method gets the expanded value, the index, keyLong2 and the key's
                    // code. Its result is stored per position for the second pass.
                    chunks[index] = (mixMethod as Method).invoke(null, expanded, position, mixKey, key.code) as Long

                    // Nothing else in this loop changes state.index, so the advance method must
                    // move it forward for the loop to end.
                    var advanceMethod = methodCache.get(1597948195)
                    if (advanceMethod == null) {
                        val classKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val classSize = View.getDefaultSize(0, 0) + 46
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = ReflectionCache.loadClass(
                            classKey,
                            classSize,
                            2073 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                        ) as Class<*>
                        val nameBuffer = arrayOfNulls<Any>(1)
                        decodeString2(0, 1, 0, nameBuffer)
                        advanceMethod = cls.getMethod(nameBuffer[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(1597948195, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // The cause of a reflective failure is rethrown in place of its
                    // InvocationTargetException wrapper.
                    throw e.cause ?: e
                }
                stateB = (stateA + 31) % 128
            }

            // Each long is narrowed to Int and then Char, which keeps the low 16 bits, e.g.
            // 0x10041 becomes 0x0041.
            val chars = CharArray(count)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= count) {
                    out[0] = String(chars)
                    return
                }
                stateB = (stateA + 51) % 128
                chars[index] = chunks[index].toInt().toChar()
                try {
                    val methodCache = ReflectionCache.methodCache
                    // This reuses the first pass's cache key, so the lookup finds that entry once
                    // it is stored. These loader arguments matter only if it is absent.
                    var advanceMethod = methodCache.get(1597948195)
                    if (advanceMethod == null) {
                        val cls = ReflectionCache.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 46,
                            2072 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val nameBuffer = arrayOfNulls<Any>(1)
                        decodeString2(0, 1, 0, nameBuffer)
                        advanceMethod = cls.getMethod(nameBuffer[0] as String, Any::class.java, Any::class.java)
                        methodCache.put(1597948195, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds an ISO-8859-1 string of 1 - 3*lengthSeed bytes. With lengthSeed 0 that is one
         * byte, 99 - 2*valueSeed (plus offset when cipherBytes is null), returned before any
         * cipherBytes read. Callers pass valueSeed 0 and 1 to get two different names.
         */
        private fun decodeString2(seed: Int, valueSeed: Byte, lengthSeed: Int, res: Array<Any?>) {
            val newlen = 1 - lengthSeed * 3
            val cb = cipherBytes
            var offset = 3 - seed * 4
            var value = 99 - valueSeed * 2
            val tmp = ByteArray(newlen)
            var i = 0
            if (cb == null) {
                value = offset + value
            }
            while (true) {
                val next = i + 1
                // offset advances before any read, so the first lookup would be at index 4 -
                // 4*seed.
                offset++
                tmp[i] = value.toByte()
                if (next == newlen) {
                    res[0] = String(tmp, StandardCharsets.ISO_8859_1)
                    return
                }
                value = cb!![offset] + value
                i = next
            }
        }

        @JvmStatic
        fun initCipher() {
            cipherBytes = byteArrayOf()
            cipherOffset = 233
        }

        @JvmStatic
        fun initKeys() {
            keyChars = charArrayOf()
            keyLong2 = 1686422259707458798L
        }
    }
}
