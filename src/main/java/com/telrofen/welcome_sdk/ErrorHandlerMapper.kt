/*
 * Acts as a Throwable-to-Boolean predicate for the delayed onboarding sync. Each call logs the
 * error through Timber with a message rebuilt at runtime. It then reports whether the handler
 * stores fewer delayed onboarding entities than expectedCount. decode builds the message: it
 * shifts each source character and passes it through a method found by reflection, then rotates
 * and reverses the buffer. decodeName supplies those method names from the nameBytes table. Both
 * reflective lookups store their Method in ReflectionCache.methodCache, so later calls reuse it.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

internal class ErrorHandlerMapper(
    private val expectedCount: Int,
    private val handler: SyncDelayedOnboardingHandler
) : (Throwable) -> Boolean {
    /**
     * Calls blockingGet each time it is read, so every invoke blocks the calling thread until the
     * handler returns a fresh list.
     */
    private val entryCount: Int
        get() = handler.delayedOnboardingEntities
            .blockingGet()
            .size

    // Logs the error and tells whether fewer entries are stored than expected.
    override fun invoke(throwable: Throwable): Boolean {
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Maps the sign of the thread time to -1, 0 or 1 and adds 230; for example, a reading of 5
        // gives 1 + 230 = 231.
        val shift = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 230
        val complex = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0f, so the sign term is 0 and length is 29.
        val length = 29 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1)
        // Shifting the touch slop right by 8 gives 0 for any slop under 256, which leaves rotation
        // at 25.
        val rotation = 25 - (ViewConfiguration.getTouchSlop() shr 8)
        // decode writes its result into the single slot of this array.
        val message = arrayOfNulls<Any>(1)
        decode(shift, "", length, true, rotation, message)
        timber.log.Timber.e(throwable, (message[0] as String).intern())
        // Returns true when fewer entities are stored than expected; for example, expectedCount 3
        // gives true with 2 stored and false with 3 stored.
        return expectedCount > entryCount
    }

    companion object {
        /**
         * decodeName reads this table, and its element at index 3 seeds every method-name lookup.
         */
        private var nameBytes: ByteArray? = null
        /**
         * Passed as the second argument to the reflective per-character transform.
         */
        private const val DECODE_KEY = -1981027588

        init {
            nameBytes = byteArrayOf()
        }

        // Rebuilds an obfuscated string; every character passes through a method looked up by reflection.
        private fun decode(shift: Int, text: String?, length: Int, reverse: Boolean, rotation: Int, out: Array<Any?>) {
            val chars = text?.toCharArray()
            // The reflective advance method receives this state and moves index forward; the loop
            // body itself never increments it.
            val state = DecodeState()
            var buffer = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                state.current = chars!![index]
                // Adds shift to the character code; for example, code 65 with shift 231 gives 296.
                val shifted = (shift + state.current.code).toChar()
                buffer[index] = shifted
                val methods = ReflectionCache.methodCache
                val transformed: Char
                try {
                    // Looks up the transform under its fixed cache key; on a miss it resolves the
                    // owner class and name, then stores the Method for later calls.
                    var transform = methods[680585460]
                    if (transform == null) {
                        val marker = TextUtils.getOffsetAfter("", 0).toChar()
                        val size = 81 - View.resolveSizeAndState(0, 0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        // The class arguments come from platform calls on zero or empty inputs
                        // rather than from literals.
                        val owner = ReflectionCache.loadClass(
                            marker,
                            size,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2681
                        ) as Class<*>
                        val seed = (nameBytes!![3] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(seed.toInt(), seed, seed.toShort(), name)
                        transform = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[680585460] = transform
                    }
                    // Invokes the transform statically with the shifted code and DECODE_KEY; the
                    // returned Char replaces the shifted value in the buffer.
                    transformed = (transform as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so callers see what the reflected method threw instead
                    // of the reflection wrapper; a throwable with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                buffer[index] = transformed
                try {
                    // Uses the same cache key as the reverse loop below, so whichever loop
                    // resolves the method first fills the cache for both.
                    var advance = methods[836327731]
                    if (advance == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val marker = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        val size = (ViewConfiguration.getWindowTouchSlop() shr 8) + 40
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            marker,
                            size,
                            1987 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>
                        val seed = nameBytes!![3]
                        val name = arrayOfNulls<Any>(1)
                        decodeName((seed - 1).toByte().toInt(), seed, (seed - 1).toByte().toShort(), name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[836327731] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places; for example, with length 5 and rotation 2, abcde
            // becomes cdeab.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(buffer, 0, copy, 0, length)
                System.arraycopy(copy, 0, buffer, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, buffer, 0, length - state.rotation)
            }
            // Reverses the rotated buffer, again relying on the advance method to step
            // state.index; for example, cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = buffer[length - index - 1]
                    try {
                        val methods = ReflectionCache.methodCache
                        var advance = methods[836327731]
                        if (advance == null) {
                            val owner = ReflectionCache.loadClass(
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 40,
                                ImageFormat.getBitsPerPixel(0) + 1988
                            ) as Class<*>
                            val seed = nameBytes!![3]
                            val name = arrayOfNulls<Any>(1)
                            decodeName((seed - 1).toByte().toInt(), seed, (seed - 1).toByte().toShort(), name)
                            advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            methods[836327731] = advance
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                buffer = reversed
            }
            out[0] = String(buffer)
        }

        // Builds a method name from the stored byte table.
        private fun decodeName(count: Int, step: Byte, offset: Short, out: Array<Any?>) {
            // The table read starts at offset * 4 + 4; for example, offset 2 starts at 12.
            var index = offset * 4 + 4
            // The name length is 1 - 2 * count, so it is positive only when count is zero or
            // below; for example, count -3 gives 7.
            val length = 1 - count * 2
            // The first byte is step * 3 + 113, truncated to a byte when written.
            var value = step * 3 + 113
            val source = nameBytes
            val result = ByteArray(length)
            var written = 0
            var delta = 0
            var done = false
            if (source == null) {
                delta = index
            } else {
                // When length is 1, this single byte is the whole name and the table is never
                // read.
                result[written++] = value.toByte()
                done = written == length
                if (!done) {
                    delta = source[index].toInt()
                }
            }
            // Each later byte is the previous value minus the current table byte, so the table
            // stores differences between successive bytes; for example, value 120 with delta 5
            // gives 115.
            while (!done) {
                index++
                value += -delta
                result[written++] = value.toByte()
                if (written == length) {
                    break
                }
                delta = source!![index].toInt()
            }
            // Each byte becomes the character with the same low eight bits.
            out[0] = String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
