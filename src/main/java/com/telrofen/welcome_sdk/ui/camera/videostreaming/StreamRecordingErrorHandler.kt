/*
 * Logs a Throwable through Timber with a message that is rebuilt at run time from a char table
 * rather than stored as a literal. invoke chooses one of two branches from a mod-128 counter pair,
 * derives a key, a length and a start offset from Android framework calls, and hands them to
 * decodeString. decodeString maps each char through two methods looked up by reflection and cached
 * in ReflectionRegistry.methodCache, and passes a shared DecodeCursor to a third cached method
 * that its loops rely on to move cursor.index. Names for those lookups come from decodeMethodName,
 * which reads the tables that the init block fills.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionRegistry

import java.lang.reflect.Method

import timber.log.Timber

// Logs the failure reported while starting the OpenTok stream recording.
internal object StreamRecordingErrorHandler : (Throwable) -> Unit {
    /**
     * Byte table that decodeMethodName steps through to build the names used in getMethod lookups.
     */
    private var methodNameBytes: ByteArray? = null
    private var methodNameSeed = 0
    /**
     * Long key passed as the third argument to the second reflective method in decodeString.
     */
    private var cipherKey = 0L
    /**
     * Char table that decodeString reads at offset + position; each char's code is the input to
     * the first reflective method.
     */
    private var encodedChars: CharArray? = null

    // State counters that steer which branch is taken.
    private var decodeFlowState = 0
    private var decodeFlowNext = 0
    private var flowState = 0
    private var flowNext = 0

    /**
     * Both data tables are set here, so they are in place before invoke can reach decodeString.
     */
    init {
        initMethodNameData()
        decodeFlowState = 0
        decodeFlowNext = 1
        flowState = 0
        flowNext = 1
        initCipherData()
        flowState = (flowNext + 83) % 128
    }

    /**
     * Builds the message with decodeString, logs e at error level with it, then advances the
     * counters.
     */
    override fun invoke(e: Throwable) {
        flowNext = (flowState + 1) % 128
        val step = flowNext + 55
        flowState = step % 128
        // An odd step selects the first branch. Example: flowNext 0 gives step 55, flowState 55,
        // and 55 is odd.
        if (step % 2 != 0) {
            val logger: Timber.Forest = Timber.Forest
            val length = PointF.length(2.0f, 2.0f)
            // PointF.length(2, 2) is about 2.83, which is above 1, so key becomes char code 1.
            val key = (if (length > 1.0f) 1 else if (length == 1.0f) 0 else -1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val count = (if (scrollFriction > 2.0f) 1 else if (scrollFriction == 2.0f) 0 else -1) * 38
            // Color.green takes bits 8 to 15 of its argument, which are 0 for 1, so decoding
            // starts at index 0 of encodedChars.
            val green = Color.green(1)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, count, green, out)
            // intern returns the pooled instance of the decoded text.
            logger.e(e, (out[0] as String).intern())
        } else {
            val logger: Timber.Forest = Timber.Forest
            val length = PointF.length(0.0f, 0.0f)
            // A zero vector has length 0, so key is char code 0 in this branch.
            val key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The friction is compared with 0 and the result is added to 38; with a positive
            // friction this gives 39 chars.
            val count = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 38
            // Color.green(0) is 0, so this branch also starts at index 0.
            val green = Color.green(0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, count, green, out)
            logger.e(e, (out[0] as String).intern())
        }
        flowNext = (flowState + 27) % 128
        val next = flowState + 105
        flowNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun initCipherData() {
        encodedChars = charArrayOf()
        cipherKey = 6051912838250547355L
    }

    /**
     * Writes to out[0] a string of length chars. Each char comes from encodedChars[offset + i],
     * run through two cached reflective methods together with the position, cipherKey and key. The
     * results are gathered in a LongArray and narrowed to chars in a second pass.
     */
    private fun decodeString(key: Char, length: Int, offset: Int, out: Array<Any?>) {
        val cursor = DecodeCursor()
        val decoded = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            decodeFlowNext = (decodeFlowState + 33) % 128
            val encoded = encodedChars!![offset + position]
            val cache = ReflectionRegistry.methodCache
            val seed: Long
            try {
                // The method is resolved once and cached under this int key; later calls reuse it
                // and skip both resolveClass and getMethod.
                var method = cache.get(1694590816)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionRegistry.resolveClass(
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        131 - AndroidCharacter.getMirror('0').code,
                        3754 - View.MeasureSpec.getSize(0)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache.put(1694590816, method)
                }
                // The null receiver makes this a static call; the char's code is passed in and the
                // result is read back as a Long seed.
                seed = (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException, so the underlying cause
                // is rethrown when one is present.
                throw e.cause ?: e
            }
            val index = cursor.index.toLong()
            // cipherKey is read into a local and passed alongside the seed, the position and the
            // key code.
            val currentKey = cipherKey
            val value: Long
            try {
                var method = cache.get(1489347031)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val owner = ReflectionRegistry.resolveClass(
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 52700).toChar(),
                        83 - ImageFormat.getBitsPerPixel(0),
                        TextUtils.indexOf("", "", 0) + 1002
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // A start of 0 makes the name begin from the value 99.
                    decodeMethodName(0, 0, 0, name)
                    val longType = Long::class.javaPrimitiveType
                    method = owner.getMethod(name[0] as String, longType, longType, longType, Int::class.javaPrimitiveType)
                    cache.put(1489347031, method)
                }
                value = (method as Method).invoke(null, seed, index, currentKey, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = value
            try {
                var method = cache.get(1597948195)
                if (method == null) {
                    val owner = ReflectionRegistry.resolveClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        45 - android.os.Process.getGidForName(""),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2072
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    // A start of 1 begins the name from 97 instead of 99, so this lookup uses a
                    // different name from the one above.
                    decodeMethodName(0, 0, 1, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache.put(1597948195, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val position = cursor.index
            // The Int conversion followed by the Char conversion keeps the low 16 bits of each
            // long.
            chars[position] = decoded[position].toInt().toChar()
            try {
                val cache = ReflectionRegistry.methodCache
                // This uses the same cache key as the first loop, so both loops share whichever
                // resolved method is stored first.
                var method = cache.get(1597948195)
                if (method == null) {
                    val owner = ReflectionRegistry.resolveClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        46 - (ViewConfiguration.getEdgeSlop() shr 16),
                        TextUtils.indexOf("", '0') + 2073
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 1, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache.put(1597948195, method)
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeFlowState = (decodeFlowNext + 77) % 128
        }
        out[0] = String(chars)
    }

    /**
     * Builds a byte string. The first byte is 99 - 2 * start, and each further byte subtracts the
     * next methodNameBytes entry from the running value. With size 0, last is 0, so only one byte
     * is written. Example: start 1 gives the single byte 97.
     */
    private fun decodeMethodName(base: Byte, size: Short, start: Short, out: Array<Any?>) {
        var value = 99 - start * 2
        var position = base * 4 + 4
        val source = methodNameBytes
        val scaled = size * 4
        val result = ByteArray(1 - scaled)
        val last = 0 - scaled
        var step = 0
        var written: Int
        var done = false
        if (source == null) {
            step = value
            written = 0
            value = position
        } else {
            result[0] = value.toByte()
            written = 1
            if (0 == last) {
                done = true
            } else {
                step = source[position].toInt()
            }
        }
        if (!done) {
            while (true) {
                position++
                value += -step
                val index = written
                result[index] = value.toByte()
                written = index + 1
                if (index == last) {
                    break
                }
                step = source!![position].toInt()
            }
        }
        // The String(byte[], hibyte) constructor turns each byte into the low 8 bits of a char,
        // with 0 as the high byte.
        out[0] = java.lang.String(result, 0).toString()
    }

    /**
     * This must run before decodeMethodName reads methodNameBytes; the init block calls it first.
     */
    fun initMethodNameData() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 203
    }
}
