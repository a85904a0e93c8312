/*
 * Supplies the message for another video-selfie exception, rebuilt at class load from charTable, a
 * Long seed and a key char rather than held as text. The init block sets the tables, then
 * buildMessage passes a key, a count and a start index to decodeString. decodeString makes two
 * passes over a LongDecodeCursor: the first turns each table char into a Long through reflectively
 * found methods, and the second narrows each Long to a char. Every reflective Method is cached in
 * ReflectionCache.methodCache under an integer key, and the tempState counters are kept modulo
 * 128.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie

import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.LongDecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

@Keep
class FacesNotMatchedException : VideoSelfieException(buildMessage()) {
    companion object {
        private var encodedBytes: ByteArray? = null
        private var cipherSeed: Int = 0
        private var hashSeed: Long = 0L
        private var charTable: CharArray? = null
        private var tempStateA: Int = 0
        private var tempStateB: Int = 0
        private var stateIndex: Int = 0
        private var maskThreshold: Int = 0

        init {
            initEncodedBytes()
            tempStateA = 0
            tempStateB = 1
            stateIndex = 0
            maskThreshold = 1
            initTables()
            // stateIndex is 0 here, so mixed is 105, maskThreshold becomes 105 and the even branch
            // is skipped.
            val mixed = stateIndex + 105
            maskThreshold = mixed % 128
            if (mixed % 2 == 0) {
                val trap = 16 / 0
            }
        }

        @JvmStatic
        fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            cipherSeed = 132
        }

        @JvmStatic
        fun initTables() {
            charTable = charArrayOf()
            // hashSeed is passed unchanged as the third argument of the per-character Long call in
            // decodeString.
            hashSeed = -3050063402894918827L
        }

        private fun buildMessage(): String {
            // The key char, count and start all come from platform calls; count sets how many
            // table entries are read and start sets the first, so start + count must not exceed
            // charTable's size.
            val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val count = Gravity.getAbsoluteGravity(0, 0) + 48
            val start = -1 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(key, count, start, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string through the character table; helper methods are resolved reflectively and cached.
        private fun decodeString(key: Char, count: Int, start: Int, out: Array<Any?>) {
            // Both passes use this cursor, with state.index reset to 0 before each. Each loop ends
            // only when state.index reaches count, and inside the loop state.index changes only
            // through the reflective call that receives state.
            val state = LongDecodeCursor()
            val decoded = LongArray(count)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= count) {
                    break
                }
                tempStateB = (tempStateA + 55) % 128
                // Entries are read in order from start to start + count - 1, with no reversal.
                val ch = charTable!![start + position]
                val mapped: Long
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1694590816]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            83 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getTapTimeout() shr 16) + 3754
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[1694590816] = method
                    }
                    mapped = (method as Method).invoke(null, ch.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each stored value comes from one reflective call taking the mapped char, its
                // position as a Long, hashSeed and key.code, in the order of the four parameter
                // types given to getMethod.
                val index = state.index.toLong()
                val seed = hashSeed
                val value: Long
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1489347031]
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (52701 - KeyEvent.keyCodeFromString("")).toChar(),
                            83 - KeyEvent.getModifierMetaStateMask().toByte(),
                            1002 - (Process.myTid() shr 22)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne, (minusOne + 1).toByte().toShort(), name)
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod(name[0] as String, longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1489347031] = method
                    }
                    value = (method as Method).invoke(null, mapped, index, seed, key.code) as Long
                } catch (e: Throwable) {
                    // The cause is rethrown when present, so the caller sees the called method's
                    // own exception instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1597948195]
                    if (method == null) {
                        val cls = ReflectionCache.resolveClass(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            (Process.myTid() shr 22) + 46,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 2072
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne, (-minusOne).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // tempStateA follows tempStateB + 1 each round; both stay between 0 and 127 while
                // their inputs are non-negative.
                tempStateA = (tempStateB + 1) % 128
            }
            // toInt() keeps the low 32 bits and toChar() the low 16, so only the lowest 16 bits of
            // each decoded Long reach the message.
            val chars = CharArray(count)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= count) {
                    out[0] = String(chars)
                    return
                }
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[1597948195]
                    if (method == null) {
                        // The class arguments differ from the first pass, but the cache key is the
                        // same, so whichever pass runs first stores the Method and the other
                        // reuses it.
                        val cls = ReflectionCache.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            46 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            2072 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(zero.toShort(), minusOne, (-minusOne).toByte().toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[1597948195] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds a method name from the encoded byte table; each byte becomes one character.
        private fun decodeMethodName(count: Short, start: Byte, base: Short, out: Array<Any?>) {
            // Writes count * 3 + 1 bytes, starting from 99 - base * 2 (99 for base 0, 97 for base
            // 1) and subtracting each next encodedBytes entry from the running value. Every caller
            // passes count 0, so one byte is stored and the table is never read.
            var value = 99 - base * 2
            val source = encodedBytes
            var position = start + 4
            val length = count * 3 + 1
            val result = ByteArray(length)
            var index: Int
            if (source == null) {
                index = 0
                // When encodedBytes is null, the first value is lowered by the output length
                // instead.
                value += -length
            } else {
                index = 0
            }
            while (true) {
                // position moves before each write, so the first table read, if any, is at start +
                // 5, which is index 4 for the start of -1 that every caller passes.
                position++
                result[index] = value.toByte()
                if (++index == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += -source!![position]
            }
        }
    }

}
