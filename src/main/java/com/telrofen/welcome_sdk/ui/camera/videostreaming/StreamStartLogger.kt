/*
 * Builds a Timber debug line from the detail text given at construction, placed behind a prefix
 * string that is decoded at call time. The companion decode works in two passes over a char array.
 * Both passes share one DecodeState, whose index moves only through a method resolved by
 * reflection. The per-character transform and the index step are both looked up once and stored in
 * ReflectionCache.methodCache. methodName builds the reflective method names from keyBytes. All
 * counters sit in the companion, so every instance shares them, and the branch taken in one call
 * depends on earlier calls.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import timber.log.Timber
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import strings.TextConcat

/**
 * A function-typed callback taking a ResponseSuccess; each invocation writes exactly one debug
 * line: the decoded prefix joined by TextConcat.concat with the detail string.
 */
class StreamStartLogger(private val detail: String) : (ResponseSuccess) -> Unit {
    override fun invoke(result: ResponseSuccess) {
        // The counters are companion fields shared across instances, and each update is reduced
        // mod 128, keeping them in 0..127.
        counterA = (counterB + 89) % 128
        val logger = Timber.Forest
        val message = detail
        // Presized to 42 chars and passed to TextConcat.concat together with the prefix and the
        // detail.
        val builder = StringBuilder(42)
        val keyValue = TextUtils.indexOf("", "", 0, 0) + 60913
        // decode hands its result back through this one-element array rather than a return value;
        // the cast below needs decode to have stored a String in slot 0.
        val decoded = arrayOfNulls<Any>(1)
        decode("", keyValue, decoded)
        logger.d(TextConcat.concat(decoded[0] as String, message, builder))
        val logParity = counterB + 85
        counterA = logParity % 128
        if (logParity % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = counterA + 49
        counterB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Byte table that methodName reads at increasing positions after the first byte it writes;
         * when the table is null, methodName shifts the starting value instead.
         */
        private var keyBytes: ByteArray? = byteArrayOf()

        private var seed: Int = 228

        // Parity counters that steer the branches below
        private var lastState: Int = 0

        /**
         * Written by decode from lastState, and fed back into lastState after each character of
         * the second pass, so one call's branch choice carries into the next call.
         */
        private var nextState: Int = 1

        private var counterA: Int = 0

        private var counterB: Int = 1

        /**
         * Mixed with a fixed constant to turn each transformed value into a char code: by division
         * in the even-parity branch and by xor in the odd one.
         */
        private var decodeKey: Long = 6071773023469927321L

        // Decodes an obfuscated string; the per-character transform and the
        // index advance are resolved reflectively and cached by key.
        private fun decode(encoded: String?, keyValue: Int, out: Array<Any?>) {
            // A null input fails here with NullPointerException from the !! operator, before any
            // counter or cache is touched.
            val chars = encoded!!.toCharArray()
            // Carries the key and the running index; the same instance is passed to both
            // reflective methods, so they read and update shared state through it.
            val state = DecodeState()
            state.key = keyValue
            val length = chars.size
            // Holds one Long per input char between the passes; the first pass fills it and the
            // second narrows each value to a char.
            val codes = LongArray(length)
            state.index = 0
            // Neither loop body assigns state.index itself; each loop ends only because the
            // reflective advance call moves the index forward.
            while (state.index < chars.size) {
                val position = state.index
                // lastState is not written during this loop, so every character of one call takes
                // the same branch. With lastState at its initial 0, parity is 85, which is odd, so
                // the else branch runs and nextState becomes 85.
                val parity = lastState + 85
                nextState = parity % 128
                if (parity % 2 == 0) {
                    val c = chars[position]
                    val transformed = try {
                        // Cache lookup by a fixed int key; on a miss the owning class and method
                        // are resolved once and stored, so later characters and later calls skip
                        // resolution.
                        var transform = ReflectionCache.methodCache[-1904888598]
                        if (transform == null) {
                            val owner = ReflectionCache.resolveClass(
                                (17617 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                33 - TextUtils.getOffsetAfter("", 0),
                                3459 - Color.alpha(0)
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // With first = 1 the count passed is 0, so methodName returns a
                            // one-byte name without reading keyBytes.
                            methodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                            transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1904888598] = transform
                        }
                        (transform as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown when
                        // present to surface the original failure.
                        throw e.cause ?: e
                    }
                    codes[position] = transformed / (decodeKey / 7757434412795619114L)
                    try {
                        // The advance method shares one cache key across all three call sites, so
                        // whichever site misses first resolves it and the others reuse it.
                        var advance = ReflectionCache.methodCache[-1274062438]
                        if (advance == null) {
                            val classKey = (59076 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val owner = ReflectionCache.resolveClass(
                                classKey,
                                java.lang.Long.signum(zoomControlsTimeout) + 78,
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1356
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                            advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1274062438] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Mirrors the even branch, but takes the class-resolution arguments from other
                    // platform calls and combines the transform with decodeKey by xor.
                    val c = chars[position]
                    val transformed = try {
                        var transform = ReflectionCache.methodCache[-1904888598]
                        if (transform == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val owner = ReflectionCache.resolveClass(
                                (17618 - java.lang.Long.signum(elapsedRealtimeNanos)).toChar(),
                                View.combineMeasuredStates(0, 0) + 33,
                                3459 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                            transform = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1904888598] = transform
                        }
                        (transform as Method).invoke(null, c.code, state, state) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    codes[position] = transformed xor (decodeKey xor 0x6ba7f17f6f12e72aL)
                    try {
                        var advance = ReflectionCache.methodCache[-1274062438]
                        if (advance == null) {
                            val owner = ReflectionCache.resolveClass(
                                (View.MeasureSpec.getMode(0) + 59077).toChar(),
                                79 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                1356 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = arrayOfNulls<Any>(1)
                            methodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                            advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1274062438] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            val cs1 = CharArray(length)
            // The index is reset because the first pass left it at the end; the second pass steps
            // through the same positions again.
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                // toInt keeps the low 32 bits of the Long and toChar keeps the low 16 of those, so
                // any higher bits are dropped.
                cs1[position] = codes[position].toInt().toChar()
                try {
                    var advance = ReflectionCache.methodCache[-1274062438]
                    if (advance == null) {
                        val classKey = (Color.green(0) + 59077).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            78 - java.lang.Long.signum(packedPositionForChild),
                            Process.getGidForName("") + 1357
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = arrayOfNulls<Any>(1)
                        methodName(first, second.toInt(), (second - 1).toByte().toShort(), name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1274062438] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Updated once per character. For example, nextState 85 gives (85 + 59) % 128 =
                // 16, and after the loop nextState becomes (16 + 77) % 128 = 93.
                lastState = (nextState + 59) % 128
            }
            val text = String(cs1)
            nextState = (lastState + 77) % 128
            out[0] = text
        }

        // Builds a reflective method name from the key bytes
        private fun methodName(offset: Byte, count: Int, start: Short, out: Array<Any?>) {
            // Every call here passes count 0, so size is 1 and the loop writes the single byte 119
            // - offset, giving 118 or 119, before it could read the table.
            var position = start + 4
            val size = count * 2 + 1
            val table = keyBytes
            var value = 119 - offset
            val bytes = ByteArray(size)
            if (table == null) {
                value += position
            }
            var written = 0
            while (true) {
                bytes[written] = value.toByte()
                if (++written == size) {
                    // The String(byte[], int hibyte) constructor makes each char from one byte,
                    // with a high byte of 0.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // position advances before the read, so the first table byte used is at start + 5.
                position++
                value = table!![position] + value
            }
        }
    }
}
