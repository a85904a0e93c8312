/*
 * Wraps a two-argument function that turns two Long values into a Pair, exposed as one shared
 * function-reference instance. The companion holds static tables and counters. initKeys and
 * initChars must run before instance is built, because the constructor's name arguments come from
 * decodeName, which reads those tables through decodeString. decodeString copies a slice of the
 * char table and maps each char through static methods that are resolved reflectively and cached
 * in ReflectionCache; it can then rotate, reverse and shift the chars. The stateA/stateB and
 * pairStateA/pairStateB counters advance on every call, and their parity picks some branches.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DelayedOnboardingRepositorySetDelayedOnboarding1 :
    FunctionReferenceImpl(2, Pair::class.java, decodeName(), decodeName(), 0),
    Function2<Long, Long, Any?> {
    companion object {
        /**
         * Byte table read by decodeKey; if it is still null, decodeKey adds ptr to its start value
         * instead of indexing it.
         */
        private var keyBytes: ByteArray? = null
        /**
         * Only the lowest bit is used, as decodeKey's start when resolving the index-advancing
         * helper.
         */
        private var keyMask = 0
        private var encodedChars: CharArray? = null
        /**
         * Counters kept in 0..127 by % 128; their parity picks branches inside decodeString.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * Counters for makePair and invoke; invoke throws when pairStateA + 111 is even.
         */
        private var pairStateA = 0
        private var pairStateB = 1

        /**
         * Must come before the instance field, because Kotlin runs companion initializers in
         * source order and the constructor's decodeName calls read both tables.
         */
        init {
            initKeys()
            initChars()
        }

        @JvmField
        val instance = DelayedOnboardingRepositorySetDelayedOnboarding1()

        /**
         * Runs once instance exists; pairStateB is still 1, so the counter is 98, which is even,
         * so nothing is thrown and pairStateA becomes 98.
         */
        init {
            val counter = pairStateB + 97
            pairStateA = counter % 128
            if (counter % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Interns the decoded text so the constructor's two decodeName calls share one String for
         * equal content.
         */
        private fun decodeName(): String {
            val out = arrayOf<Any?>(null)
            decodeString(
                s = "",
                xor = false,
                args = intArrayOf(),
                out = out
            )
            return (out[0] as String).intern()
        }

        /**
         * Shared by both branches of invoke; it also advances pairStateA.
         */
        private fun makePair(p1: Long, p2: Long): Pair<Long, Long> {
            val result = Pair(p1, p2)
            pairStateA = (pairStateB + 51) % 128
            return result
        }

        // Builds a string from the key byte table, each byte being the running sum of the table entries.
        private fun decodeKey(start: Byte, step: Byte, skip: Short, out: Array<Any?>) {
            // The first output byte is start + 67; ptr is pre-incremented before each read, so the
            // first table index used is 4 - 3 * skip.
            val length = start + 67
            var ptr = 3 - skip * 3
            // The output length is 1 + 4 * step; with step 0 the loop stops after one byte and
            // never indexes keyBytes.
            val size = 1 + step * 4
            val src = keyBytes
            val buffer = ByteArray(size)
            var i = 0
            var key = length
            if (src == null) {
                key += ptr
            }
            while (true) {
                buffer[i] = key.toByte()
                if (++i == size) break
                key += src!![++ptr]
            }
            // ISO_8859_1 maps each byte to exactly one char.
            out[0] = String(buffer, Charsets.ISO_8859_1)
        }

        fun initKeys() {
            keyBytes = byteArrayOf()
            keyMask = 63
        }

        fun initChars() {
            encodedChars = charArrayOf()
        }

        // Decodes a slice of the char table; the per-char transforms are resolved reflectively and cached.
        private fun decodeString(s: String?, xor: Boolean, args: IntArray, out: Array<Any?>) {
            var bytes: ByteArray? = null
            // When stateA + 23 is even, the method throws NullPointerException after converting s;
            // otherwise the bytes of s become per-position flags for the loop below.
            if (s != null) {
                val counter = stateA + 23
                stateB = counter % 128
                if (counter % 2 == 0) {
                    s.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = s.toByteArray(Charsets.ISO_8859_1)
            }

            val idx = IndexHolder()
            // args holds offset, length, mode and padding; offset + length must lie within the
            // char table or the arraycopy below fails.
            val offset = args[0]
            val length = args[1]
            val mode = args[2]
            val padding = args[3]

            var chars = encodedChars
            // Each table char goes through a one-argument static method; the Method is looked up
            // once and cached under a fixed key.
            if (chars != null) {
                val decoded = CharArray(chars.size)
                for (i in chars.indices) {
                    stateA = (stateB + 35) % 128
                    decoded[i] = try {
                        val cache = ReflectionCache.cache
                        var method = cache.get(551259601)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                72 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                121 - (android.os.Process.myTid() shr 22)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(551259601, method)
                        }
                        (method as Method).invoke(null, chars[i].code) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so callers see the helper's own
                        // exception.
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }

            var fragment = CharArray(length)
            System.arraycopy(chars, offset, fragment, 0, length)

            // At each position a flag byte of 1 selects one two-argument helper and any other
            // value selects a different one; both receive the current char and the previous output
            // char, so each result feeds into the next.
            if (bytes != null) {
                stateA = (stateB + 123) % 128
                val tmp = CharArray(fragment.size)
                idx.index = 0
                var last = 0.toChar()

                while (idx.index < length) {
                    stateA = (stateB + 91) % 128
                    if (bytes[idx.index].toInt() == 1) {
                        tmp[idx.index] = try {
                            val cache = ReflectionCache.cache
                            var method = cache.get(-630908367)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                    TextUtils.indexOf("", '0') + 76,
                                    View.getDefaultSize(0, 0) + 267
                                ) as Class<*>
                                method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-630908367, method)
                            }
                            (method as Method).invoke(null, fragment[idx.index].code, last.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        tmp[idx.index] = try {
                            val cache = ReflectionCache.cache
                            var method = cache.get(-1193249630)
                            if (method == null) {
                                val cls = ReflectionCache.loadClass(
                                    KeyEvent.normalizeMetaState(0).toChar(),
                                    90 - View.combineMeasuredStates(0, 0),
                                    1608 - TextUtils.indexOf("", "", 0, 0)
                                ) as Class<*>
                                // start, step and skip are all zero, so decodeKey returns a
                                // one-char name without reading keyBytes.
                                val start = 0.toByte()
                                val step = start
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeKey(start, step, step.toShort(), nameOut)
                                method = cls.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-1193249630, method)
                            }
                            (method as Method).invoke(null, fragment[idx.index].code, last.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Passed as the second argument at the next position; it starts at char 0.
                    last = tmp[idx.index]
                    // The resolved helper advances idx.index.
                    try {
                        val cache = ReflectionCache.cache
                        var method = cache.get(61910177)
                        if (method == null) {
                            val first = (KeyEvent.getDeadChar(0, 0) + 7808).toChar()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val cls = ReflectionCache.loadClass(
                                first,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 84,
                                1086 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            // After initKeys, keyMask is 63, so start is 1 and step is 0;
                            // decodeKey again returns a one-char name.
                            val start = (keyMask and 1).toByte()
                            val step = (start - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeKey(start, step, step.toShort(), nameOut)
                            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache.put(61910177, method)
                        }
                        (method as Method).invoke(null, idx, idx)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                fragment = tmp
            }

            // Rotates the chars left by padding positions.
            if (padding > 0) {
                val tmp = CharArray(fragment.size)
                System.arraycopy(fragment, 0, tmp, 0, length)
                // Example: with length 5 and padding 2, split is 3; chars 2..4 move to the front
                // and chars 0..1 move to the end.
                val split = length - padding
                System.arraycopy(tmp, 0, fragment, split, padding)
                System.arraycopy(tmp, padding, fragment, 0, split)
                stateB = (stateA + 89) % 128
            }

            // Writes the chars in reverse order into a new array; the counter's parity sets
            // whether the loop starts at index 0 or 1.
            if (xor) {
                val counter = stateB + 45
                stateA = counter % 128
                val tmp = CharArray(fragment.size)
                idx.index = if (counter % 2 != 0) 1 else 0
                while (idx.index < length) {
                    stateA = (stateB + 113) % 128
                    tmp[idx.index] = fragment[length - idx.index - 1]
                    idx.index++
                }
                fragment = tmp
            }

            // A positive mode (args[2]) is subtracted from every char's code.
            if (mode > 0) {
                idx.index = 0
                while (idx.index < length) {
                    fragment[idx.index] -= args[2]
                    idx.index++
                }
            }

            out[0] = String(fragment)
        }
    }

    /**
     * Returns Pair(p1, p2), or throws after building the pair when pairStateA + 111 is even.
     * Example: after the companion init pairStateA is 98, and 98 + 111 = 209 is odd, so the call
     * returns; pairStateB becomes 81, makePair sets pairStateA to 4, and then pairStateB becomes
     * 27.
     */
    override operator fun invoke(p1: Long, p2: Long): Pair<Long, Long> {
        val counter = pairStateA + 111
        pairStateB = counter % 128
        if (counter % 2 == 0) {
            makePair(p1, p2)
            throw NullPointerException()
        }
        return makePair(p1, p2).also {
            pairStateB = (pairStateA + 23) % 128
        }
    }
}
