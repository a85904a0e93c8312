/*
 * Builds this exception's message when the class loads: a staged character transform runs over a
 * shared character table, and the result goes to the VideoSelfieException constructor. The
 * companion's init block fills nameKey and cipherChars before decodeMessage runs as the superclass
 * argument. decode maps each table char through a method found by reflection, copies a slice, and
 * can re-map each char against the char decoded before it, then rotate, reverse and shift the
 * result. decodeName builds method names for those lookups. Resolved Method objects are stored in
 * ReflectionCache.methodCache under fixed integer keys, so each is looked up only when its key has
 * no entry.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CursorState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

@Keep
class AudioNotMatchedException : VideoSelfieException(decodeMessage()) {
    /**
     * The companion's counters are mutable state shared by every call to decode. Each update is
     * taken modulo 128, and the parity of a sum picks between branches.
     */
    companion object {
        /**
         * nameKey holds signed deltas that decodeName adds up. initNameKey sets nameKeySize to 255
         * beside it.
         */
        private var nameKey: ByteArray? = null
        private var nameKeySize = 0
        /**
         * cipherChars is the table that decode slices. When it is null, the per-char reflective
         * mapping is skipped.
         */
        private var cipherChars: CharArray? = null
        /**
         * predicateSeed and predicateState stay in 0..127 because every write goes through % 128.
         */
        private var predicateSeed = 0
        private var predicateState = 0
        private var initState = 0
        private var initSeed = 0

        /**
         * The init block must call initNameKey and values before any decode call, because decode
         * and decodeName read the fields those two calls set.
         */
        init {
            initNameKey()
            predicateSeed = 0
            predicateState = 1
            initState = 0
            initSeed = 1
            values()
            // initSeed is 1 here, so step is 14 and initState becomes 14. Because 14 is even, the
            // throw below is not reached.
            val step = initSeed + 13
            initState = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * decode writes its string into a one-slot array. intern makes equal messages share a
         * single String instance.
         */
        private fun decodeMessage(): String {
            val keys = intArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode("", true, keys, result)
            return (result[0] as String).intern()
        }

        // keys: start offset, length, subtracted value, rotation
        private fun decode(input: String?, reverse: Boolean, keys: IntArray, output: Array<Any?>) {
            // The mask comes from the input string. ISO_8859_1 gives exactly one byte per char for
            // char codes 0..255. A null input skips the whole masking stage.
            val bytes: ByteArray? = if (input != null) {
                val step = predicateSeed + 115
                predicateState = step % 128
                // If predicateSeed is 0, as init leaves it, step is 115. That is odd, so the
                // branch that throws is skipped.
                if (step % 2 == 0) {
                    input.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                input.toByteArray(Charsets.ISO_8859_1)
            } else {
                null
            }
            // state.position is the loop cursor. The masking loop reads it, and the reflective
            // advance call below is what moves it.
            val state = CursorState()
            val start = keys[0]
            val length = keys[1]
            val subtract = keys[2]
            val rotation = keys[3]
            var source = cipherChars
            // Each table char is replaced by the result of a static method called with its code.
            // The mapped array replaces source only after the full pass.
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    predicateState = (predicateSeed + 37) % 128
                    val c = source[i]
                    val value: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        var method = cache[551259601]
                        if (method == null) {
                            val id = TextUtils.getCapsMode("", 0, 0).toChar()
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionCache.loadClass(
                                id,
                                71 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                121 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[551259601] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a target's exception in its cause. Rethrowing the cause
                        // lets callers see the underlying exception, and e itself is thrown when
                        // there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                source = mapped
            }
            var chars = CharArray(length)
            // The slice runs from start to start + length of the table. arraycopy throws if that
            // range goes past the end or if source is null.
            System.arraycopy(source, start, chars, 0, length)
            if (bytes != null) {
                val decoded = CharArray(length)
                state.position = 0
                var previous = '\u0000'
                while (true) {
                    val index = state.position
                    if (index >= length) {
                        chars = decoded
                        break
                    }
                    if (bytes[index].toInt() == 1) {
                        val current = chars[index]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionCache.methodCache
                            var method = cache[-630908367]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    View.resolveSizeAndState(0, 0, 0).toChar(),
                                    MotionEvent.axisFromString("") + 76,
                                    267 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                ) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-630908367] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val current = chars[index]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1193249630]
                            if (method == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val type = ReflectionCache.loadClass(
                                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 90,
                                    (ViewConfiguration.getTapTimeout() shr 16) + 1608
                                ) as Class<*>
                                val names = arrayOfNulls<Any>(1)
                                // With count 0, decodeName returns a one-byte name whose value is
                                // 68 - base, so base 1 yields 67.
                                decodeName(0, 0, 1, names)
                                val name = names[0] as String
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-1193249630] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // previous takes the decoded value rather than the raw one, so each output
                    // char depends on the char decoded before it.
                    previous = decoded[state.position]
                    // advances the cursor position
                    try {
                        // Both arguments are the same CursorState. The loop ends only when this
                        // call has moved state.position up to length.
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        val cache = ReflectionCache.methodCache
                        var method = cache[61910177]
                        if (method == null) {
                            val id = (7808 - View.MeasureSpec.getSize(0)).toChar()
                            val uptime = SystemClock.elapsedRealtime()
                            val type = ReflectionCache.loadClass(
                                id,
                                85 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                1086 - View.combineMeasuredStates(0, 0)
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            // Base 0 gives a name byte of 68, one higher than the name built for
                            // the masking method above.
                            decodeName(0, 0, 0, names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            cache[61910177] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This rotates left by rotation places. For example, with length 5 and rotation 2,
            // "abcde" becomes "cdeab": copy[0..1] goes to chars[3..4] and copy[2..4] goes to
            // chars[0..2]. It needs rotation to be no larger than length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val offset = length - rotation
                System.arraycopy(copy, 0, chars, offset, rotation)
                System.arraycopy(copy, rotation, chars, 0, offset)
            }
            // The reversal writes chars[length - index - 1] into index, so "cdeab" becomes
            // "baedc". Both allocation branches build the same array, and only the counter updates
            // differ.
            if (reverse) {
                var seed = predicateState
                val next = seed + 1
                predicateSeed = next % 128
                val reversed: CharArray
                if (next % 2 != 0) {
                    reversed = CharArray(length)
                } else {
                    reversed = CharArray(length)
                }
                state.position = 0
                seed += 101
                predicateSeed = seed % 128
                while (true) {
                    var index = state.position
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                    state.position = index
                    predicateState = (predicateSeed + 17) % 128
                }
                chars = reversed
            }
            // When check is even, keys[2] is subtracted from the char and index advances. For
            // example, 'e' (101) minus 3 gives 'b' (98). When check is odd, the char is shifted
            // right by keys[3] and index stays where it is.
            if (subtract > 0) {
                val step = predicateSeed + 109
                predicateState = step % 128
                var index = 0
                while (true) {
                    state.position = index
                    index = state.position
                    if (index >= length) {
                        break
                    }
                    val check = predicateState + 43
                    predicateSeed = check % 128
                    if (check % 2 != 0) {
                        chars[index] = (chars[index].code shr keys[3]).toChar()
                        continue
                    }
                    chars[index] = (chars[index].code - keys[2]).toChar()
                    index++
                }
            }
            // The finished chars become the string in output[0] for the caller.
            output[0] = String(chars)
        }

        /**
         * decodeName writes count * 4 + 1 bytes. The first byte is 68 - base, and each later byte
         * adds nameKey[keyIndex] to the one before it, starting at keyIndex 4 - offset * 4. Both
         * callers pass count 0, so last is 0, a single byte is written and the key is never read.
         */
        private fun decodeName(offset: Short, count: Byte, base: Int, output: Array<Any?>) {
            var value = 68 - base
            val key = nameKey
            var keyIndex = 4 - offset * 4
            val last = count * 4
            val result = ByteArray(last + 1)
            var index: Int
            // With a null key and offset 0, count 0, keyIndex is 4 and value becomes 4 + 0. That
            // single byte, 4, becomes the whole name.
            if (key == null) {
                var next = keyIndex
                next++
                index = 0
                value = keyIndex + last
                keyIndex = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // each byte becomes one char in the range 0..255
                    output[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // The key is read only while index < last. If nameKey were null at that point, the
                // !! here would throw.
                val delta = key!![keyIndex]
                keyIndex++
                index = next
                value += delta
            }
        }

        @JvmStatic
        fun initNameKey() {
            nameKey = byteArrayOf()
            nameKeySize = 255
        }

        @JvmStatic
        fun values() {
            // This resets the table that decode slices. Any decode call made afterwards sees this
            // array.
            cipherChars = charArrayOf()
        }
    }
}
