/*
 * Supplies the message for an exception in the video-selfie flow by rebuilding it at class load
 * from a character table, an integer seed and an offset, rather than holding it as text. The
 * companion's init fills the tables and flags, then buildMessage calls decodeString. decodeString
 * remaps the table, derives an integer key from hashSeed and picks one of three input forms by
 * flag. Helper methods for remapping, keying and stepping the cursor are found by reflection on
 * first use and kept in ReflectionCache.methodCache under fixed integer keys. The tempState
 * counters are shared by all steps and are only stored modulo 128.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

@Keep
class CompareOcrException : VideoSelfieException(buildMessage()) {
    companion object {
        private var encodedBytes: ByteArray? = null
        private var cipherSeed: Int = 0
        private var charTable: CharArray? = null
        private var useEncodedBytes: Boolean = false
        private var hashSeed: Int = 0
        private var useStringInput: Boolean = false
        private var tempStateA: Int = 0
        private var tempStateB: Int = 0
        private var stateIndex: Int = 0
        private var maskThreshold: Int = 0

        /**
         * initEncodedBytes and initTables must run before any decoding, because decodeMethodName
         * reads encodedBytes and decodeString reads charTable, hashSeed and both flags.
         */
        init {
            initEncodedBytes()
            tempStateA = 0
            tempStateB = 1
            stateIndex = 0
            maskThreshold = 1
            initTables()
            // With maskThreshold just set to 1, mixed is 54, so stateIndex becomes 54 and the odd
            // branch below is not entered.
            val mixed = maskThreshold + 53
            stateIndex = mixed % 128
            if (mixed % 2 != 0) {
                val trap = 87 / 0
            }
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            cipherSeed = 156
        }

        @JvmStatic
        fun initTables() {
            charTable = charArrayOf()
            hashSeed = -1450188080
            // These flags choose the input form in decodeString. useEncodedBytes is tested first
            // and that path returns, so useStringInput matters only when it is false, and the
            // int-array path runs only when both are false.
            useStringInput = true
            useEncodedBytes = true
        }

        private fun buildMessage(): String {
            // The offset is added to each input value before it indexes the character table, so it
            // must keep every index inside charTable's bounds.
            val offset = 126 - ExpandableListView.getPackedPositionChild(0L)
            val out = arrayOfNulls<Any>(1)
            // Only the byte input is passed and the other two stay null, which works because
            // useEncodedBytes routes decodeString to the byte path; the result comes back in
            // out[0] since decodeString returns nothing.
            decodeString(null, "", null, offset, out)
            // intern() returns the pooled instance, so every exception of this type carries the
            // same String object.
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string through the character table; helper methods are resolved reflectively and cached.
        private fun decodeString(chars: String?, bytes: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            // On the first call tempStateB is 1, so counter is 22, tempStateA becomes 22 and the
            // odd branch is skipped.
            val counter = tempStateB + 21
            tempStateA = counter % 128
            if (counter % 2 != 0) {
                val trap = 30 / 0
            }
            // ISO_8859_1 maps each char from 0 to 255 to exactly one byte, keeping the byte count
            // equal to the string length.
            val bytesInput: ByteArray? = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charsInput: CharArray? = chars?.toCharArray()
            val state = DecodeCursor()
            var table = charTable
            // Each table entry goes through a reflectively found Int-to-Char method; the remapped
            // copy replaces table for this call only, and charTable itself is left unchanged.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val ch = table[i]
                    val charValue: Char
                    try {
                        val cache = ReflectionCache.methodCache
                        // The Method is looked up once and then reused from methodCache under this
                        // key; its class comes from three values computed with platform calls and
                        // its name from decodeMethodName.
                        var method = cache[-985690610]
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                (42105 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 52,
                                (ViewConfiguration.getTouchSlop() shr 8) + 2845
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            cache[-985690610] = method
                        }
                        charValue = (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the called method, so the cause is rethrown
                        // when present and the caller sees the original exception instead of the
                        // wrapper.
                        throw e.cause ?: e
                    }
                    mapped[i] = charValue
                }
                table = mapped
            }
            // hashSeed becomes intValue through one reflective Int-to-Int call, and intValue is
            // then subtracted from every looked-up table char.
            val seed = hashSeed
            val intValue: Int
            try {
                val cache = ReflectionCache.methodCache
                var method = cache[-353107609]
                if (method == null) {
                    val first = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val second = 31 - ExpandableListView.getPackedPositionType(0L)
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val cls = ReflectionCache.resolveClass(
                        first, second,
                        2245 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(zero.toInt(), minusOne.toShort(), (-minusOne).toByte(), name)
                    method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    cache[-353107609] = method
                }
                intValue = (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useEncodedBytes) {
                // The !! needs bytes to be given; buildMessage always passes a non-null string.
                state.length = bytesInput!!.size
                val buffer = CharArray(state.length)
                state.index = 0
                // The loop ends only when state.index reaches state.length, and nothing in the
                // body changes state.index except the reflective call that receives state, so that
                // call is what moves the cursor on.
                while (true) {
                    val position = state.index
                    var last = state.length
                    if (position >= last) {
                        val result = String(buffer)
                        val counterEnd = tempStateA + 69
                        tempStateB = counterEnd % 128
                        // On the first call tempStateA is 22, so counterEnd is 91, which is odd,
                        // and the even branch is skipped.
                        if (counterEnd % 2 == 0) {
                            val trap = 69 / 0
                        }
                        out[0] = result
                        return
                    }
                    // Reading at last - position fills the buffer in reverse: with length 5,
                    // position 0 takes byte 4 and position 1 takes byte 3. Each byte, which may be
                    // negative, plus offset indexes the remapped table, and intValue is subtracted
                    // from that char.
                    last--
                    buffer[position] = (table!![bytesInput[last - position] + offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        // Both loops share this cache key, so the Method found by whichever path
                        // runs first is reused by the other, despite their different class
                        // arguments.
                        var method = cache[1051675494]
                        if (method == null) {
                            val first = View.MeasureSpec.getMode(0).toChar()
                            val second = TextUtils.indexOf("", "", 0, 0) + 34
                            val length = PointF.length(0.0f, 0.0f)
                            val cls = ReflectionCache.resolveClass(
                                first, second,
                                1836 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                            ) as Class<*>
                            val zero: Byte = 0
                            // The size is cast to Byte, so a table longer than 127 entries wraps
                            // to a negative base.
                            val size = encodedBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), (zero - 1).toShort(), size, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Here each input char minus offset indexes the table, with the same reverse order and
            // intValue subtraction as the byte path.
            if (useStringInput) {
                state.length = charsInput!!.size
                val buffer = CharArray(state.length)
                state.index = 0
                tempStateA = (tempStateB + 91) % 128
                while (true) {
                    val position = state.index
                    var last = state.length
                    if (position >= last) {
                        out[0] = String(buffer)
                        return
                    }
                    tempStateB = (tempStateA + 21) % 128
                    last--
                    buffer[position] = (table!![charsInput[last - position].code - offset].code - intValue).toChar()
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1051675494]
                        if (method == null) {
                            val cls = ReflectionCache.resolveClass(
                                Color.blue(0).toChar(),
                                34 - KeyEvent.keyCodeFromString(""),
                                (Process.myPid() shr 22) + 1836
                            ) as Class<*>
                            val zero: Byte = 0
                            val size = encodedBytes!!.size.toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(zero.toInt(), (zero - 1).toShort(), size, name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[1051675494] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Unlike the other paths, this loop moves its own position forward instead of using
            // the reflective step, and indices!! needs the int array to be given.
            var position = 0
            state.length = indices!!.size
            val buffer = CharArray(state.length)
            while (true) {
                state.index = position
                position = state.index
                var last = state.length
                if (position >= last) {
                    break
                }
                tempStateB = (tempStateA + 47) % 128
                last--
                buffer[position] = (table!![indices[last - position] - offset].code - intValue).toChar()
                position++
            }
            out[0] = String(buffer)
        }

        // Builds a method name from the encoded byte table; each byte becomes one character.
        private fun decodeMethodName(count: Int, start: Short, base: Byte, out: Array<Any?>) {
            // Writes count * 4 + 1 bytes: the first is base * 2 + 107 (107 for base 0, 109 for
            // base 1), and each later byte adds the next encodedBytes entry, read from start + 5
            // onward, to the running value. Every caller passes count 0, so one byte is stored and
            // the table is never read.
            var position = start + 4
            val source = encodedBytes
            val last = count * 4
            var value = base * 2 + 107
            val result = ByteArray(last + 1)
            var index: Int
            // When encodedBytes is null the start position is folded into the first value; later
            // steps still read source!!, so without the table only a one-byte name can be built.
            if (source == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO_8859_1 turns each byte into the char with the same code from 0 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val step = source!![position]
                index = next
                value = step + value
            }
        }
    }

}
