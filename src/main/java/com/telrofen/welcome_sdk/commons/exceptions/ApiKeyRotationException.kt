/*
 * Builds the message of an IOException subclass at construction time from packed integer data,
 * using a key table and three methods found through reflection. The companion's init fills the
 * payload and key table before any instance exists, so the constructor's call to decodeMessage
 * sees them set. decodeString runs each pair of ints through sixteen rounds, calling roundMethod
 * once per round and advanceMethod once per pair. The three method getters build their names with
 * decodeBytes and keep the result in MethodCache.map, so each reflective lookup happens once per
 * key.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.MethodCache
import java.io.IOException
import java.lang.reflect.Method

@Keep
class ApiKeyRotationException : IOException(decodeMessage()) {
    companion object {
        private var payloadBytes: ByteArray? = null
        private var payloadOffset = 0
        private var keyTable: IntArray? = null
        private var cursorA = 0
        private var cursorB = 1
        private var slotIndex = 0
        private var slotStep = 1

        init {
            payloadOffset = 0
            initPayload()
            cursorA = 0
            cursorB = 1
            slotIndex = 0
            slotStep = 1
            initKeyTable()
            // With slotStep at 1, step is 74, so slotIndex becomes 74, and because 74 is even no
            // exception is thrown.
            val step = slotStep + 73
            slotIndex = step % 128
            if (step % 2 != 0) throw NullPointerException()
        }

        @JvmStatic
        fun initKeyTable() {
            keyTable = intArrayOf()
        }

        @JvmStatic
        fun initPayload() {
            payloadBytes = byteArrayOf()
            payloadOffset = 105
        }

        @JvmStatic
        private fun decodeMessage(): String {
            val input = intArrayOf()
            val located = TextUtils.indexOf("", "", 0, 0)
            val raw = arrayOfNulls<Any>(1)
            // The decoded text is cut to count, which is the located index plus 63, and the result
            // is interned so equal messages share one String instance.
            decodeString(input, located + 63, raw)
            return (raw[0] as String).intern()
        }

        // Decodes packed char pairs using the key table; reflective failures are rethrown unwrapped.
        @JvmStatic
        private fun decodeString(ints: IntArray, count: Int, dest: Array<Any?>) {
            val state = DecodeState()
            val window = CharArray(4)
            val output = CharArray(ints.size * 2)
            val thrown: Throwable = run decode@{
                // Each key-table entry is passed through the reflective int transform, and a
                // failure ends decoding and is rethrown below.
                var seed = keyTable
                if (seed != null) {
                    cursorA = (cursorB + 115) % 128
                    val mangled = IntArray(seed.size)
                    for (idx in mangled.indices) {
                        val value = seed[idx]
                        mangled[idx] = try {
                            intTransformMethod().invoke(null, value) as Int
                        } catch (t: Throwable) {
                            return@decode t
                        }
                    }
                    cursorA = (cursorB + 73) % 128
                    seed = mangled
                }
                // The working copy also comes from keyTable, and only the first length entries go
                // into scratch. scratch must hold at least 18 entries, since the final step reads
                // indices 16 and 17.
                val length = seed!!.size
                val scratch = IntArray(length)
                var huh = keyTable
                if (huh != null) {
                    cursorB = (cursorA + 15) % 128
                    val transformed = IntArray(huh.size)
                    for (k in transformed.indices) {
                        cursorB = (cursorA + 79) % 128
                        val v = huh[k]
                        transformed[k] = try {
                            intTransformMethod().invoke(null, v) as Int
                        } catch (t: Throwable) {
                            return@decode t
                        }
                    }
                    huh = transformed
                }
                System.arraycopy(huh, 0, scratch, 0, length)
                state.index = 0
                // Each step reads two ints starting at state.index, so ints must have an entry at
                // index+1. advanceMethod is what moves state.index on.
                while (state.index < ints.size) {
                    cursorA = (cursorB + 121) % 128
                    var position = state.index
                    val current = ints[position]
                    window[0] = (current shr 16).toChar()
                    window[1] = current.toChar()
                    window[2] = (ints[position + 1] shr 16).toChar()
                    position++
                    window[3] = ints[position].toChar()
                    // Splitting each int into two chars and joining them again gives back the same
                    // 32 bits, so values holds ints[i] and accumulator holds ints[i+1]. For
                    // example, 0x00410042 becomes chars 0x0041 and 0x0042 and then 0x00410042
                    // again.
                    state.values = (window[0].code shl 16) + window[1].code
                    state.accumulator = (window[2].code shl 16) + window[3].code
                    DecodeState.mix(scratch)
                    // In each of the sixteen rounds, values is xored with that round's scratch
                    // entry, roundMethod computes a new half from it, and the halves swap.
                    for (round in 0 until 0x10) {
                        state.values = state.values xor scratch[round]
                        val idx = DecodeState.step(state.values)
                        val next = try {
                            roundMethod().invoke(null, state, idx, state, state) as Int
                        } catch (t: Throwable) {
                            return@decode t
                        }
                        state.values = state.accumulator
                        state.accumulator = next
                    }
                    // The last round's swap is undone, then the halves are xored with scratch
                    // entries 16 and 17 before being split back into four chars.
                    val previous = state.values
                    state.values = state.accumulator
                    val swapped = state.values
                    state.accumulator = previous
                    val low = previous xor scratch[0x10]
                    state.accumulator = low
                    val high = swapped xor scratch[0x11]
                    state.values = high
                    window[0] = (high ushr 16).toChar()
                    window[1] = high.toChar()
                    window[2] = (low ushr 16).toChar()
                    window[3] = low.toChar()
                    DecodeState.mix(scratch)
                    // Output is written at state.index*2, because every int in ints yields two
                    // chars.
                    val base = state.index
                    output[base * 2] = window[0]
                    output[base * 2 + 1] = window[1]
                    output[base * 2 + 2] = window[2]
                    output[base * 2 + 3] = window[3]
                    try {
                        advanceMethod().invoke(null, state, state)
                    } catch (t: Throwable) {
                        return@decode t
                    }
                }
                // Only the first count chars become the string, so count must not exceed
                // ints.size*2.
                dest[0] = String(output, 0, count)
                return
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause gives callers the original exception. A throwable with no cause
            // is thrown as it is.
            val cause = thrown.cause
            if (cause != null) {
                throw cause
            }
            throw thrown
        }

        @JvmStatic
        private fun decodeBytes(shift: Short, scale: Short, tag: Int, dest: Array<Any?>) {
            val source = payloadBytes
            val cursor = tag * 2
            var acc = 111 - shift
            var skip = 4 - scale * 4
            val bytes = ByteArray(cursor + 1)
            // With no payload, the start value is mirrored around cursor and the read index moves
            // one place on.
            if (source == null) {
                acc = -acc + cursor
                skip++
            }
            var idx = 0
            while (true) {
                bytes[idx] = acc.toByte()
                val next = idx + 1
                // The check comes after the write, so the byte at index cursor is stored before
                // returning.
                if (idx == cursor) {
                    // Each byte becomes one char with a zero high byte
                    dest[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                acc = -source!![skip] + acc
                skip++
                idx = next
            }
        }

        @JvmStatic
        private fun intTransformMethod(): Method {
            // The first call resolves the class through MethodCache.lookupClass and the name
            // through decodeBytes, then caches the Method so later calls skip reflection.
            val cache = MethodCache.map
            var method = cache[-2048914987]
            if (method == null) {
                val cls = MethodCache.lookupClass(
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                    46 - Color.blue(0),
                    2071 - ImageFormat.getBitsPerPixel(0)
                ) as Class<*>
                // The decodeBytes arguments come from the low three bits of payloadOffset, so this
                // lookup needs initPayload to have run first.
                val first = (payloadOffset and 7).toByte()
                val second = (first - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeBytes(first.toShort(), second.toShort(), second.toInt(), name)
                // Because getMethod is used and invoke gets a null receiver, the target must be a
                // public static method taking one int.
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                cache[-2048914987] = method
            }
            return method as Method
        }

        @JvmStatic
        private fun roundMethod(): Method {
            val cache = MethodCache.map
            var method = cache[-488173847]
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cls = MethodCache.lookupClass(
                    (60169 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 52,
                    800 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val first = 0.toByte()
                val second = first
                val name = arrayOfNulls<Any>(1)
                decodeBytes(first.toShort(), second.toShort(), second.toInt(), name)
                // The parameters are Object, int, Object and Object, which matches decodeString's
                // call that passes the state object three times and the step index as the int.
                method = cls.getMethod(
                    name[0] as String,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                cache[-488173847] = method
            }
            return method as Method
        }

        @JvmStatic
        private fun advanceMethod(): Method {
            val cache = MethodCache.map
            var method = cache[819596022]
            if (method == null) {
                val cls = MethodCache.lookupClass(
                    (31181 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                    44 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    2118 - KeyEvent.getDeadChar(0, 0)
                ) as Class<*>
                val first = 3.toByte()
                val second = (first - 3).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeBytes(first.toShort(), second.toShort(), second.toInt(), name)
                // There are two Object parameters, and decodeString passes the same state object
                // for both.
                method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                cache[819596022] = method
            }
            return method as Method
        }
    }
}
